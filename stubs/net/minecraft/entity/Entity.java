// Stand-in for the host (Minecraft 1.9): something in a world at a point, facing a horizontal way.
package net.minecraft.entity;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class Entity
{
    public World field_70170_p;
    public double posX, posY, posZ;
    public EnumFacing facing = EnumFacing.NORTH;

    public Entity(World worldIn)
    {
        this.field_70170_p = worldIn;
    }

    public EnumFacing func_174811_aO()
    {
        return facing;
    }
}
