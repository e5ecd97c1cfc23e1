// Stand-in for the host (Minecraft 1.9): what a block is made of.
package net.minecraft.block.material;

public class Material
{
    public static final Material field_151579_a = new Material(false, true);
    public static final Material field_151576_e = new Material(true, false);
    public static final Material field_151573_f = new Material(true, false);
    public static final Material field_151592_s = new Material(false, false);
    public static final Material field_151594_q = new Material(false, false);

    public final boolean opaque;
    public final boolean replaceable;

    /**
     * The host's constructor takes a map colour, not these flags.
     */
    public Material(boolean opaque, boolean replaceable)
    {
        this.opaque = opaque;
        this.replaceable = replaceable;
    }
}
