package com.ixvitor.nationclans.network;

/**
 * The constructor throws, so no instance can be handed to a scheduler and run is unreachable.
 */
class AbilityUseRunnable implements Runnable {
    net.minecraft.entity.player.EntityPlayerMP player;
    MsgUseAbility msg;
    MsgUseAbility.Handler handler;

    AbilityUseRunnable(MsgUseAbility.Handler handler, net.minecraft.entity.player.EntityPlayerMP player, MsgUseAbility msg) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    @Override
    public void run() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
