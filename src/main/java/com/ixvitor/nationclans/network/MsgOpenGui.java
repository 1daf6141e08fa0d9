/*
 * Asks the receiver to open the clans GUI, carrying an admin flag as one byte. The handler calls
 * NationClans.proxy.openClansGui with that flag directly inside onMessage, with no scheduling.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class MsgOpenGui implements IMessage{

	public boolean admin;

	public MsgOpenGui()
	{}

	public MsgOpenGui(boolean admin)
	{
		this.admin = admin;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		admin = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(admin);
	}

	public static class Handler implements IMessageHandler<MsgOpenGui, IMessage>{

		@Override
		public IMessage onMessage(MsgOpenGui msg, MessageContext ctx)
		{
			NationClans.proxy.openClansGui(msg.admin);

			return null;
		}
	}
}
