/*
 * Runs one queued clan action for its sender, passing ClanExtras.action the payload trimmed, or
 * empty if it is null.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.extra.ClanExtras;

import net.minecraft.entity.player.EntityPlayerMP;

class MsgClanActionTask implements Runnable
{
	EntityPlayerMP player;
	MsgClanAction msg;

	MsgClanActionTask(EntityPlayerMP player, MsgClanAction msg)
	{
		this.player = player;
		this.msg = msg;
	}

	@Override
	public void run()
	{
		ClanExtras.action(player, msg.action, msg.payload == null ? "" : msg.payload.trim());
	}
}
