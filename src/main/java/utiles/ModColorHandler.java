/*
 * Registers one IBlockColor per mixed block with the client's BlockColors. The wire and
 * multicolour handlers take their tint from the power nibbles of the block's TileEntityPower and
 * return -1 when there is no tile. The torch, repeater and comparator handlers pass the state to
 * their block class's colorMultiplier. The compressed block's handler passes its three boolean
 * channel properties.
 */
package utiles;

import blocks.BlockMixedComparator;
import blocks.BlockMixedCompressedPower;
import blocks.BlockMixedRepeater;
import blocks.BlockMixedTorch;
import blocks.BlockMixedWireMeta;
import blocks.BlockMulticolor;

import main.ExtendedRedstone;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import tileentity.TileEntityPower;

public class ModColorHandler
{
	/**
	 * Holds what func_71410_x returns when this class initializes; registerColorHandlers reaches
	 * BlockColors through it.
	 */
	private static final Minecraft minecraft = Minecraft.func_71410_x();
	public static void registerColorHandlers() 
	{
		BlockColors blockColors = minecraft.func_184125_al();
		registerBlockColorsHandlers(blockColors);
	}

	private static void registerBlockColorsHandlers(BlockColors blockColors)
	{
		
		blockColors.func_186722_a(new IBlockColor() {
			  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
			    	TileEntity tile = blockAccess.func_175625_s(pos);
			    	if(tile != null && tile instanceof TileEntityPower)
			    	{
			    		TileEntityPower tilemixwire = (TileEntityPower)tile;
			    		// The three nibbles are repacked as blue<<8 | green<<4 | red, which equals
			    		// getPower() & 0xfff; power 0x1A5F gives 0xA5F. Unlike getPowerFromTile,
			    		// channels whose flag is off are not zeroed; the flags from
			    		// getPresentFromTile go to colorMultiplier separately.
			    		int red = (tilemixwire.getPower() & 0xf)  ;
			    		int green = (tilemixwire.getPower() & 0xf0) >> 4 ;
			    		int blue = (tilemixwire.getPower() & 0xf00) >> 8 ;
			    		int pmet =  tilemixwire.getPresentFromTile();
			    		return BlockMixedWireMeta.colorMultiplier(blue << 8 |  (green << 4) | red, pmet);
			    	}
			    	else
			    	{
			          return -1;
			    	}
			  }
			}, ExtendedRedstone.mixed_wire);
		blockColors.func_186722_a(new IBlockColor() {
			  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
					  return BlockMixedTorch.colorMultiplier(state);
			  }
			}, ExtendedRedstone.mixed_torch);
		blockColors.func_186722_a(new IBlockColor() {
			  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
			    				return BlockMixedRepeater.colorMultiplier(state);
			  }
			}, ExtendedRedstone.mixed_repeater);
		blockColors.func_186722_a(new IBlockColor() {
			  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
			    		return BlockMixedComparator.colorMultiplier(state);
			  }
			}, ExtendedRedstone.mixed_comparator);
		blockColors.func_186722_a(new IBlockColor() {
			  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
                    // Here the tile is cast without an instanceof check, and only the power
                    // nibbles are passed, with no presence flags.
                    TileEntityPower tile = (TileEntityPower)blockAccess.func_175625_s(pos);
                    if(tile != null)
                    {
                    	int red = (tile.getPower() & 0xf)  ;
			    		int green = (tile.getPower() & 0xf0) >> 4 ;
			    		int blue = (tile.getPower() & 0xf00) >> 8 ;
                    	return BlockMulticolor.colorMultiplier(blue << 8 |  (green << 4) | red);
                    }
                    else
                    {
                    	return -1;
                    }
			  }
			}, ExtendedRedstone.multicolorBlock);

		blockColors.func_186722_a(new IBlockColor() {
			  public int func_186720_a(IBlockState state, IBlockAccess blockAccess, BlockPos pos, int tintIndex) {
				  // The colour comes only from the BLUESTONE, GREENSTONE and REDSTONE properties.
				  // If the state holds any other block, it gets the all-false colour.
				  if(state.func_177230_c() instanceof BlockMixedCompressedPower)
				  {
					  return BlockMixedCompressedPower.colorMultiplier((state.func_177229_b(BlockMixedCompressedPower.BLUESTONE)), (state.func_177229_b(BlockMixedCompressedPower.GREENSTONE)), (state.func_177229_b(BlockMixedCompressedPower.REDSTONE)));
				  }
				  else
				  {
					  return BlockMixedCompressedPower.colorMultiplier(false,false,false);
				  }
			  }
			}, ExtendedRedstone.mixed_block);

    }
}
