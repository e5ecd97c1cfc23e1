/*
 * Defines an item that places mixed_repeater at the target position with only its greenstone
 * channel present, oriented by hor_face. The flow matches the greenstone comparator item: three
 * placement checks, then func_180639_a on the clicked block, which ends the use with FAIL if it
 * returns true. After that it consumes one, writes the state, sets power 0x2000 and
 * present_at_start 2, and calls func_175685_c one step along hor_face from blockpos.
 */
package items;

import blocks.BlockMixedDiode;
import blocks.BlockMixedRepeater;

import main.ExtendedRedstone;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tileentity.TileEntityPower;

public class ItemGreenstoneRepeater extends Item {
	
	public ItemGreenstoneRepeater() {
		func_77637_a(CreativeTabs.field_78028_d);
		func_77655_b("greenstone_repeater");
		setRegistryName("greenstone_repeater");
	}
	
	public String getSimpleName() {
		return (this.func_77658_a().substring(5));
	}
	
	@Override
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// hor_face depends only on the player, not on the clicked face. So the repeater's
		// orientation is independent of which side was clicked, while blockpos does depend on it.
		EnumFacing hor_face = playerIn.func_174811_aO().func_176734_d();
		boolean replaceable = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
		BlockPos blockpos = replaceable ? pos : pos.func_177972_a(facing);

		if (playerIn.func_175151_a(blockpos, facing, stack) && worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack) && ExtendedRedstone.mixed_repeater.func_176196_c(worldIn, blockpos)) {
			IBlockState iblockstate = worldIn.func_180495_p(pos);
		    Block block = iblockstate.func_177230_c();

		    // The stack is not decremented until after this check, so returning FAIL here consumes
		    // nothing.
		    if (block.func_180639_a(worldIn, pos, iblockstate, playerIn, hand, null, facing, hitX, hitY, hitZ)) return EnumActionResult.FAIL;
		    // Redstone and bluestone are set to NONE, and greenstone is set to OFF rather than
		    // lit.
		    IBlockState iblockstate1 = ExtendedRedstone.mixed_repeater.func_176223_P().func_177226_a(BlockMixedRepeater.REDSTONE, BlockMixedDiode.EnumRepeaterStates.NONE).func_177226_a(BlockMixedRepeater.GREENSTONE, BlockMixedDiode.EnumRepeaterStates.OFF).func_177226_a(BlockMixedRepeater.BLUESTONE, BlockMixedDiode.EnumRepeaterStates.NONE).func_177226_a(BlockMixedRepeater.field_185512_D, hor_face);
		    
		    stack.field_77994_a--;
			worldIn.func_175656_a(blockpos, iblockstate1);
			
			TileEntity tileentity1 = worldIn.func_175625_s(blockpos);
			if (tileentity1 instanceof TileEntityPower) {
				((TileEntityPower)tileentity1).setPower(0x2000);
			}
			
			Block block1 =worldIn.func_180495_p(blockpos).func_177230_c();
			if (block1 instanceof BlockMixedRepeater) {
				((TileEntityPower)tileentity1).present_at_start=2;
			}
			// The call targets the position one step along hor_face from the new repeater, not
			// blockpos itself.
			worldIn.func_175685_c(blockpos.func_177972_a(hor_face), block1);
			return EnumActionResult.SUCCESS;
		} else {
			return EnumActionResult.FAIL;
		}
	}
}
