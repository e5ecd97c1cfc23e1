// Stand-in for the host (Minecraft 1.9): an immutable block position.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * Unlike the host's BlockPos, this stub does not extend Vec3i, so equals accepts only another
 * BlockPos; hashCode keeps the same formula, e.g. (1,2,3) gives (2+3*31)*31+1 = 2946.
 */
public class BlockPos
{
    private final int x, y, z;

    public BlockPos(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n()
    {
        return x;
    }

    public int func_177956_o()
    {
        return y;
    }

    public int func_177952_p()
    {
        return z;
    }

    public BlockPos func_177967_a(EnumFacing facing, int n)
    {
        return new BlockPos(x + facing.func_82601_c() * n, y + facing.func_96559_d() * n, z + facing.func_82599_e() * n);
    }

    public BlockPos func_177972_a(EnumFacing facing)
    {
        return func_177967_a(facing, 1);
    }

    public BlockPos func_177977_b()
    {
        return func_177972_a(EnumFacing.DOWN);
    }

    public BlockPos func_177984_a()
    {
        return func_177972_a(EnumFacing.UP);
    }

    public BlockPos func_177978_c()
    {
        return func_177972_a(EnumFacing.NORTH);
    }

    public BlockPos func_177968_d()
    {
        return func_177972_a(EnumFacing.SOUTH);
    }

    public BlockPos func_177976_e()
    {
        return func_177972_a(EnumFacing.WEST);
    }

    public BlockPos func_177974_f()
    {
        return func_177972_a(EnumFacing.EAST);
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof BlockPos)) return false;
        BlockPos pos = (BlockPos)other;
        return x == pos.x && y == pos.y && z == pos.z;
    }

    public int hashCode()
    {
        return (y + z * 31) * 31 + x;
    }
}
