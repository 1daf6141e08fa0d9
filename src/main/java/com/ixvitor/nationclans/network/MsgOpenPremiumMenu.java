/*
 * An empty message whose arrival is the whole signal. It writes and reads no bytes, and its
 * handler calls the no-argument NationClans.proxy.openClansGui() from inside onMessage.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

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
			NationClans.proxy.openClansGui();
			return null;
		}
	}
}
