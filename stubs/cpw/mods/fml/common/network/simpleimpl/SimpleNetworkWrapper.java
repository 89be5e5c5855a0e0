// Stand-in for Forge Mod Loader 1.7.10 (not FML's code): a loopback channel. Each message is written
// into a netty buffer, read back into a new instance of its class and handed to the handler of the
// receiving side; the client's player is the sender of what goes to the server.
package cpw.mods.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

public class SimpleNetworkWrapper {
    public final String name;
    /** Every message a handler received, in order. */
    public final List<IMessage> delivered = new ArrayList<>();
    private final Map<Side, Map<Class<?>, IMessageHandler<IMessage, ?>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
        handlers.computeIfAbsent(side, s -> new HashMap<>()).put(type, (IMessageHandler<IMessage, ?>) handler);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, new MessageContext(null, Side.CLIENT));
    }

    public void sendToAll(IMessage message) {
        deliver(message, new MessageContext(null, Side.CLIENT));
    }

    public void sendToServer(IMessage message) {
        deliver(message, new MessageContext(new NetHandlerPlayServer(Minecraft.func_71410_x().field_71439_g), Side.SERVER));
    }

    private void deliver(IMessage message, MessageContext ctx) {
        IMessageHandler<IMessage, ?> handler = handlers.getOrDefault(ctx.side, new HashMap<>()).get(message.getClass());
        if (handler == null) {
            throw new IllegalStateException("No " + ctx.side + " handler for " + message.getClass());
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage received = message.getClass().newInstance();
            received.fromBytes(buf);
            delivered.add(received);
            // A returned reply is dropped here. FML sends it back to the sender.
            handler.onMessage(received, ctx);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
