/*
 * Feeds JSON strings, written with single quotes, to the client's parsers and reads the static
 * state they fill. ClientClanCache.updateFromJson takes the clan sync, and ClientExtras.update and
 * updateHud take the hub snapshot and the HUD. Each step leans on the state the one before it
 * left, so the order matters: a full update, then bad input that must leave it unchanged, then a
 * sparse update that replaces it. Missing or mistyped values read as empty, 0 or false.
 */
package com.ixvitor.nationclans.client;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** What the client keeps of the sync, the /clacentral snapshot and the HUD, and its fallbacks. */
public class ClientJsonTest {
    /**
     * The sync has one clan with one form, plus player fields, thresholds, counts and a top object
     * whose 'power' list is empty, so every section the cache reads is filled.
     */
    private static final String SYNC = "{'clans':[{'id':'uchiha','display':'&cUchiha','icon':'*','item':'x','lore':['a'],"
            + "'forms':[{'tier':3,'name':'Mangekyou','ability_key':'AMATERASU','ability_name':'Amaterasu','active':true,"
            + "'cooldown':60,'charge_ticks':30,'ki_cost_pct':20.5,'stamina_cost_pct':10,'requirements':['r1']}]}],"
            + "'player':{'clan':'uchiha','tier':3,'joined_at':1700000000000,'npc_kills':5,'raids_hard':2,'best_easy':90,"
            + "'key_form':'N','key_power':'P'},'thresholds':{'t2_npc':200,'t3_hard_seconds':1200},'allow_change':true,"
            + "'counts':{'uchiha':4},'top':{'npc':[{'name':'Ana','clan':'uchiha','score':5}],'power':[]}}";

    @Test public void syncFillsEveryFieldMissingOnesEmptyBadJsonKeepsTheOld() {
        ClientClanCache.updateFromJson(SYNC);
        ClientClanCache.Form f = ClientClanCache.entries().get(0).forms.get(0);
        assertEquals("&cUchiha", ClientClanCache.entries().get(0).display);
        assertEquals(Arrays.asList("a"), ClientClanCache.entries().get(0).lore);
        assertTrue(f.active);
        assertEquals("AMATERASU", f.abilityKey);
        assertEquals(30, f.chargeTicks);
        assertEquals(20.5, f.kiCostPct, 0);
        assertEquals(Arrays.asList("r1"), f.requirements);
        // joined_at is beyond int range, so the cache must keep it as a long to pass this check.
        assertEquals(1700000000000L, ClientClanCache.joinedAt);
        assertEquals(3, ClientClanCache.currentTier);
        assertEquals(2, ClientClanCache.raidsHard);
        assertEquals(90, ClientClanCache.bestEasy);
        assertEquals("P", ClientClanCache.keyPower);
        assertEquals(1200, ClientClanCache.t3HardSeconds);
        assertTrue(ClientClanCache.allowChange);
        assertEquals(Integer.valueOf(4), ClientClanCache.counts.get("uchiha"));
        assertEquals("Ana", ClientClanCache.topNpc.get(0).name);
        // The top object has no list behind topBoss, so it reads as empty rather than null.
        assertTrue(ClientClanCache.topBoss.isEmpty());

        // The four inputs are a malformed object, a JSON array where an object is expected, an
        // empty string and null. Each must be ignored without throwing, so the clan and entry from
        // SYNC survive. The input doubles as the assertion message.
        for (String bad : new String[] { "{broken", "[1,2]", "", null }) {
            ClientClanCache.updateFromJson(bad);
            assertEquals(bad, "uchiha", ClientClanCache.current);
            assertEquals(bad, 1, ClientClanCache.entries().size());
        }

        // missing or mistyped fields read as empty, 0 or false
        ClientClanCache.updateFromJson("{'clans':[{'id':'x','forms':[{'tier':'dois'}]}, 7],'player':{'tier':null},'top':[]}");
        // The second clan element, 7, is not an object and is dropped, leaving one entry; 'dois'
        // is a string where a number is expected, so tier reads 0.
        assertEquals(1, ClientClanCache.entries().size());
        assertEquals(0, ClientClanCache.entries().get(0).forms.get(0).tier);
        assertEquals("", ClientClanCache.entries().get(0).display);
        // The player object has no clan, and current becomes "" instead of keeping "uchiha". A
        // valid sync replaces the old state rather than merging into it.
        assertEquals("", ClientClanCache.current);
        assertEquals(0, ClientClanCache.currentTier);
        assertFalse(ClientClanCache.allowChange);
        assertTrue(ClientClanCache.counts.isEmpty() && ClientClanCache.topPower.isEmpty());
    }

    @Test public void snapshotPathsGiveEmptyForMissingAndBadJsonKeepsTheOld() {
        // The snapshot mixes scalars, nested objects, a list holding an object and a bare number,
        // and a config section. The getters reach into it by dotted paths such as war.state.
        ClientExtras.update("{'name':'Ana','fichas':12,'rate':0.5,'open':true,'stats':{'npc':3},'player':{'upgrades':{'DANO':2}},"
                + "'war':{'state':'RUNNING','left':60000},'missions':[{'id':'m1'},3],'tags':['a','b'],"
                + "'config':{'fichas':{'nome':'Moedas'}}}");
        assertEquals("Ana", ClientExtras.str("name"));
        assertEquals(12, ClientExtras.num("fichas"));
        assertEquals(0.5, ClientExtras.dbl("rate"), 0);
        assertTrue(ClientExtras.bool("open"));
        assertEquals(3, ClientExtras.stat("npc"));
        assertEquals(2, ClientExtras.upgrade("DANO"));
        assertEquals("RUNNING", ClientExtras.str("war.state"));
        assertEquals("RUNNING", ClientExtras.war().get("state").getAsString());
        // The missions list has two elements, but only the object counts, so the size is 1.
        assertEquals(1, ClientExtras.list("missions").size());
        assertEquals(Arrays.asList("a", "b"), ClientExtras.strings("tags"));
        // The bounds let left come out as much as a second under the given 60000 ms, but never
        // above it.
        assertTrue(ClientExtras.left(60000) > 59000 && ClientExtras.left(60000) <= 60000);
        assertEquals("Moedas", ClientExtras.config.fichas.nome);
        // sections the snapshot's config lacks keep their defaults
        assertNotNull(ClientExtras.config.guerra);

        // Each path fails in its own way: a missing key, a missing middle segment, a path that
        // runs through a string, and an object where a scalar is asked for. Every getter must fall
        // back to "", 0, 0.0, false or an empty list.
        for (String p : new String[] { "nada", "war.nada.fundo", "name.x", "stats" }) {
            assertEquals(p, "", ClientExtras.str(p));
            assertEquals(p, 0, ClientExtras.num(p));
            assertEquals(p, 0, ClientExtras.dbl(p), 0);
            assertFalse(p, ClientExtras.bool(p));
            assertEquals(p, Collections.emptyList(), ClientExtras.list(p));
            assertEquals(p, Collections.emptyList(), ClientExtras.strings(p));
        }
        // Type mismatches give defaults too: a string read as a number gives 0, a number read as a
        // boolean gives false, and a string read as an object gives an empty one.
        assertEquals(0, ClientExtras.num("name"));
        assertFalse(ClientExtras.bool("fichas"));
        assertEquals(0, ClientExtras.obj("name").entrySet().size());
        assertEquals(0, ClientExtras.upgrade("DEFESA"));
        assertEquals(0, ClientExtras.stat("boss"));
        // A negative input comes back as 0, not as a negative time.
        assertEquals(0, ClientExtras.left(-5));

        // A malformed update keeps the previous snapshot.
        ClientExtras.update("{nope");
        assertEquals("Ana", ClientExtras.str("name"));
        // A valid one replaces it whole, so war is now empty. The config still names "Moedas"
        // because this snapshot carries no config section.
        ClientExtras.update("{'name':'Bia'}");
        assertEquals("Bia", ClientExtras.str("name"));
        assertEquals(0, ClientExtras.war().entrySet().size());
        assertEquals("Moedas", ClientExtras.config.fichas.nome);

        // War and lines are absent from this HUD update and come out empty. The later non-JSON
        // update leaves the board from this one in place.
        ClientExtras.updateHud("{'clan':'uchiha','tier':2,'board':['uchiha|1|2|3'],'fightLeft':5000}");
        assertEquals(2, ClientExtras.hud.tier);
        assertEquals("", ClientExtras.hud.war);
        assertTrue(ClientExtras.hud.lines.isEmpty());
        ClientExtras.updateHud("not json");
        assertEquals("uchiha|1|2|3", ClientExtras.hud.board.get(0));
    }
}
