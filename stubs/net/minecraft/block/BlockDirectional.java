// Stand-in for the host (Minecraft 1.9): the facing property over all six directions.
package net.minecraft.block;

import java.util.Arrays;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public abstract class BlockDirectional extends Block
{
    public static final PropertyDirection field_176387_N = new PropertyDirection("facing", Arrays.asList(EnumFacing.values()));

    private BlockDirectional()
    {
        super(null);
    }
}
