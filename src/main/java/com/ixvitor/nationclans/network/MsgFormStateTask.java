/*
 * A deferred task that applies the received flag through ClientAbilityHandler.setModeActive.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.client.ClientAbilityHandler;

class MsgFormStateTask implements Runnable
{
	MsgFormState msg;

	MsgFormStateTask(MsgFormState msg)
	{
		this.msg = msg;
	}

	@Override
	public void run()
	{
		ClientAbilityHandler.setModeActive(msg.active);
	}
}
