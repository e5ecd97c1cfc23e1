// Stand-in for the host (Minecraft 1.9): a player holding one stack, who may edit unless told not to.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase
{
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public InventoryPlayer field_71071_by = new InventoryPlayer();

    public EntityPlayer(World worldIn)
    {
        super(worldIn);
    }

    public ItemStack func_184614_ca()
    {
        return field_71071_by.func_70448_g();
    }

    public boolean func_175151_a(BlockPos pos, EnumFacing side, ItemStack stack)
    {
        return field_71075_bZ.field_75099_e;
    }
}
