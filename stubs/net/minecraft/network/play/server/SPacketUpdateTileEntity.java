// Stand-in for the host (Minecraft 1.9): a tile's description, sent from server to client.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity implements Packet
{
    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound nbt)
    {
        this.nbt = nbt;
    }

    public NBTTagCompound func_148857_g()
    {
        return nbt;
    }
}
