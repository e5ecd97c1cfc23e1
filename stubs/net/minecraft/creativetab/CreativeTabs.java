// Stand-in for the host (Minecraft 1.9): a tab of the creative inventory.
package net.minecraft.creativetab;

public class CreativeTabs
{
    public static final CreativeTabs field_78028_d = new CreativeTabs();
}
