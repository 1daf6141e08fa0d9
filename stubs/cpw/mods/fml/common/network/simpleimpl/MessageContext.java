// Stand-in for FML 1.7.10 (host): the side and connection a message arrived on.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
    private final Object handler;

    public MessageContext(Object handler, Side side) { this.handler = handler; }

    public NetHandlerPlayServer getServerHandler() { return (NetHandlerPlayServer) handler; }

}
