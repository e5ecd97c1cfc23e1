// Stand-in for the host (Minecraft 1.9): a torch hanging on the block behind its facing. The host's
// redstone torches stand in as these, without power of their own.
package net.minecraft.block;

import java.util.Arrays;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockTorch extends Block
{
    public static final PropertyDirection field_176596_a = new PropertyDirection("facing", Arrays.asList(EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST));
    private static final EnumFacing[] META_FACINGS = {EnumFacing.UP, EnumFacing.EAST, EnumFacing.WEST, EnumFacing.SOUTH, EnumFacing.NORTH, EnumFacing.UP};

    public BlockTorch()
    {
        super(Material.field_151594_q);
    }

    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, field_176596_a);
    }

    public IBlockState func_176203_a(int meta)
    {
        return func_176223_P().func_177226_a(field_176596_a, META_FACINGS[meta % 6]);
    }

    public int func_176201_c(IBlockState state)
    {
        return Arrays.asList(META_FACINGS).lastIndexOf(state.func_177229_b(field_176596_a));
    }

    /**
     * Removes the torch when the block it hangs on is gone; true when it was removed.
     */
    protected boolean func_176592_e(World worldIn, BlockPos pos, IBlockState state)
    {
        BlockPos attached = pos.func_177972_a(state.func_177229_b(field_176596_a).func_176734_d());
        if (worldIn.func_180495_p(attached).func_177230_c().func_176200_f(worldIn, attached))
        {
            worldIn.func_175698_g(pos);
            return true;
        }
        return false;
    }
}
