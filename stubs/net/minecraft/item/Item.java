// Stand-in for the host (Minecraft 1.9 with Forge): the base of every item; using one does nothing
// unless the item says otherwise.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
    /**
     * Filled by ItemBlock's constructor alone, so a block gets its item without registering it.
     */
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();
    private String unlocalizedName;

    /**
     * Ignores the tab, which the host's item stores.
     */
    public Item func_77637_a(CreativeTabs tab)
    {
        return this;
    }

    public Item func_77655_b(String name)
    {
        this.unlocalizedName = name;
        return this;
    }

    public String func_77658_a()
    {
        return "item." + unlocalizedName;
    }

    public String toString()
    {
        return getRegistryName() != null ? getRegistryName().toString() : func_77658_a();
    }

    public EnumActionResult func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        return EnumActionResult.PASS;
    }

    public static Item func_150898_a(Block block)
    {
        return BLOCK_TO_ITEM.get(block);
    }
}
