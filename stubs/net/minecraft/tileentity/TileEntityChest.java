// Stand-in for the host (Minecraft 1.9): the tile of a chest or hopper, its inventory.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity implements IInventory
{
    public final ItemStack[] slots;

    public TileEntityChest(int size)
    {
        this.slots = new ItemStack[size];
    }

    public int func_70302_i_()
    {
        return slots.length;
    }

    public ItemStack func_70301_a(int index)
    {
        return slots[index];
    }

    public int func_70297_j_()
    {
        return 64;
    }
}
