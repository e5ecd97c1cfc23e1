// Stand-in for the host (Minecraft 1.9): slots of stacks.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory
{
    int func_70302_i_();

    ItemStack func_70301_a(int index);

    int func_70297_j_();
}
