package com.ixvitor.nationclans.clans;

import static org.junit.Assert.assertEquals;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.abilities.AbilityEngine;
import com.ixvitor.nationclans.common.ClanConfig;

import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;

/** Evolution needs every threshold of the next tier: counts, raids and best times within their limits. */
public class EvolutionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private EntityPlayerMP ana;

    /** The tier after evaluation of a uchiha player with these counters; r = easy, medium, hard: count and best seconds. */
    private int evolve(int tier, int npc, int boss, int... r) {
        PlayerClanData d = new PlayerClanData(ana.func_110124_au());
        d.clanId = tier < 0 ? "" : "uchiha";
        d.tier = Math.abs(tier);
        d.npcKills = npc;
        d.bossKills = boss;
        String[] kinds = { "easy", "medium", "hard" };
        for (int i = 0; i < 3; i++) d.setTestRaid(kinds[i], r[2 * i], r[2 * i + 1]);
        AbilityEngine.evaluateEvolution(ana, d);
        assertEquals(d.tier - Math.abs(tier), d.evolutions);
        return d.tier;
    }

    @Test
    public void eachThresholdAndTimeLimitHoldsTheTier() throws Exception {
        Host host = new Host(tmp.getRoot(), NationClans.class.getName());
        ana = host.join("Ana");
        ClanConfig.t2Npc = 2; ClanConfig.t2Boss = 1; ClanConfig.t2Raids = 2;
        ClanConfig.t2EasyMaxSeconds = 100; ClanConfig.t2MediumMaxSeconds = 200;
        ClanConfig.t3Npc = 4; ClanConfig.t3Boss = 2; ClanConfig.t3Raids = 1; ClanConfig.t3HardMaxSeconds = 300;
        assertEquals(2, evolve(1, 2, 1, 1, 100, 1, 200, 0, 0));
        assertEquals(1, evolve(1, 1, 1, 1, 100, 1, 200, 0, 0));   // NPCs
        assertEquals(1, evolve(1, 2, 0, 1, 100, 1, 200, 0, 0));   // bosses
        assertEquals(1, evolve(1, 2, 1, 0, 100, 1, 200, 0, 0));   // easy + medium raids
        assertEquals(1, evolve(1, 2, 1, 1, 101, 1, 200, 0, 0));   // easy time over its limit
        assertEquals(1, evolve(1, 2, 1, 2, 0, 1, 200, 0, 0));     // no easy time at all
        assertEquals(1, evolve(1, 2, 1, 1, 100, 1, 201, 0, 0));   // medium time
        assertEquals(1, evolve(-1, 9, 9, 9, 1, 9, 1, 9, 1));      // no clan
        assertEquals(3, evolve(2, 4, 2, 0, 0, 0, 0, 1, 300));
        assertEquals(2, evolve(2, 3, 2, 0, 0, 0, 0, 1, 300));     // NPCs
        assertEquals(2, evolve(2, 4, 1, 0, 0, 0, 0, 1, 300));     // bosses
        assertEquals(2, evolve(2, 4, 2, 0, 0, 0, 0, 0, 300));     // hard raids
        assertEquals(2, evolve(2, 4, 2, 0, 0, 0, 0, 1, 301));     // hard time
        assertEquals(3, evolve(1, 4, 2, 1, 50, 1, 50, 1, 50));    // both steps at once
        assertEquals(4, evolve(4, 9, 9, 9, 1, 9, 1, 9, 1));       // awakening is not evolution's
        ClanConfig.t2EasyMaxSeconds = 0;                          // a limit of 0: no time limit
        assertEquals(2, evolve(1, 2, 1, 2, 0, 0, 200, 0, 0));
        host.quit();
    }
}
