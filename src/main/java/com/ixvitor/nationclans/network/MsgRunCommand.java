/*
 * Asks the server to run a slash command as the sending player. The command string is framed with
 * ByteBufUtils UTF-8, and the handler passes it with the sender to func_71556_a only when ALLOWED
 * contains it.
 */
package com.ixvitor.nationclans.network;

import com.google.common.collect.Sets;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class MsgRunCommand implements IMessage{

	public String command;

	// Only these commands may be run on behalf of a client.
	private static Set<String> ALLOWED = Sets.newHashSet("/manageclans", "/listclans", "/trclan");

	public MsgRunCommand()
	{}

	public MsgRunCommand(String command)
	{
		this.command = command;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		command = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, command);
	}

	public static class Handler implements IMessageHandler<MsgRunCommand, IMessage>{

		@Override
		public IMessage onMessage(MsgRunCommand msg, MessageContext ctx)
		{
			// The set lookup matches the whole string and is case-sensitive, so "/listclans 2" or
			// "/LISTCLANS" is ignored and nothing is sent back.
			if (ALLOWED.contains(msg.command))
			{
				MinecraftServer.func_71276_C().func_71187_D().func_71556_a(ctx.getServerHandler().field_147369_b, msg.command);
			}

			return null;
		}
	}
}
