// Stand-in for Forge: a player acting on a side of the block at a position.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event
{
    private final EntityPlayer player;
    private final BlockPos pos;
    private final EnumFacing face;

    public PlayerInteractEvent(EntityPlayer player, BlockPos pos, EnumFacing face)
    {
        this.player = player;
        this.pos = pos;
        this.face = face;
    }

    public EntityPlayer getEntityPlayer()
    {
        return player;
    }

    public BlockPos getPos()
    {
        return pos;
    }

    public EnumFacing getFace()
    {
        return face;
    }

    /** Posted when a player right-clicks a block, before the block or the held item acts. */
    public static class RightClickBlock extends PlayerInteractEvent
    {
        public RightClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face)
        {
            super(player, pos, face);
        }
    }
}
