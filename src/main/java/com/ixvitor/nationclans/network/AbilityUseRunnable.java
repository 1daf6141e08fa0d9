package com.ixvitor.nationclans.network;

/**
 * A use message handed from the network thread to the server thread.
 */
class AbilityUseRunnable implements Runnable {
    net.minecraft.entity.player.EntityPlayerMP player;
    MsgUseAbility msg;

    AbilityUseRunnable(net.minecraft.entity.player.EntityPlayerMP player, MsgUseAbility msg) {
        this.player = player;
        this.msg = msg;
    }

    @Override
    public void run() { MsgUseAbility.use(player, msg.abilityKey); }
}
