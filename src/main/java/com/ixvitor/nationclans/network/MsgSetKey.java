/*
 * Sends one key binding to the server as a slot byte and a key name. The task loads the sender's
 * PlayerClanData by func_110124_au and stores the key in keyForm, keyAbility or keyPower for slot
 * 0, 1 or 2. It then saves the data and resyncs the clan data to that player.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;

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
		public IMessage onMessage(final MsgSetKey msg, MessageContext ctx)
		{
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			// The key is saved into the player's data on the server thread.
			player.field_71133_b.func_152344_a(new Runnable() {
			public void run() {
			PlayerClanData data = PlayerDataStore.get(player.func_110124_au());
			String key = msg.key;
			// "NONE" clears the binding by storing an empty string.
			if ("NONE".equals(key))
				key = "";
			// Any other slot, such as 3, changes no field but the data is still saved and
			// resynced.
			if (msg.slot == 0)
			{
				data.keyForm = key;
			}
			else if (msg.slot == 1)
			{
				data.keyAbility = key;
			}
			else if (msg.slot == 2)
			{
				data.keyPower = key;
			}

			PlayerDataStore.save(data);
			NetworkHandler.syncClanTo(player);
			}
			});
			return null;
		}
	}
}
