/*
 * Sends a clan id to the server so the sending player can choose that clan. The handler captures
 * the sender and hands the work to func_152344_a. The task looks the id up with ClanManager.get.
 * An unknown id gets a red action bar that names it, and a known one goes to ClanManager.choose.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanManager;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.logging.Level;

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
		public IMessage onMessage(final MsgChoose msg, MessageContext ctx)
		{
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			// The choice changes clan and player data, so it runs on the server thread.
			player.field_71133_b.func_152344_a(new Runnable() {
			public void run() {
			try
			{
				Clan clan = ClanManager.get(msg.clanId);
				if (clan == null)
					NetworkHandler.actionBar(player, "&cCla desconhecido: " + msg.clanId + "&c.");
				else
					ClanManager.choose(player, clan);
			}
			catch (Exception e)
			{
				// Any failure is logged as SEVERE with the clan id and the player name instead of
				// being thrown out of the task.
				NationClans.LOG.log(Level.SEVERE, "Failed to handle " + msg.clanId + " choice from " + player.getDisplayName(), e);
			}
			}
			});
			return null;
		}
	}
}
