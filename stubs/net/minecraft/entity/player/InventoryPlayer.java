// Stand-in for the host (Minecraft 1.9): only the stack in the player's hand.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class InventoryPlayer
{
    public ItemStack held;

    public ItemStack func_70448_g()
    {
        return held;
    }
}
