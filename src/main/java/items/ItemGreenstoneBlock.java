/*
 * Defines an item that places mixed_block at the target position with GREENSTONE set to true,
 * after three placement checks. On success it takes one from the stack, sets present_at_start to 2
 * and calls func_175685_c at blockpos. A failed check returns FAIL and consumes nothing.
 */
package items;

import blocks.BlockMixedCompressedPower;

import main.ExtendedRedstone;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemGreenstoneBlock extends Item {
	
	public ItemGreenstoneBlock() {
		func_77637_a(CreativeTabs.field_78028_d);
		func_77655_b("greenstone_block");
		setRegistryName("greenstone_block");
	}
	
	public String getSimpleName() {
		return (this.func_77658_a().substring(5));
	}
	
	@Override
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		boolean replaceable = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
		// blockpos stays at the clicked pos if func_176200_f says its block can be replaced;
		// otherwise it moves one step along facing.
		BlockPos blockpos = replaceable ? pos : pos.func_177972_a(facing);


		if (playerIn.func_175151_a(blockpos, facing, stack) && worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack) && ExtendedRedstone.mixed_block.func_176196_c(worldIn, blockpos)) {
			stack.field_77994_a--;
			worldIn.func_175656_a(blockpos, ExtendedRedstone.mixed_block.func_176223_P().func_177226_a(BlockMixedCompressedPower.GREENSTONE, true));
			Block block = worldIn.func_180495_p(blockpos).func_177230_c();
			// Unlike the torch items, present_at_start is written on the Block object returned for
			// blockpos, not on a tile. It is set only if that block is a
			// BlockMixedCompressedPower.
			if (block instanceof BlockMixedCompressedPower) {
				((BlockMixedCompressedPower)block).present_at_start = 2;
				worldIn.func_175685_c(blockpos, block);
			}
			return EnumActionResult.SUCCESS;
		} else {
			return EnumActionResult.FAIL;
		}
	}
}
