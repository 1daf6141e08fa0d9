/*
 * Shows a received action bar, turning its seconds into milliseconds, so 3 becomes 3000.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.client.ClientAbilityHandler;

class MsgActionBarTask implements Runnable
{
	MsgActionBar				msg;

	MsgActionBarTask(MsgActionBar msg)
	{
		this.msg = msg;
	}

	@Override
	public void run()
	{
		ClientAbilityHandler.showActionBar(msg.text, msg.seconds * 1000);
	}
}
