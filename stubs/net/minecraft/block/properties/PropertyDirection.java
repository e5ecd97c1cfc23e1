// Stand-in for the host (Minecraft 1.9): a facing property over some of the six directions.
package net.minecraft.block.properties;

import java.util.Collection;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing>
{
    public PropertyDirection(String name, Collection<EnumFacing> values)
    {
        super(name, values);
    }
}
