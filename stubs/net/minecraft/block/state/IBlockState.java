// Stand-in for the host (Minecraft 1.9): a block with values for its properties.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IBlockState
{
    Block func_177230_c();

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property);

    int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side);

    int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side);

    boolean func_185912_n();

    boolean func_185915_l();

    Material func_185904_a();

    IBlockState func_185907_a(Rotation rotation);
}
