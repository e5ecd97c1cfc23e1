package packets;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import tileentity.TileEntityPower;

public class PacketHandler implements IMessageHandler<UpdateTilePackage, UpdateTilePackage>
{
    @Override
    public UpdateTilePackage onMessage(final UpdateTilePackage message, MessageContext ctx)
    {
        // The message arrives on the network thread; the tile is changed on the client's main thread.
        Minecraft.func_71410_x().func_152344_a(new Runnable()
        {
            public void run()
            {
                // The world comes from the client instance, so this handler must run on the client side.
                World world = Minecraft.func_71410_x().field_71439_g.field_70170_p;

                TileEntityPower tile = (TileEntityPower)world.func_175625_s(message.pos);

                // No tile is there when it was removed or its chunk is not loaded.
                if (tile != null)
                {
                	// Replaces the whole packed word, including present flags and the lock bit.
                	tile.setPower(message.powerMeta);
                }
            }
        });

        // Null sends no reply message.
        return null;
    }
}
