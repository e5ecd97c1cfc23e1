// Stand-in for the host (Minecraft 1.9): a block facing one of the four horizontal directions, kept
// in meta as the horizontal index. The host's vanilla repeaters and comparators stand in as these.
package net.minecraft.block;

import java.util.Arrays;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class BlockHorizontal extends Block
{
    public static final PropertyDirection field_185512_D = new PropertyDirection("facing", Arrays.asList(EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST));

    public BlockHorizontal(Material material)
    {
        super(material);
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, field_185512_D);
    }

    public IBlockState func_176203_a(int meta)
    {
        return func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta));
    }

    public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(field_185512_D).func_176736_b();
    }
}
