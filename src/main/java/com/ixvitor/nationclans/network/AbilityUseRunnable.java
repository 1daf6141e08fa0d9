package com.ixvitor.nationclans.network;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * A use message handed from the network thread to the server thread.
 */
class AbilityUseRunnable implements Runnable {
    EntityPlayerMP player;
    MsgUseAbility msg;

    AbilityUseRunnable(EntityPlayerMP player, MsgUseAbility msg) {
        this.player = player;
        this.msg = msg;
    }

    @Override
    public void run() { MsgUseAbility.use(player, msg.abilityKey); }
}
