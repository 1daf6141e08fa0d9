package com.ixvitor.nationclans.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

public final class MsgOpenPremiumMenu implements IMessage{

	public MsgOpenPremiumMenu()
	{}

	@Override
	public void fromBytes(ByteBuf buf)
	{}

	@Override
	public void toBytes(ByteBuf buf)
	{}

	public static final class Handler implements IMessageHandler<MsgOpenPremiumMenu, IMessage>{

		@Override
		public IMessage onMessage(MsgOpenPremiumMenu msg, MessageContext ctx)
		{
			Minecraft mc = Minecraft.getMinecraft();
			if (mc.currentScreen == null || !(mc.currentScreen instanceof GuiPremiumMenu))
				mc.displayGuiScreen(new GuiPremiumMenu());
			return null;
		}
	}
}
