/*
 * Carries one boolean that sets a mode on or off. The handler wraps it in MsgFormStateTask and
 * passes that to func_152344_a, so ClientAbilityHandler is not called inside onMessage.
 */
package com.ixvitor.nationclans.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;

public class MsgFormState implements IMessage{

	public boolean active;

	public MsgFormState()
	{}

	public MsgFormState(boolean active)
	{
		this.active = active;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The flag is a single byte, read in the same position toBytes writes it.
		active = buf.readBoolean();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(active);
	}

	public static class Handler implements IMessageHandler<MsgFormState, IMessage>{

		@Override
		public IMessage onMessage(MsgFormState msg, MessageContext ctx)
		{
			Minecraft.func_71410_x().func_152344_a(new MsgFormStateTask(msg));
			return null;
		}
	}
}
