/*
 * Orders player data by NetworkHandler.score for one mode, highest first, because right is scored
 * before left: scores 50 and 20 sort as 50, 20.
 */
package com.ixvitor.nationclans.network;

import com.ixvitor.nationclans.clans.PlayerClanData;

import java.util.Comparator;

/**
 * Highest score of the mode first.
 */
final class ModeComparator implements Comparator<PlayerClanData> {
    String mode;

    ModeComparator(String mode) { this.mode = mode; }

    @Override
    public int compare(PlayerClanData left, PlayerClanData right) {
        return Integer.compare(NetworkHandler.score(right, mode), NetworkHandler.score(left, mode));
    }
}
