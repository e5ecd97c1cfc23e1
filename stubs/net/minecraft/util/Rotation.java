// Stand-in for the host (Minecraft 1.9): quarter turns about the vertical axis.
package net.minecraft.util;

public enum Rotation
{
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public EnumFacing func_185831_a(EnumFacing facing)
    {
        return facing.func_176740_k().func_176722_c() ? EnumFacing.func_176731_b(facing.func_176736_b() + ordinal()) : facing;
    }
}
