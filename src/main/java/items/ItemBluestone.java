/*
 * Uses bluestone dust either to turn a clicked torch into a mixed torch or to lay a mixed wire,
 * consuming one item either way. func_180614_a first picks a target: the clicked position if its
 * block is replaceable, otherwise the neighbor on the clicked face. The torch branch tests the
 * clicked position itself, while the wire branch places at the target. Each branch seeds the new
 * tile entity and then calls the new block's func_176204_a or updateState with that data already
 * set.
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

public class ItemBluestone extends Item{

	public ItemBluestone()
	{
		this.func_77637_a(CreativeTabs.field_78028_d);
		this.func_77655_b("bluestone_dust");
		this.setRegistryName("bluestone_dust");
	}
	
	/**
	 * Drops a five-character prefix from func_77658_a(); a shorter string would throw.
	 */
	public String getSimpleName(){
		return this.func_77658_a().substring(5);
	}
	
	public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        boolean replaceable = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
        BlockPos blockpos = replaceable ? pos : pos.func_177972_a(facing);

        // Every path that returns FAIL, here or below, leaves the stack count untouched.
        if (playerIn.func_175151_a(blockpos, facing, stack))
        {
        	IBlockState blockstate1 = worldIn.func_180495_p(pos);
            Block block1 = blockstate1.func_177230_c();
          
            
            // A redstone torch is replaced by a mixed torch facing the same way
            if(block1==Blocks.field_150429_aA || block1 == Blocks.field_150437_az){
            	EnumFacing torchfacing;
            	IBlockState torchstate = worldIn.func_180495_p(pos);
            	// The torch's metadata picks the facing: 1 to 4 map to east, west, south and
            	// north, and any other value, such as 5, gives UP.
            	int face_meta = torchstate.func_177230_c().func_176201_c(torchstate);
            	switch(face_meta){
            	case 1: torchfacing=EnumFacing.EAST;break;
            	case 2: torchfacing=EnumFacing.WEST;break;
            	case 3: torchfacing=EnumFacing.SOUTH;break;
            	case 4: torchfacing=EnumFacing.NORTH;break;
            	default: torchfacing=EnumFacing.UP;
            	}
            	
            	--stack.field_77994_a;
        		
            	// The old torch is cleared first, and the mixed torch is then set at the same
            	// position with the facing read above.
            	worldIn.func_175698_g(pos);
        		
        		IBlockState state = ExtendedRedstone.mixed_torch.func_176223_P();
        		worldIn.func_175656_a(pos, state.func_177226_a(BlockMixedTorch.field_176596_a, torchfacing));
        		TileEntity tileentity1 = worldIn.func_175625_s(pos);
            	
                // Seeds the new tile with power 0x5F0F before the block's own func_176204_a runs
                // below.
                if (tileentity1 instanceof TileEntityPower)
                {
                	((TileEntityPower)tileentity1).setPower(0x5F0F);
                }
                
                // State and block are read back from the world rather than reused, so the
                // instanceof test checks what was actually stored.
                blockstate1 = worldIn.func_180495_p(pos);
                block1 = blockstate1.func_177230_c();
                
                if(block1 instanceof BlockMixedTorch){
                	((TileEntityPower)tileentity1).present_at_start=1;
        			block1.func_176204_a(worldIn, pos, blockstate1, blockstate1.func_177230_c());
                }
                
                return EnumActionResult.SUCCESS;
            }
            
            	// A wire needs both the world's func_175716_a check at the target and
            	// mixed_wire.func_176196_c to accept the spot; otherwise nothing changes and FAIL
            	// is returned.
            	if(worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack) && ExtendedRedstone.mixed_wire.func_176196_c(worldIn, blockpos))
                {
                    --stack.field_77994_a;
                    worldIn.func_175656_a(blockpos, ExtendedRedstone.mixed_wire.func_176223_P());
                    
                    TileEntity tileentity1 = worldIn.func_175625_s(blockpos);
                	
                    if (tileentity1 instanceof TileEntityPower)
                    {
                    	((TileEntityPower)tileentity1).setBluePresentToTile();
                    }
                    
                    blockstate1 = worldIn.func_180495_p(blockpos);
                    block1 = blockstate1.func_177230_c();
                    
                    if(block1 instanceof BlockMixedWireMeta){
            			((BlockMixedWireMeta)block1).updateState(worldIn, blockpos, blockstate1);
                    }
                    
                    return EnumActionResult.SUCCESS;
                }
                else
                {
                    return EnumActionResult.FAIL;
                }
            }
        return EnumActionResult.FAIL;
        }
}
