/*
 * Drives the clan abilities end to end through the Host: a player joins, is put in a clan at a
 * chosen tier, NPCs are spawned at set spots, and casts reach the server through the client
 * controller or as raw cast requests. A wrapped network listener records every server message, so
 * tests read back the newest MsgCastResult, MsgFormState or MsgGoukakyuu. Tests that change static
 * ClanConfig values restore them in a finally block so later tests see the defaults.
 */
package com.ixvitor.nationclans.abilities;

import static org.junit.Assert.*;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;
import com.ixvitor.nationclans.combat.CastFeedback;
import com.ixvitor.nationclans.combat.ClientCastController;
import com.ixvitor.nationclans.combat.MsgCastRequest;
import com.ixvitor.nationclans.combat.MsgCastResult;
import com.ixvitor.nationclans.common.ClanConfig;
import com.ixvitor.nationclans.network.MsgFormState;
import com.ixvitor.nationclans.network.MsgTransform;
import com.ixvitor.nationclans.network.NetworkHandler;
import com.ixvitor.nationclans.uchiha.ClanFormation;
import com.ixvitor.nationclans.uchiha.MsgGoukakyuu;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.util.ArrayList;
import java.util.List;

import kamkeel.npcdbc.scripted.ScriptDBCAddon;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;
import host.Transcript;

/**
 * The abilities through the host: a clan player, a spawned NPC, the client's cast requests.
 */
public class AbilitiesTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;
    private EntityPlayerMP ana;
    /**
     * Every message the server sends during a test, in sending order; filled by the listener set
     * in start.
     */
    private final List<IMessage> sent = new ArrayList<IMessage>();

    @Before public void start() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        ana = host.join("Ana");
        // The previous listener is kept and still called, so whatever it did keeps happening while
        // messages are recorded.
        final SimpleNetworkWrapper.Listener shown = SimpleNetworkWrapper.LISTENER;
        SimpleNetworkWrapper.LISTENER = new SimpleNetworkWrapper.Listener() {
            public void sent(EntityPlayerMP to, IMessage m) { sent.add(m); shown.sent(to, m); }
        };
    }

    @After public void stop() { host.quit(); }

    /**
     * Joins through ClanManager as a real choice would, then overwrites the tier so a test can
     * start at any tier without earning it.
     */
    private PlayerClanData clan(EntityPlayerMP p, String clan, int tier) {
        ClanManager.choose(p, ClanManager.get(clan));
        PlayerClanData d = PlayerDataStore.get(p.func_110124_au());
        d.tier = tier;
        return d;
    }

    private int ids = 100;

    /** A cast request as the client sends it, past the client's own cooldown check. */
    private MsgCastResult cast(String key) {
        // Sent straight on the channel, so only the server's checks decide; ids run 101, 102 and
        // so on.
        CastFeedback.CHANNEL.sendToServer(new MsgCastRequest(++ids, key));
        host.tick(1);
        return last(MsgCastResult.class);
    }

    private <T> T last(Class<T> type) {
        // Walks backwards so the newest message of that type wins; null if none was sent.
        for (int i = sent.size() - 1; i >= 0; i--) if (type.isInstance(sent.get(i))) return type.cast(sent.get(i));
        return null;
    }

    @Test public void anAbilityStrikesTheNpcInSightAndCoolsDown() {
        PlayerClanData d = clan(ana, "uchiha", 3);
        EntityLiving npc = host.spawn("Alvo", 0.5, 64.0, 6.0);
        ClientCastController.tick(host.mc);
        assertTrue(ClientCastController.request("amaterasu"));
        host.tick(1);
        MsgCastResult r = last(MsgCastResult.class);
        assertEquals(MsgCastResult.ACCEPTED, r.status);
        assertEquals("Amaterasu", r.name);
        // 60000 ms is the cooldown total, which fits the more than 58000 left on the slot and the
        // 59 or 60 seconds in the refusal.
        assertEquals(60000, r.total);
        assertEquals(8F, npc.func_110143_aJ(), 0);
        assertTrue(npc.func_70027_ad());
        ScriptDBCAddon dbc = ScriptDBCAddon.of(ana);
        // From a full 1000 each, the cast took 200 Ki and 100 stamina.
        assertEquals(800, dbc.ki);
        assertEquals(900, dbc.stamina);
        assertEquals(1, d.abilitiesUsed);
        assertTrue("the slot shows the cooldown", ClientCastController.left("AMATERASU") > 58000);
        // The uppercase key finds the cooldown started by the lowercase request, and the
        // controller refuses the press locally.
        assertFalse("a second press during the cooldown is not sent", ClientCastController.request("AMATERASU"));
        r = cast("AMATERASU");
        assertEquals(MsgCastResult.REJECTED, r.status);
        // The server refuses as well, and Ki stays at 800 because a refusal charges nothing.
        assertTrue(r.reason, r.reason.matches(".*Aguarde .*(59|60)s.*"));
        assertEquals(800, dbc.ki);
    }

    @Test public void checksRunInOrderTierCooldownCostTargetAndRefusalsPayNothing() {
        PlayerClanData d = clan(ana, "uchiha", 2);
        ScriptDBCAddon dbc = ScriptDBCAddon.of(ana);
        // Ki 100 is below the 200 cost, so each refusal shows which check comes first: tier 3
        // required, then the running cooldown, then Ki, then the missing target.
        dbc.ki = 100;
        assertTrue(cast("AMATERASU").reason.contains("exige o tier 3"));
        d.tier = 3;
        Cooldowns.start(ana.func_110124_au(), "AMATERASU", 30);
        assertTrue("the cooldown comes before the cost", cast("AMATERASU").reason.contains("Aguarde"));
        // A 0-second cooldown is how the test clears it.
        Cooldowns.start(ana.func_110124_au(), "AMATERASU", 0);
        assertTrue(cast("AMATERASU").reason.contains("Ki insuficiente"));
        dbc.ki = 1000;
        assertTrue("nobody in sight", cast("AMATERASU").reason.contains("Nenhum alvo"));
        assertTrue(cast("DODGE").reason.contains("passiva"));
        // None of the refusals charged Ki or stamina, left the cooldown running or counted a use.
        assertEquals(1000, dbc.ki);
        assertEquals(1000, dbc.stamina);
        assertTrue(Cooldowns.ready(ana.func_110124_au(), "AMATERASU"));
        assertEquals(0, d.abilitiesUsed);
        // A multiplier of 0.5 halves the 200 Ki cost to 100, so 1000 drops to 900.
        ClanConfig.costMultiplier = 0.5;
        try {
            host.spawn("Alvo", 0.5, 64.0, 6.0);
            assertEquals(MsgCastResult.ACCEPTED, cast("AMATERASU").status);
            assertEquals("half the cost", 900, dbc.ki);
        } finally {
            ClanConfig.costMultiplier = 1.0;
        }
    }

    @Test public void theFormKeyTransformsAndKiDrainsEachSecondUntilTheFormEnds() {
        clan(ana, "hyuuga", 2);
        ScriptDBCAddon dbc = ScriptDBCAddon.of(ana);
        host.tick(41); // past the login's delayed form revert
        NetworkHandler.CHANNEL.sendToServer(new MsgTransform());
        host.tick(1);
        assertTrue(AbilityEngine.isFormActive(ana.func_110124_au()));
        assertEquals("Byakugan", dbc.form.getName());
        // The form drains 20 Ki every 20 ticks: 1000, 980, 960.
        host.tick(20);
        assertEquals(980, dbc.ki);
        host.tick(20);
        assertEquals(960, dbc.ki);
        // With 15 Ki, less than the 20 due, the next drain ends the form instead of charging,
        // reverts the DBC form and leaves the 15.
        dbc.ki = 15;
        host.tick(20);
        assertFalse(AbilityEngine.isFormActive(ana.func_110124_au()));
        assertNull("the DBC form reverted", dbc.form);
        assertEquals(15, dbc.ki);
    }

    @Test public void aDeathInTheFormEndsItOnTheClientToo() {
        clan(ana, "hyuuga", 2);
        host.tick(41); // past the login's delayed form revert
        NetworkHandler.CHANNEL.sendToServer(new MsgTransform());
        host.tick(1);
        assertTrue(last(MsgFormState.class).active);
        host.join("Bruno");
        // The 1000 hit kills the transformed player, and the respawn sends a MsgFormState with
        // active false.
        host.attack("Bruno", "Ana", 1000);
        assertFalse("the respawn takes the client out of form mode", last(MsgFormState.class).active);
        assertEquals("the next form key starts from the first form", 0, ClanFormation.tier(ana.func_110124_au(), 0));
    }

    @Test public void aManualAbilityFiresOnTheNextAttackOrExpires() {
        clan(ana, "uchiha", 2);
        EntityLiving npc = host.spawn("Alvo", null, null, null);
        // GENJUTSU is accepted now but waits for the caster's next attack instead of striking at
        // once.
        assertEquals(MsgCastResult.ACCEPTED, cast("GENJUTSU").status);
        host.tick(5);
        host.attack("Ana", "Alvo", 5);
        // 20 minus a 5 hit raised by 20% (6) leaves 14; the second 5 hit gets no bonus, 14 to 9.
        assertEquals("the hit and its 20% bonus", 14F, npc.func_110143_aJ(), 1e-4);
        assertTrue("held in the genjutsu", npc.func_70644_a(Potion.field_76421_d));
        host.attack("Ana", "Alvo", 5);
        assertEquals("fired once", 9F, npc.func_110143_aJ(), 1e-4);
        EntityPlayerMP bruno = host.join("Bruno");
        clan(bruno, "uzumaki", 2);
        // A 0-second window lets the CHAINS queued straight through CastFeedback expire within the
        // two ticks; the finally puts back 5.
        ClanConfig.abilityWindowSeconds = 0;
        try {
            MsgCastRequest chains = new MsgCastRequest(1, "CHAINS");
            CastFeedback.enqueue(bruno, chains.id, chains.key);
            host.tick(2);
        } finally {
            ClanConfig.abilityWindowSeconds = 5;
        }
        host.attack("Bruno", "Alvo", 1);
        // The expired ability adds nothing: the 1 hit takes 9 to 8, and the caster is told on the
        // action bar.
        assertEquals("expired: no bonus", 8F, npc.func_110143_aJ(), 1e-4);
        assertTrue(Transcript.lines().contains("Bruno > [action bar] Correntes de Chakra expirou sem acertar ninguem."));
    }

    @Test public void passivesActInCombatButNeverAgainstClanMates() {
        clan(ana, "uchiha", 1);
        // A dodge_chance of 1.0 on the first Uchiha form makes the first hit a certain dodge.
        ClanManager.get("uchiha").forms.get(0).stats.addProperty("dodge_chance", 1.0);
        EntityLiving npc = host.spawn("Alvo", null, null, null);
        assertFalse("read and dodged", host.attack("Alvo", "Ana", 4));
        // The second hit lands because the dodge starts a react cooldown, so passiveTriggers reads
        // 1.
        assertTrue("the react cooldown lets the next one in", host.attack("Alvo", "Ana", 4));
        assertEquals(1, PlayerDataStore.get(ana.func_110124_au()).passiveTriggers);
        EntityPlayerMP bruno = host.join("Bruno"), carla = host.join("Carla");
        clan(bruno, "uzumaki", 1);
        clan(carla, "hyuuga", 1);
        bruno.func_70606_j(12);
        // The NPC's 7 leaves the uzumaki player low, and the 1 hit back takes the NPC from 20 to
        // 19 with no bonus while berserk_desde_tier1 is off.
        host.attack("Alvo", "Bruno", 7);
        host.attack("Bruno", "Alvo", 1);
        assertEquals("no berserk at tier 1 while berserk_desde_tier1 is false", 19F, npc.func_110143_aJ(), 1e-4);
        com.ixvitor.nationclans.extra.ExtraConfig.DATA.berserk_desde_tier1 = true;
        host.attack("Alvo", "Bruno", 1);
        host.attack("Bruno", "Alvo", 10);
        // With the flag on, the 10 hit gains 15% to 11.5, so 19 becomes 7.5.
        assertEquals("berserk below 30% health: +15%", 19F - 11.5F, npc.func_110143_aJ(), 1e-4);
        ScriptDBCAddon anaDbc = ScriptDBCAddon.of(ana);
        host.attack("Carla", "Ana", 1);
        // A hyuuga hit on a player of another clan drains 2% of 1000 Ki, which is 20.
        assertEquals("Byakugan drains 2% of the max Ki", 980, anaDbc.ki);
        EntityPlayerMP dani = host.join("Dani");
        clan(dani, "hyuuga", 1);
        host.attack("Carla", "Dani", 1);
        // A hit on a fellow hyuuga drains nothing, and the attacker's passiveTriggers stays at 1.
        assertEquals(1000, ScriptDBCAddon.of(dani).ki);
        assertEquals(1, PlayerDataStore.get(carla.func_110124_au()).passiveTriggers);
    }

    @Test public void goukakyuuFliesAndBurnsTheNpc() {
        clan(ana, "uchiha", 1);
        EntityLiving npc = host.spawn("Alvo", 0.5, 64.0, 8.0);
        npc.setMaxHealth(40);
        MsgCastResult r = cast("GOUKAKYUU");
        assertEquals(MsgCastResult.ACCEPTED, r.status);
        // Goukakyuu has a 12000 ms cooldown and costs 150 Ki, 1000 to 850; 30 ticks later the NPC
        // is down 18 of its 40 and burning.
        assertEquals(12000, r.total);
        assertEquals(850, ScriptDBCAddon.of(ana).ki);
        host.tick(30);
        assertEquals(22F, npc.func_110143_aJ(), 1e-4);
        assertTrue(npc.func_70027_ad());
        List<Integer> events = new ArrayList<Integer>();
        // Collects each event kind once, in first-sent order, so the list proves the sequence
        // seals, launch, move, impact.
        for (IMessage m : sent) if (m instanceof MsgGoukakyuu && !events.contains(((MsgGoukakyuu) m).event)) events.add(((MsgGoukakyuu) m).event);
        assertEquals(java.util.Arrays.asList(MsgGoukakyuu.SEALS, MsgGoukakyuu.LAUNCH, MsgGoukakyuu.MOVE, MsgGoukakyuu.IMPACT), events);
    }

    @Test public void cooldownsAreKeptAcrossRelogs() throws Exception {
        Cooldowns.start(ana.func_110124_au(), "KAITEN", 45);
        host.leave("Ana");
        // After leaving, the in-memory cooldown is gone, but the player's JSON file still holds
        // KAITEN.
        assertTrue(Cooldowns.ready(ana.func_110124_au(), "KAITEN"));
        assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(tmp.getRoot(),
                "world/NationClans/players/" + ana.func_110124_au() + ".json").toPath()), "UTF-8").contains("KAITEN"));
        ana = host.join("Ana");
        // Rejoining loads it back with more than 43 of the 45 seconds left, and the snapshot holds
        // only that running cooldown.
        assertTrue(Cooldowns.left(ana.func_110124_au(), "KAITEN") > 43);
        assertEquals("a running cooldown only", 1, Cooldowns.snapshot(ana.func_110124_au()).size());
    }
}
