/*
 * Carries an action-bar text and a duration in whole seconds. The handler does not show the text
 * inside onMessage. It wraps the message in MsgActionBarTask and passes that to func_152344_a, and
 * the task later converts the seconds to milliseconds.
 */
package com.ixvitor.nationclans.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

public class MsgActionBar implements IMessage{

	public String	text;
	public int		seconds;

	public MsgActionBar()
	{}

	public MsgActionBar(String text, int seconds)
	{
		this.text = text;
		this.seconds = seconds;
	}

	/**
	 * Reads in the same order toBytes writes: the string first, then the int.
	 */
	@Override
	public void fromBytes(ByteBuf buf)
	{
		text = ByteBufUtils.readUTF8String(buf);
		seconds = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		ByteBufUtils.writeUTF8String(buf, text);
		buf.writeInt(seconds);
	}

	public static class Handler implements IMessageHandler<MsgActionBar, IMessage>{

		@Override
		public IMessage onMessage(MsgActionBar msg, MessageContext ctx)
		{
			Minecraft.func_71410_x().func_152344_a(new MsgActionBarTask(msg));
			return null;
		}
	}
}
