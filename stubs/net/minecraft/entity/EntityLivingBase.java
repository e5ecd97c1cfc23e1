// Stand-in for the host (Minecraft 1.9).
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity
{
    public EntityLivingBase(World worldIn)
    {
        super(worldIn);
    }
}
