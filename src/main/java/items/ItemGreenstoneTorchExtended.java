/*
 * Item that, when used on a block, places the mixed_torch block with only its GREENSTONE channel
 * LIT and TORCHTYP set to EXTENDED. Every failed check returns FAIL before the stack or world is
 * touched. The constructor passes "greenstone_torch_ex" to both func_77655_b and setRegistryName.
 */
package items;

import blocks.BlockMixedTorch;

import main.ExtendedRedstone;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemGreenstoneTorchExtended extends Item {

    public ItemGreenstoneTorchExtended() {
        this.func_77637_a(CreativeTabs.field_78028_d);
        this.func_77655_b("greenstone_torch_ex");
        setRegistryName("greenstone_torch_ex");
    }

    public String getSimpleName() {
        // Drops the first five characters of the func_77658_a result; a result shorter than five
        // characters would throw StringIndexOutOfBoundsException.
        return this.func_77658_a().substring(5);
    }

    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

        boolean replaceable = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
        // When the clicked block passes its func_176200_f check, the torch goes into pos itself;
        // otherwise it goes at pos.func_177972_a(facing), so the target depends on the clicked
        // face.
        BlockPos blockpos = replaceable ? pos : pos.func_177972_a(facing);

        // Both checks run against the chosen target, not the clicked pos, and the world check
        // reads the block currently at blockpos.
        if (playerIn.func_175151_a(blockpos, facing, stack) && worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack))
        {
            // A DOWN face is refused outright, so clicking from that face always returns FAIL and
            // the torch state never receives DOWN.
            if (facing != EnumFacing.DOWN && ExtendedRedstone.mixed_torch.func_176196_c(worldIn, blockpos))
            {
                // One item is used per placement, and only after all checks pass; every FAIL
                // leaves the stack unchanged.
                --stack.field_77994_a;
                // Starts from the func_176223_P default of mixed_torch and sets each listed
                // property: REDSTONE and BLUESTONE NONE, GREENSTONE LIT, the clicked face as
                // field_176596_a, TORCHTYP EXTENDED. Only the GREENSTONE value differs from
                // ItemTorchExtended.
                worldIn.func_175656_a(blockpos, ExtendedRedstone.mixed_torch.func_176223_P().func_177226_a(BlockMixedTorch.REDSTONE, BlockMixedTorch.EnumTorchStates.NONE).func_177226_a(BlockMixedTorch.GREENSTONE, BlockMixedTorch.EnumTorchStates.LIT).func_177226_a(BlockMixedTorch.BLUESTONE, BlockMixedTorch.EnumTorchStates.NONE).func_177226_a(BlockMixedTorch.field_176596_a, facing).func_177226_a(BlockMixedTorch.TORCHTYP, BlockMixedTorch.EnumTorchTypes.EXTENDED));

                return EnumActionResult.SUCCESS;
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
