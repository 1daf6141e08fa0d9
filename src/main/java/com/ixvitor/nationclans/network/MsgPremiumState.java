/*
 * Carries one snapshot of premium-state numbers: scalar ints and doubles followed by four arrays
 * of per-slot values. toBytes and fromBytes walk the fields in the same fixed order, and each
 * array goes as an int count followed by its elements. The handler passes the whole message to
 * NationClans.proxy.premiumState.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.NationClans;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

public final class MsgPremiumState implements IMessage{

	public int owned;
	public int active;
	public int selected;
	public int energy;
	public int maxKi;
	public int strength;
	public double kiFraction;
	public double pvpScale;
	public double pveScale;
	public double clanPvpScale;
	public double clanPveScale;
	public int equipped;
	public double damageMultiplier;
	public int globalMillis;
	public int[] cooldown;
	public int[] duration;
	public double[] coefficients;
	public int[] energyCosts;

	public MsgPremiumState()
	{}

	/**
	 * Sets only six fields. The rest stay at zero or null and are sent as 0, 0.0 or an empty
	 * array.
	 */
	public MsgPremiumState(int owned, int active, int selected, int energy, int[] cooldown, int[] duration)
	{
		this.owned = owned;
		this.active = active;
		this.selected = selected;
		this.energy = energy;
		this.cooldown = cooldown;
		this.duration = duration;
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(owned);
		buf.writeInt(active);
		buf.writeInt(selected);
		buf.writeInt(energy);
		// equipped is written fifth, before maxKi, rather than in declaration order. fromBytes
		// reads it in the same slot, so both methods must change together.
		buf.writeInt(equipped);
		buf.writeInt(maxKi);
		buf.writeInt(strength);
		buf.writeDouble(kiFraction);
		buf.writeDouble(pvpScale);
		buf.writeDouble(pveScale);
		buf.writeDouble(clanPvpScale);
		buf.writeDouble(clanPveScale);
		buf.writeDouble(damageMultiplier);
		buf.writeInt(globalMillis);
		// A null array is sent as count 0 with no elements, so the receiver always builds an empty
		// array, never null.
		buf.writeInt(cooldown != null ? cooldown.length : 0);
		int[] source = cooldown != null ? cooldown : new int[0];
		for (int value : source)
			buf.writeInt(value);
		buf.writeInt(duration != null ? duration.length : 0);
		source = duration != null ? duration : new int[0];
		for (int value : source)
			buf.writeInt(value);
		buf.writeInt(coefficients != null ? coefficients.length : 0);
		double[] coeffSource = coefficients != null ? coefficients : new double[0];
		for (double value : coeffSource)
			buf.writeDouble(value);
		buf.writeInt(energyCosts != null ? energyCosts.length : 0);
		int[] energySource = energyCosts != null ? energyCosts : new int[0];
		for (int value : energySource)
			buf.writeInt(value);
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		owned = buf.readInt();
		active = buf.readInt();
		selected = buf.readInt();
		energy = buf.readInt();
		equipped = buf.readInt();
		maxKi = buf.readInt();
		strength = buf.readInt();
		kiFraction = buf.readDouble();
		pvpScale = buf.readDouble();
		pveScale = buf.readDouble();
		clanPvpScale = buf.readDouble();
		clanPveScale = buf.readDouble();
		damageMultiplier = buf.readDouble();
		globalMillis = buf.readInt();
		// Arrays are read in the order toBytes writes them: cooldown, duration, coefficients, then
		// energyCosts.
		cooldown = new int[readLength(buf, 4)];
		for (int index = 0; index < cooldown.length; index++)
			cooldown[index] = buf.readInt();
		duration = new int[readLength(buf, 4)];
		for (int index = 0; index < duration.length; index++)
			duration[index] = buf.readInt();
		coefficients = new double[readLength(buf, 8)];
		for (int index = 0; index < coefficients.length; index++)
			coefficients[index] = buf.readDouble();
		energyCosts = new int[readLength(buf, 4)];
		for (int index = 0; index < energyCosts.length; index++)
			energyCosts[index] = buf.readInt();
	}

	/**
	 * Checks a count against the bytes still readable before anything is allocated. With 40 bytes
	 * left, an int array may hold at most 40 / 4 = 10 elements, so 11 throws, and a double array
	 * may hold 40 / 8 = 5.
	 */
	private static int readLength(ByteBuf buf, int elementSize)
	{
		int length = buf.readInt();
		if (length < 0 || length > buf.readableBytes() / elementSize)
			throw new IllegalArgumentException("Invalid array length: " + length);
		return length;
	}

	public static final class Handler implements IMessageHandler<MsgPremiumState, IMessage>{

		@Override
		public IMessage onMessage(MsgPremiumState msg, MessageContext ctx)
		{
			NationClans.proxy.premiumState(msg);
			return null;
		}
	}
}
