// Stand-in for the host (Minecraft 1.9): the redstone dust item; the stand-in places no vanilla wire.
package net.minecraft.item;

public class ItemRedstone extends Item
{
}
