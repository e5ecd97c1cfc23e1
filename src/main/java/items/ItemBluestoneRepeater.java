/*
 * Places a mixed repeater facing hor_face, with REDSTONE and GREENSTONE starting as NONE and
 * BLUESTONE as OFF. The steps match the bluestone comparator item. The target is the clicked
 * position or its neighbor, and the clicked block's func_180639_a can take the click first. The
 * tile is then seeded with power 0x4000 and present_at_start 4, and a notification is issued one
 * step along hor_face. Any failed check returns FAIL without consuming an item.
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

public class ItemBluestoneRepeater extends Item{

	public ItemBluestoneRepeater()
	{
		this.func_77637_a(CreativeTabs.field_78028_d);
		this.func_77655_b("bluestone_repeater");
		this.setRegistryName("bluestone_repeater");
	}
	
	public String getSimpleName(){
		return this.func_77658_a().substring(5);
	}
	
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
		// The facing comes from the player, so for the same player orientation a repeater placed
		// on any clicked face points the same way.
		EnumFacing hor_face = playerIn.func_174811_aO().func_176734_d();
        boolean replaceable = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
        BlockPos blockpos = replaceable ? pos : pos.func_177972_a(facing);

        if (playerIn.func_175151_a(blockpos, facing, stack))
        {
        	
            	if(worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack) && ExtendedRedstone.mixed_repeater.func_176196_c(worldIn, blockpos))
                {
        			
        			// Reads pos, the clicked block, not blockpos; when the click landed on a
        			// replaceable block, the two are the same position.
        			IBlockState blockstate1 = worldIn.func_180495_p(pos);
                    Block block1 = blockstate1.func_177230_c();
        			
        			if (!block1.func_180639_a(worldIn, pos, blockstate1, playerIn, hand, null, facing, hitX, hitY, hitZ)){
        			
	                    --stack.field_77994_a;
	                    IBlockState state = ExtendedRedstone.mixed_repeater.func_176223_P();
	            		// All four properties are set on the state before it is written, so the
	            		// world receives them together.
	            		worldIn.func_175656_a(blockpos, state.func_177226_a(BlockMixedRepeater.REDSTONE, BlockMixedDiode.EnumRepeaterStates.NONE).func_177226_a(BlockMixedRepeater.GREENSTONE, BlockMixedDiode.EnumRepeaterStates.NONE).func_177226_a(BlockMixedRepeater.BLUESTONE, BlockMixedDiode.EnumRepeaterStates.OFF).func_177226_a(BlockMixedRepeater.field_185512_D, hor_face));
	                    
	                    TileEntity tileentity1 = worldIn.func_175625_s(blockpos);
	                    
	                    if (tileentity1 instanceof TileEntityPower)
	                    {
	                    	((TileEntityPower)tileentity1).setPower(0x4000);
	                    }
	                    
	                    block1 = worldIn.func_180495_p(blockpos).func_177230_c();
	                    
	                    
	                    
	                    // present_at_start is set on the tile fetched above here, whereas the
	                    // bluestone block item sets it on the block object.
	                    if(block1 instanceof BlockMixedRepeater){
	                    	((TileEntityPower)tileentity1).present_at_start=4;
	                    }
	        			
	                    // The notification is issued at the spot one step along hor_face, with the
	                    // new repeater as its source.
	                    worldIn.func_175685_c(blockpos.func_177972_a(hor_face), block1);
	                    
	                    return EnumActionResult.SUCCESS;
                	}
                	else return EnumActionResult.FAIL;
                }
                else
                {
                    return EnumActionResult.FAIL;
                }
            }
        else{
        	return EnumActionResult.FAIL;
        }
    }
}
