/*
 * Defines a dust item with two uses. Used on one of two specific Blocks constants, it replaces
 * that block in place with a mixed torch, keeping its facing by mapping the old block's
 * func_176201_c value to an EnumFacing. It then sets power 0x30FF and present_at_start 1 and calls
 * func_176204_a. Used anywhere else, it places a mixed wire at the target position, marks green
 * present on its tile and has the wire update its state.
 */
package items;

import blocks.BlockMixedTorch;
import blocks.BlockMixedWireMeta;

import main.ExtendedRedstone;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import tileentity.TileEntityPower;

public class ItemGreenstone extends Item {
	
	public ItemGreenstone() {
		func_77637_a(CreativeTabs.field_78028_d);
		func_77655_b("greenstone_dust");
		setRegistryName("greenstone_dust");
	}
	
	public String getSimpleName() {
		return (this.func_77658_a().substring(5));
	}
	
	@Override
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		boolean replaceable = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
		BlockPos blockpos = replaceable ? pos : pos.func_177972_a(facing);
		
		// This is the only check shared by both branches. The wire branch adds its own checks,
		// while the torch conversion needs nothing beyond this one.
		if (playerIn.func_175151_a(blockpos, facing, stack)) {
			IBlockState blockstate1 = worldIn.func_180495_p(pos);
			Block block1 = blockstate1.func_177230_c();
			// The test reads the clicked pos, not blockpos, so the conversion happens in place
			// even when the clicked block is not replaceable.
			if (block1==Blocks.field_150437_az||block1==Blocks.field_150429_aA) {
				// Turn the clicked redstone torch into a mixed torch with the same facing.
				IBlockState torchstate = worldIn.func_180495_p(pos);
				int face_meta = torchstate.func_177230_c().func_176201_c(torchstate);
				EnumFacing torchfacing;
				// Value 1 gives EAST, 2 gives WEST, 3 gives SOUTH and 4 gives NORTH; any other
				// value, such as 5, falls to UP.
				switch (face_meta) {
				case 2:
					torchfacing=EnumFacing.WEST;
					break;
				case 4:
					torchfacing=EnumFacing.NORTH;
					break;
				case 1:
					torchfacing=EnumFacing.EAST;
					break;
				case 3:
					torchfacing=EnumFacing.SOUTH;
					break;
				default:
					torchfacing=EnumFacing.UP;
					break;
				}
					
				stack.field_77994_a--;
				// The old block is removed with func_175698_g before the new state is written at
				// the same pos.
				worldIn.func_175698_g(pos);
				worldIn.func_175656_a(pos, ExtendedRedstone.mixed_torch.func_176223_P().func_177226_a(BlockMixedTorch.field_176596_a, torchfacing));
				TileEntity tileentity1 = worldIn.func_175625_s(pos);
				if (tileentity1 instanceof TileEntityPower) {
					((TileEntityPower)tileentity1).setPower(0x30FF);
				}
				
				// State and block are read again after placement, so present_at_start and
				// func_176204_a apply to whatever block now sits at pos.
				blockstate1=worldIn.func_180495_p(pos);
				block1 = blockstate1.func_177230_c();
				if (block1 instanceof BlockMixedTorch) {
					((TileEntityPower)tileentity1).present_at_start=1;
					block1.func_176204_a(worldIn, pos, blockstate1, block1);
				}
				
				return EnumActionResult.SUCCESS;
			} else if (worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack) && ExtendedRedstone.mixed_wire.func_176196_c(worldIn, blockpos)) {
				stack.field_77994_a--;
				worldIn.func_175656_a(blockpos, ExtendedRedstone.mixed_wire.func_176223_P());
				TileEntity tileentity1 = worldIn.func_175625_s(blockpos);
				if (tileentity1 instanceof TileEntityPower) {
					((TileEntityPower)tileentity1).setGreenPresentToTile();
				}
				
				// The state is read again after the write, so updateState runs only if the block
				// now at blockpos is a BlockMixedWireMeta.
				blockstate1=worldIn.func_180495_p(blockpos);
				block1 = blockstate1.func_177230_c();
				if (block1 instanceof BlockMixedWireMeta) {
					((BlockMixedWireMeta)block1).updateState(worldIn, blockpos, blockstate1);
				}
				
				return EnumActionResult.SUCCESS;
			} else {
				return EnumActionResult.FAIL;
			}
		} else {
			return EnumActionResult.FAIL;
		}
	}
}
