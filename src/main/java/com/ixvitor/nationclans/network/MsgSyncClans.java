/*
 * Carries one JSON string, framed by ByteBufUtils UTF-8 rather than ExtraStrings. The handler
 * passes it to NationClans.proxy.handleSyncClans directly inside onMessage, with no scheduling and
 * no null fallback.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class MsgSyncClans implements IMessage{

	public String json;

	public MsgSyncClans()
	{}

	public MsgSyncClans(String json)
	{
		this.json = json;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		json = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, json);
	}

	public static class Handler implements IMessageHandler<MsgSyncClans, IMessage>{

		@Override
		public IMessage onMessage(MsgSyncClans msg, MessageContext ctx)
		{
			NationClans.proxy.handleSyncClans(msg.json);
			return null;
		}
	}
}
