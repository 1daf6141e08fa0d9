package com.ixvitor.nationclans.network;

import static net.minecraft.util.EnumChatFormatting.GREEN;
import static net.minecraft.util.EnumChatFormatting.RED;

import net.minecraft.entity.player.EntityPlayerMP;

class MsgClanActionTask implements Runnable
{
	MsgClanAction.Handler handler;
	EntityPlayerMP player;
	MsgClanAction msg;

	MsgClanActionTask(MsgClanAction.Handler handler, EntityPlayerMP player, MsgClanAction msg)
	{
		this.handler = handler;
		this.player = player;
		this.msg = msg;
	}

	@Override
	public void run()
	{
		PlayerData data = PlayerData.get(player);
		ClanDefinition clan = data.hasClan() ? ClanRegistry.get(data.getClanId()) : null;
		if (clan == null)
		{
			LangHelper.raw(player, RED + "Você não possui um clan válido.");
			return;
		}

		String action = ClanRegistry.normalize(msg.action);
		String payload = msg.payload == null ? "" : msg.payload.trim();
		if ("synthesis".equals(action))
		{
			if (payload.isEmpty())
				LangHelper.raw(player, RED + "Selecione uma habilidade para sintetizar.");
			else if (!data.removeSpirit(1))
				LangHelper.raw(player, RED + "Nukken insuficiente.");
			else
			{
				data.incrementSynthesis(payload);
				ClanManager.syncPlayer(player);
				LangHelper.raw(player, GREEN + "Powering Up recebido em " + payload + ".");
			}
		}
		else
			LangHelper.raw(player, RED + "Acao de clan desconhecida.");
	}
}
