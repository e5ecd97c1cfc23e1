// Stand-in for the host (Minecraft 1.9 with Forge): data kept at a block position.
package net.minecraft.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity
{
    protected World field_145850_b;
    protected BlockPos field_174879_c;

    public void func_145834_a(World worldIn)
    {
        this.field_145850_b = worldIn;
    }

    public void func_174878_a(BlockPos pos)
    {
        this.field_174879_c = pos;
    }

    /**
     * Empty here; the host marks the chunk changed.
     */
    public void func_70296_d()
    {
    }

    public void func_145841_b(NBTTagCompound compound)
    {
    }

    public void func_145839_a(NBTTagCompound compound)
    {
    }

    public Packet func_145844_m()
    {
        return null;
    }

    public boolean func_145842_c(int id, int type)
    {
        return false;
    }

    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
    {
    }

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState)
    {
        // Refreshes on any state change; Forge only when the block changes.
        return !oldState.equals(newState);
    }
}
