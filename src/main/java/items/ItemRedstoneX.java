/*
 * Dust item, built on ItemRedstone, that places the mixed_wire block in its func_176223_P default
 * state without setting any property. It follows the torch items' sequence of picking a target,
 * running player and world checks, then spending one dust, but with no face restriction.
 */
package items;

import main.ExtendedRedstone;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemRedstone;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemRedstoneX extends ItemRedstone {


    public ItemRedstoneX() {
        this.func_77637_a(CreativeTabs.field_78028_d);
        this.func_77655_b("redstoneX_dust");
        setRegistryName("redstoneX_dust");
    }

    public String getSimpleName() {
        // Trims five leading characters from the func_77658_a name, the same way the other items
        // in this package do.
        return this.func_77658_a().substring(5);
    }

    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

        boolean replaceable = worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos);
        BlockPos blockpos = replaceable ? pos : pos.func_177972_a(facing);

        if (playerIn.func_175151_a(blockpos, facing, stack) && worldIn.func_175716_a(worldIn.func_180495_p(blockpos).func_177230_c(), blockpos, false, facing, null, stack))
        {
            // There is no facing test here, unlike the torch items, so a DOWN click can still
            // place wire if the func_176196_c check of mixed_wire accepts blockpos.
            if (ExtendedRedstone.mixed_wire.func_176196_c(worldIn, blockpos))
            {
                // One dust is used only when placement goes ahead; both FAIL branches leave the
                // stack as it was.
                --stack.field_77994_a;
                worldIn.func_175656_a(blockpos, ExtendedRedstone.mixed_wire.func_176223_P());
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
