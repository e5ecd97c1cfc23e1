// Stand-in for the host (Minecraft 1.9): a number of one item.
package net.minecraft.item;

import net.minecraft.block.Block;

public final class ItemStack
{
    public int field_77994_a;
    private final Item item;

    public ItemStack(Item item, int size)
    {
        this.item = item;
        this.field_77994_a = size;
    }

    public ItemStack(Item item)
    {
        this(item, 1);
    }

    public ItemStack(Block block)
    {
        this(Item.func_150898_a(block), 1);
    }

    public Item func_77973_b()
    {
        return item;
    }

    /**
     * Always 64 here; the host asks the item.
     */
    public int func_77976_d()
    {
        return 64;
    }
}
