// Stand-in for the host (Minecraft 1.9): the item of a block, which places it.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
    private final Block block;

    public ItemBlock(Block block)
    {
        this.block = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        BlockPos blockpos = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos) ? pos : pos.func_177972_a(facing);
        // An empty stack is not refused, unlike the host.
        if (!playerIn.func_175151_a(blockpos, facing, stack) || !worldIn.func_175716_a(block, blockpos, false, facing, null, stack))
        {
            return EnumActionResult.FAIL;
        }
        // No sound or placed-by hook, unlike the host.
        worldIn.func_175656_a(blockpos, block.func_180642_a(worldIn, blockpos, facing, hitX, hitY, hitZ, 0, playerIn));
        --stack.field_77994_a;
        return EnumActionResult.SUCCESS;
    }
}
