// Stand-in for the host (Minecraft 1.9): the vanilla items the mod uses.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemRedstone;

public class Items
{
    public static final Item field_151055_y = new Item().func_77655_b("stick");
    public static final Item field_151137_ax = new ItemRedstone().func_77655_b("redstone");
    public static final Item field_151128_bU = new Item().func_77655_b("netherquartz");
    /**
     * Plain items here; the host's place repeater and comparator.
     */
    public static final Item field_151107_aW = new Item().func_77655_b("diode");
    public static final Item field_151132_bS = new Item().func_77655_b("comparator");
}
