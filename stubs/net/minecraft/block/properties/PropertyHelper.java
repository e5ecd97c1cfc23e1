// Stand-in for the host (Minecraft 1.9): a named property with a fixed list of values.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PropertyHelper<T extends Comparable<T>> implements IProperty<T>
{
    private final String name;
    private final List<T> allowedValues;

    protected PropertyHelper(String name, Collection<T> allowedValues)
    {
        this.name = name;
        this.allowedValues = new ArrayList<T>(allowedValues);
    }

    public List<T> getAllowedValues()
    {
        return allowedValues;
    }

    public String toString()
    {
        return name;
    }
}
