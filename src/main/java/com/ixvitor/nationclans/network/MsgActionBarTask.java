package com.ixvitor.nationclans.network;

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
		if (NationClansClient.remainingBarSeconds > 0)
			return;

		NationClansClient.remainingBarSeconds = msg.seconds;
		NationClansClient.actionBarText = msg.text;
	}
}
