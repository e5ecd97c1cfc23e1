/*
 * Sends a block position and a packed power word as four ints. fromBytes reads x, y, z and the
 * word back in the order toBytes wrote them, sixteen bytes in all.
 */
package packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Carries a tile's packed power word to the client.
 */
public class UpdateTilePackage implements IMessage
{
    public BlockPos pos;
    public int powerMeta;

    /**
     * Leaves both fields empty for fromBytes to fill.
     */
    public UpdateTilePackage()
    {
    }

    public UpdateTilePackage(BlockPos pos, int powerMeta)
    {
        this.pos = pos;
        this.powerMeta = powerMeta;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
        powerMeta = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(pos.func_177958_n());
        buf.writeInt(pos.func_177956_o());
        buf.writeInt(pos.func_177952_p());
        buf.writeInt(powerMeta);
    }
}
