// Stand-in for Forge: a player acting on the world; the clicked block is where the crosshair points.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event
{
    private final EntityPlayer player;
    private final EnumFacing face;

    public PlayerInteractEvent(EntityPlayer player, EnumFacing face)
    {
        this.player = player;
        this.face = face;
    }

    public EntityPlayer getEntityPlayer()
    {
        return player;
    }

    public EnumFacing getFace()
    {
        return face;
    }

    /** Posted when a player right-clicks a block, before the block or the held item acts. */
    public static class RightClickBlock extends PlayerInteractEvent
    {
        public RightClickBlock(EntityPlayer player, EnumFacing face)
        {
            super(player, face);
        }
    }
}
