package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.client.ClientAbilityHandler;

class MsgFormStateTask implements Runnable
{
	MsgFormState.Handler handler;
	MsgFormState msg;

	MsgFormStateTask(MsgFormState.Handler handler, MsgFormState msg)
	{
		this.handler = handler;
		this.msg = msg;
	}

	@Override
	public void run()
	{
		ClientAbilityHandler.setModeActive(msg.active);
	}
}
