// Stand-in for the host (Minecraft 1.9): a block state property and the values it allows.
package net.minecraft.block.properties;

import java.util.List;

public interface IProperty<T extends Comparable<T>>
{
    List<T> getAllowedValues();
}
