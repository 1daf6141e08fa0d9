package com.ixvitor.nationclans.network;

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
		NationClansClient.formKeybindActive = msg.active;
		NationClansClient.transformKeyboardRefreshed = false;
	}
}
