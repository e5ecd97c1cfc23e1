/*
 * Places a mixed compressed-power block with BLUESTONE set to true. The target is the clicked
 * position if its block is replaceable, otherwise the neighbor on the clicked face. After
 * placement it sets present_at_start to 4 and notifies the neighbors of the new block. Any failed
 * check returns FAIL and leaves the stack untouched.
 */
package items;

import blocks.BlockMixedCompressedPower;

import main.ExtendedRedstone;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBluestoneBlock extends Item{

	public ItemBluestoneBlock()
	{
		this.func_77637_a(CreativeTabs.field_78028_d);
		this.func_77655_b("bluestone_block");
		this.setRegistryName("bluestone_block");
	}
	
	public String getSimpleName(){
		return this.func_77658_a().substring(5);
	}
	
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        boolean replaceable = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
        BlockPos blockpos = replaceable ? pos : pos.func_177972_a(facing);

        if (playerIn.func_175151_a(blockpos, facing, stack))
        {
        	
            	// Both the world's func_175716_a check and mixed_block.func_176196_c must accept
            	// the target before one item is consumed.
            	if(worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack) && ExtendedRedstone.mixed_block.func_176196_c(worldIn, blockpos))
                {
                    --stack.field_77994_a;
                    IBlockState state = ExtendedRedstone.mixed_block.func_176223_P();
            		// BLUESTONE is part of the state that is written, so the block arrives in the
            		// world with it already set.
            		worldIn.func_175656_a(blockpos, state.func_177226_a(BlockMixedCompressedPower.BLUESTONE, true));
                    
                    IBlockState blockstate1 = worldIn.func_180495_p(blockpos);
                    Block block1 = blockstate1.func_177230_c();
                    
                    if(block1 instanceof BlockMixedCompressedPower){
                    	((BlockMixedCompressedPower)block1).present_at_start=4;
                    	worldIn.func_175685_c(blockpos, block1);
                    }
                    
                    return EnumActionResult.SUCCESS;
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
