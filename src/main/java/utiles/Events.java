/*
 * Forge event handlers for the mixed-power blocks. onDebugOverlay adds the channels of the
 * looked-at TileEntityPower to the right-hand overlay text when the client world flag and
 * field_74330_P are set. onRedstoneHandle runs away from the client world. When the player holds
 * greenstone or bluestone dust, it swaps a clicked block from net.minecraft.init.Blocks for its
 * mixed counterpart. When the held item is Items.field_151137_ax, it places a mixed wire. Each
 * placed tile starts with the red presence flag set.
 */
package utiles;

import blocks.BlockMixedComparator;
import blocks.BlockMixedCompressedPower;
import blocks.BlockMixedRepeater;
import blocks.BlockMixedTorch;
import blocks.BlockMixedWireMeta;

import main.ExtendedRedstone;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import tileentity.TileEntityPower;

public class Events 
{
	@SubscribeEvent
	public void onDebugOverlay(RenderGameOverlayEvent.Text event)
	{
		if(Minecraft.func_71410_x().field_71441_e.field_72995_K)
		{
			if(Minecraft.func_71410_x().field_71474_y.field_74330_P)
			{	
				BlockPos pos = Minecraft.func_71410_x().field_71476_x.func_178782_a();
				TileEntity tile = Minecraft.func_71410_x().field_71441_e.func_175625_s(pos);
				if( tile instanceof TileEntityPower)
				{
					TileEntityPower tilepower = (TileEntityPower)tile;
					
					int pow = tilepower.getPower();
					
					// Each line shows the 0-15 nibble when the channel's flag is set and -1
					// otherwise. Example: pow 0x1A5F prints red 15, green -1, blue -1.
					event.getRight().add("power_red: " + (((pow & 0x1000)>0) ? (pow & 0xf) : -1) );
					event.getRight().add("power_green: " + (((pow & 0x2000)>0) ? (pow & 0xf0) >>4 : -1) );
					event.getRight().add("power_blue: " + (((pow & 0x4000)>0) ? (pow & 0xf00) >>8 : -1) );
				}
				
			}
		}
	}

	@SubscribeEvent
	public void onRedstoneHandle(PlayerInteractEvent.RightClickBlock event) 
	{
		if(!event.getEntityPlayer().field_70170_p.field_72995_K)
		{
			// The position comes from the event, since a server has no crosshair of its own.
			BlockPos pos = event.getPos();
			World worldIn = event.getEntityPlayer().field_70170_p;
			EnumFacing facing = event.getFace();
			
	        if(event.getEntityPlayer().func_184614_ca() != null
	        		&& (event.getEntityPlayer().func_184614_ca().func_77973_b() == ExtendedRedstone.greenstone_dust
	        		|| event.getEntityPlayer().func_184614_ca().func_77973_b() == ExtendedRedstone.bluestone_dust))
	        {
	        	// block is read once, before any replacement, so all four checks below compare the
	        	// original block. Each check tests different constants, so at most one branch runs
	        	// per click.
	        	Block block = worldIn.func_180495_p(pos).func_177230_c();
	        	if(block == Blocks.field_150416_aS || block == Blocks.field_150413_aR)
	        	{
	        		System.out.println("onRedstoneHandle");

	        		IBlockState repeaterstate = worldIn.func_180495_p(pos);
	    			// The facing is rebuilt from the old block's metadata and copied into the
	    			// mixed block's field_185512_D, so the replacement keeps its direction.
	    			int face_meta = repeaterstate.func_177230_c().func_176201_c(repeaterstate);
	    			EnumFacing repeaterfacing = EnumFacing.func_176731_b(face_meta);
	        				
	    			IBlockState state = 	ExtendedRedstone.mixed_repeater.func_176223_P();
	    			worldIn.func_175656_a(pos, state.func_177226_a(BlockMixedRepeater.field_185512_D, repeaterfacing));
	    			TileEntity placedTile = worldIn.func_175625_s(pos);
	    			// The instanceof check skips the flag when no TileEntityPower exists at pos.
	    			// The red flag makes the original signal the red channel.
	    			if( placedTile instanceof TileEntityPower)
	    			{
	    				((TileEntityPower)placedTile).setRedPresentToTile();
	    			}

	    			// present_at_start lives on the tile, one per position.
	    			Block placedBlock = worldIn.func_180495_p(pos).func_177230_c();
	    			// The tile is cast without a check, which relies on a BlockMixedRepeater
	    			// having a TileEntityPower here. The value 1 is the red bit of
	    			// present_at_start.
	    			if(placedBlock instanceof BlockMixedRepeater)
	    			{
	    				((TileEntityPower)worldIn.func_175625_s(pos)).present_at_start = 1;
	    			}

	        	}
	        	if(block == Blocks.field_150455_bV || block == Blocks.field_150441_bU)
	        	{
	        		IBlockState comparatorstate = worldIn.func_180495_p(pos);
	    			int face_meta = comparatorstate.func_177230_c().func_176201_c(comparatorstate);
	    			EnumFacing comparatorfacing = EnumFacing.func_176731_b(face_meta);
	        				
	    			IBlockState state = 	ExtendedRedstone.mixed_comparator.func_176223_P();
	    			worldIn.func_175656_a(pos, state.func_177226_a(BlockMixedComparator.field_185512_D, comparatorfacing));
	    			TileEntity placedTile = worldIn.func_175625_s(pos);
	    			if( placedTile instanceof TileEntityPower)
	    			{
	    				((TileEntityPower)placedTile).setRedPresentToTile();
	    			}

	    			Block placedBlock = worldIn.func_180495_p(pos).func_177230_c();
	    			if(placedBlock instanceof BlockMixedComparator)
	    			{
	    				((TileEntityPower)worldIn.func_175625_s(pos)).present_at_start = 1;
	    			}
	        	}
	        	if(block == Blocks.field_150488_af)
	        	{
	        		// The wire branch sets only the red flag, not present_at_start.
	        		worldIn.func_175656_a(pos, ExtendedRedstone.mixed_wire.func_176223_P());
	        		TileEntity placedTile = worldIn.func_175625_s(pos);
	        		if( placedTile instanceof TileEntityPower)
	        		{
	        			((TileEntityPower)placedTile).setRedPresentToTile();
	        		}
	        	}
	        	if(block == Blocks.field_150451_bX)
	        	{
	        		IBlockState state = 	ExtendedRedstone.mixed_block.func_176223_P();
	        		// For this block, red presence is the state property REDSTONE rather than a
	        		// tile flag.
	        		worldIn.func_175656_a(pos, state.func_177226_a(BlockMixedCompressedPower.REDSTONE, true));
	        		Block placedBlock = worldIn.func_180495_p(pos).func_177230_c();
	    			// present_at_start here belongs to the block instance taken from the state,
	    			// not to a tile, so every position holding that block shares it.
	    			if(placedBlock instanceof BlockMixedCompressedPower)
	    			{
	    				((BlockMixedCompressedPower)placedBlock).present_at_start = 1;
	    			}
	        	}
	        }
			
	        if(event.getEntityPlayer().func_184614_ca() != null
	        		&& event.getEntityPlayer().func_184614_ca().func_77973_b() == Items.field_151137_ax)
			{
				Block block = worldIn.func_180495_p(pos).func_177230_c();
				ItemStack stack =  event.getEntityPlayer().func_184614_ca();
				if(!(block instanceof BlockMixedTorch))
				{
					boolean replaceable = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
					// The wire goes at pos itself when the clicked block passes func_176200_f, and
					// otherwise on the neighbour across the clicked face.
					BlockPos blockpos = replaceable?pos:pos.func_177972_a(facing);
					// Three checks must all pass, in this order: func_175151_a on the player,
					// func_175716_a on the world, then func_176196_c on mixed_wire at blockpos.
					if(event.getEntityPlayer().func_175151_a(blockpos, facing, stack)) 
					{
						System.out.println("[DEBUG]:Player can edit " + pos.func_177958_n() + "|" + pos.func_177956_o() + "|" + pos.func_177952_p());
						if(worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack))
						{
							System.out.println("[DEBUG]:block can placed " + pos.func_177958_n() + "|" + pos.func_177956_o() + "|" + pos.func_177952_p());
							if( ExtendedRedstone.mixed_wire.func_176196_c(worldIn, blockpos))
							{
								System.out.println("[DEBUG]:mixed_wire can Placed " + blockpos.func_177958_n() + "|" + blockpos.func_177956_o() + "|" + blockpos.func_177952_p());
								// One item is taken from the held stack only once all three checks
								// have passed, and before the wire is set.
								stack.field_77994_a--;
								worldIn.func_175656_a(blockpos, ExtendedRedstone.mixed_wire.func_176223_P());
								TileEntity placedTile = worldIn.func_175625_s(blockpos);
								if( placedTile instanceof TileEntityPower)
								{
									((TileEntityPower)placedTile).setRedPresentToTile();
								}
								
								IBlockState placedState = worldIn.func_180495_p(blockpos);
								Block placedBlock = placedState.func_177230_c();
								// updateState runs only when the placed block is a
								// BlockMixedWireMeta, and only after the red flag has been set on
								// its tile.
								if(placedBlock instanceof BlockMixedWireMeta)
								{
									((BlockMixedWireMeta)placedBlock).updateState(worldIn, blockpos, placedState);
								}

							}
						}
					}
				}
			}
		}
	}


}
