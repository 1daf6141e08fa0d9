package com.ixvitor.nationclans.security;

import com.google.gson.JsonObject;
import com.ixvitor.nationclans.client.ClientAbilityHandler;
import com.ixvitor.nationclans.client.ClientClanCache;
import com.ixvitor.nationclans.client.ClientExtras;
import com.ixvitor.nationclans.client.PremiumClientState;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;

/**
 * Client only: clears the client caches and state of the last server on every new connection.
 */
@SideOnly(Side.CLIENT)
public final class ClientSecurityHandler {
	public ClientSecurityHandler() {
    }

	/**
	 * On every client connection to a server the caches and state of the last connection go, on
	 * the client thread (the event comes on the network thread), before the new server's data.
	 */
	@SubscribeEvent
	public void connected(FMLNetworkEvent.ClientConnectedToServerEvent event) {
		Minecraft.func_71410_x().func_152344_a(new Runnable() {
			public void run() {
				ClientClanCache.updateFromJson("{}");
				ClientExtras.root = new JsonObject();
				ClientExtras.config = null;
				ClientExtras.hud = null;
				ClientExtras.title = null;
				PremiumClientState.reset();
				ClientAbilityHandler.setModeActive(false);
				ClientAbilityHandler.reset();
			}
		});
    }
}
