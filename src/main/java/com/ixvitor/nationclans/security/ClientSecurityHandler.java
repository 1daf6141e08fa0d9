package com.ixvitor.nationclans.security;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * FML strips this class from dedicated servers. On the client its constructor always throws, so no
 * instance can be handed to an event bus.
 */
@SideOnly(Side.CLIENT)
public final class ClientSecurityHandler {
	public ClientSecurityHandler() {}

	/**
	 * Would throw on every client connection to a server.
	 */
	@SubscribeEvent
	public void connected(FMLNetworkEvent.ClientConnectedToServerEvent event) {
	    // TODO(#9)
	}
}
