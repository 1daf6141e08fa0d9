package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.clans.PlayerClanData;

import java.util.Comparator;

/**
 * Construction throws, so no instance can be passed to a sort and compare is unreachable.
 */
final class ModeComparator implements Comparator<PlayerClanData> {
    String mode;

    ModeComparator(String mode) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

    @Override
    public int compare(PlayerClanData left, PlayerClanData right) { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
