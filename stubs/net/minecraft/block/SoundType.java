// Stand-in for the host (Minecraft 1.9): how a block sounds.
package net.minecraft.block;

public class SoundType
{
    public static final SoundType field_185848_a = new SoundType();
    public static final SoundType field_185852_e = new SoundType();
}
