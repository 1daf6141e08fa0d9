package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.client.ClientAbilityHandler;

class MsgActionBarTask implements Runnable
{
	MsgActionBar.Handler handler;
	MsgActionBar				msg;

	MsgActionBarTask(MsgActionBar.Handler handler, MsgActionBar msg)
	{
		this.handler = handler;
		this.msg = msg;
	}

	@Override
	public void run()
	{
		ClientAbilityHandler.showActionBar(msg.text, msg.seconds * 1000);
	}
}
