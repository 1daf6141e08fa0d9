package com.ixvitor.nationclans.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

public class MsgChoose implements IMessage{

	public String clanId;

	public MsgChoose()
	{}

	public MsgChoose(String clanId)
	{
		this.clanId = clanId;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		clanId = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, clanId);
	}

	public static class Handler implements IMessageHandler<MsgChoose, IMessage>{

		@Override
		public IMessage onMessage(MsgChoose msg, MessageContext ctx)
		{
			EntityPlayerMP player = ctx.getServerHandler().playerEntity;
			try
			{
				String result = ClanManager.handleChooseClan(player, msg.clanId);
				if (result.startsWith("OK|"))
					LangHelper.clanNoCap(player, "nc.succses." + result.substring(3));
				else
					LangHelper.clan(player, "nc.error." + result);
			}
			catch (Exception e)
			{
				NationClans.LOG.error("Failed to handle " + msg.clanId + " choice from " + player.getDisplayName(), e);
			}
			return null;
		}
	}
}
