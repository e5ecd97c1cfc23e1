// Stand-in for the host (Minecraft 1.9): the six directions, indexed DOWN, UP, NORTH, SOUTH, WEST, EAST.
package net.minecraft.util;

public enum EnumFacing implements IStringSerializable
{
    DOWN(-1, 0, -1, 0), UP(-1, 0, 1, 0), NORTH(2, 0, 0, -1), SOUTH(0, 0, 0, 1), WEST(1, -1, 0, 0), EAST(3, 1, 0, 0);

    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final int horizontalIndex;
    private final int x, y, z;

    private EnumFacing(int horizontalIndex, int x, int y, int z)
    {
        this.horizontalIndex = horizontalIndex;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_176745_a()
    {
        return ordinal();
    }

    public int func_176736_b()
    {
        return horizontalIndex;
    }

    public EnumFacing func_176734_d()
    {
        return values()[ordinal() ^ 1];
    }

    public EnumFacing.Axis func_176740_k()
    {
        return x != 0 ? Axis.X : (y != 0 ? Axis.Y : Axis.Z);
    }

    public int func_82601_c()
    {
        return x;
    }

    public int func_96559_d()
    {
        return y;
    }

    public int func_82599_e()
    {
        return z;
    }

    public static EnumFacing func_176731_b(int index)
    {
        return HORIZONTALS[Math.abs(index % 4)];
    }

    public static EnumFacing func_82600_a(int index)
    {
        return values()[Math.abs(index % 6)];
    }

    public String func_176610_l()
    {
        return name().toLowerCase();
    }

    public static enum Axis
    {
        X, Y, Z;

        public boolean func_176722_c()
        {
            return this != Y;
        }
    }
}
