// Stand-in for the host (Minecraft 1.9): a mirror turns the facings across its plane half round.
package net.minecraft.util;

public enum Mirror
{
    NONE(null), LEFT_RIGHT(EnumFacing.Axis.Z), FRONT_BACK(EnumFacing.Axis.X);

    private final EnumFacing.Axis flipped;

    private Mirror(EnumFacing.Axis flipped)
    {
        this.flipped = flipped;
    }

    public Rotation func_185800_a(EnumFacing facing)
    {
        return facing.func_176740_k() == flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
