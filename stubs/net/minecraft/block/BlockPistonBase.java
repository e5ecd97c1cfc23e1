// Stand-in for the host (Minecraft 1.9): only the facing a piston takes from its placer. The
// stand-in's players have no height, so a piston faces the player horizontally.
package net.minecraft.block;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public abstract class BlockPistonBase extends Block
{
    private BlockPistonBase()
    {
        super(null);
    }

    public static EnumFacing func_185647_a(BlockPos pos, EntityLivingBase placer)
    {
        return placer.func_174811_aO().func_176734_d();
    }
}
