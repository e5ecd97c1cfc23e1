// Stand-in for Forge: a channel of message types, each with its discriminator, receiving side and
// handler. A message sent goes through a netty ByteBuf as it would over the wire.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
    /** Each discriminator's {message class, handler, receiving side}. */
    public final Map<Integer, Object[]> messages = new LinkedHashMap<Integer, Object[]>();

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
    {
        messages.put(discriminator, new Object[] {requestMessageType, messageHandler, side});
    }

    /** Sends the message to the client, where its handler gets it. */
    @SuppressWarnings("unchecked")
    public void sendToAll(IMessage message)
    {
        ByteBuf buf = Unpooled.buffer();
        for (Map.Entry<Integer, Object[]> entry : messages.entrySet())
        {
            if (entry.getValue()[0] == message.getClass() && entry.getValue()[2] == Side.CLIENT)
            {
                buf.writeByte(entry.getKey());
            }
        }
        if (buf.writerIndex() == 0)
        {
            throw new IllegalArgumentException(message.getClass() + " is not a message the client receives");
        }
        message.toBytes(buf);
        Object[] registered = messages.get((int)buf.readByte());
        try
        {
            IMessage received = ((Class<? extends IMessage>)registered[0]).newInstance();
            received.fromBytes(buf);
            ((IMessageHandler<IMessage, ?>)registered[1]).onMessage(received, new MessageContext(Side.CLIENT));
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}
