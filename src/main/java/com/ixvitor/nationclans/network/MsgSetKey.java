package com.ixvitor.nationclans.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public class MsgSetKey implements IMessage{

	public byte slot;
	public String key;

	public MsgSetKey()
	{}

	public MsgSetKey(byte slot, String key)
	{
		this.slot = slot;
		this.key = key;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		slot = buf.readByte();
		key = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeByte(slot);
		ByteBufUtils.writeUTF8String(buf, key);
	}

	public static class Handler implements IMessageHandler<MsgSetKey, IMessage>{

		@Override
		public IMessage onMessage(MsgSetKey msg, MessageContext ctx)
		{
			PlayerData data = PlayerData.get(ctx.getServerHandler().playerEntity);
			String key = msg.key;
			if ("NONE".equals(key))
				key = null;
			if (msg.slot == 0)
			{
				data.setVanguardKey(key);
			}
			else if (msg.slot == 1)
			{
				data.setAlmightyKey(key);
			}

			ClanManager.syncPlayer(ctx.getServerHandler().playerEntity);
			return null;
		}
	}
}
