/*
 * Item that places mixed_repeater with all three channels set to NONE, facing taken from the
 * player rather than from the clicked face. Before placing, it passes the click to the clicked
 * block through func_180639_a. If that call returns true, FAIL is returned and the item is not
 * spent. The target position and player and world checks follow the same sequence as the torch
 * items.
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
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemMixedRepeater extends Item {


    public ItemMixedRepeater() {
        this.func_77637_a(CreativeTabs.field_78028_d);
        this.func_77655_b("mixed_repeater");
        setRegistryName("mixed_repeater");
    }

    public String getSimpleName() {
        return this.func_77658_a().substring(5);
    }

    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

        // hor_face comes from the player's func_174811_aO value passed through func_176734_d, so
        // orientation ignores the clicked face; facing only picks the target position.
        EnumFacing hor_face = playerIn.func_174811_aO().func_176734_d();
        boolean replaceable = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
        BlockPos blockpos = replaceable ? pos : pos.func_177972_a(facing);

        if (playerIn.func_175151_a(blockpos, facing, stack) && worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack))
        {
            // The activation call below runs only after mixed_repeater accepts blockpos here.
            if (ExtendedRedstone.mixed_repeater.func_176196_c(worldIn, blockpos))
            {
                // state and block are read from the clicked pos, not blockpos, so even when the
                // repeater would go on the neighbour it is the clicked block that gets the click.
                IBlockState state = worldIn.func_180495_p(pos);
                Block block = state.func_177230_c();
                // A true result means the clicked block took the click, and the method leaves both
                // the stack and the world unchanged.
                if (block.func_180639_a(worldIn, pos, state, playerIn, hand, null, facing, hitX, hitY, hitZ))
                {
                    return EnumActionResult.FAIL;
                }
                else
                {
                    --stack.field_77994_a;
                    // One item is spent just before the block is set. REDSTONE, GREENSTONE and
                    // BLUESTONE all start as NONE, and field_185512_D takes hor_face.
                    worldIn.func_175656_a(blockpos, ExtendedRedstone.mixed_repeater.func_176223_P().func_177226_a(BlockMixedRepeater.REDSTONE, BlockMixedDiode.EnumRepeaterStates.NONE).func_177226_a(BlockMixedRepeater.GREENSTONE, BlockMixedDiode.EnumRepeaterStates.NONE).func_177226_a(BlockMixedRepeater.BLUESTONE, BlockMixedDiode.EnumRepeaterStates.NONE).func_177226_a(BlockMixedRepeater.field_185512_D, hor_face));
                    return EnumActionResult.SUCCESS;
                }
            }
            else
            {
                return EnumActionResult.FAIL;
            }
        }
        else
        {
            return EnumActionResult.FAIL;
        }
    }
}
