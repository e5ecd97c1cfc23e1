/*
 * Defines an item that, when used on a block, places a mixed torch with bluestone LIT, redstone
 * and greenstone NONE, and the clicked face as its facing. The use handler picks a target
 * position, refuses clicks on a mixed torch, and runs four placement checks. Only then does it
 * take one from the stack, write the state, give the new tile power 0x4F00, set present_at_start
 * on that tile and call func_175685_c at pos.
 */
package items;

import blocks.BlockMixedTorch;

import main.ExtendedRedstone;

import net.minecraft.block.Block;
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

public class ItemBluestoneTorch extends Item {
	
	public ItemBluestoneTorch() {
		func_77637_a(CreativeTabs.field_78028_d);
		func_77655_b("bluestone_torch");
		setRegistryName("bluestone_torch");
	}
	
	/**
	 * Returns the func_77658_a string with its first five characters dropped.
	 */
	public String getSimpleName() {
		return (this.func_77658_a().substring(5));
	}
	
	@Override
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		boolean replaceable = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
		// The target is pos itself when func_176200_f is true for the clicked block; otherwise it
		// is the neighbour of pos on the clicked face.
		BlockPos blockpos = replaceable ? pos : pos.func_177972_a(facing);
		
		// Using the item on an existing mixed torch does nothing.
		if (worldIn.func_180495_p(pos).func_177230_c()==ExtendedRedstone.mixed_torch) return EnumActionResult.FAIL;
		// The checks short-circuit from left to right, so func_176196_c on mixed_torch runs only
		// after the first three pass. The facing != DOWN test refuses the underside of a block
		// even when every other check would pass.
		if (playerIn.func_175151_a(blockpos, facing, stack) && worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack) && facing != EnumFacing.DOWN && ExtendedRedstone.mixed_torch.func_176196_c(worldIn, blockpos)) {
			// This is reached only when all four checks pass, so a refused placement leaves the
			// stack unchanged.
			stack.field_77994_a--;
			worldIn.func_175656_a(blockpos, ExtendedRedstone.mixed_torch.func_176223_P().func_177226_a(BlockMixedTorch.REDSTONE,BlockMixedTorch.EnumTorchStates.NONE).func_177226_a(BlockMixedTorch.GREENSTONE,BlockMixedTorch.EnumTorchStates.NONE).func_177226_a(BlockMixedTorch.BLUESTONE,BlockMixedTorch.EnumTorchStates.LIT).func_177226_a(BlockMixedTorch.field_176596_a, facing));
			
			// The tile is read only after the new state is written, so it is whatever now sits at
			// blockpos. If it is not a TileEntityPower, no power is set.
			TileEntity tileentity1 = worldIn.func_175625_s(blockpos);
			if (tileentity1 instanceof TileEntityPower) {
				((TileEntityPower)tileentity1).setPower(0x4F00);
			}
			
			// The block is read back from the world. present_at_start is stored on its tile, per
			// position.
			Block block = worldIn.func_180495_p(blockpos).func_177230_c();
			if (block instanceof BlockMixedTorch) {
				((TileEntityPower)tileentity1).present_at_start = 4;
				worldIn.func_175685_c(pos, block);
			}
			// SUCCESS is returned whether or not the tile and block checks above matched.
			return EnumActionResult.SUCCESS;
		} else {
			return EnumActionResult.FAIL;
		}
	}
}
