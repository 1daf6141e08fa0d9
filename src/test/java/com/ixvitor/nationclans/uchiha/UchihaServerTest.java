/*
 * Runs the server side with players Ana and Bruno. Every message sent to a player is recorded by
 * swapping SimpleNetworkWrapper.LISTENER for one that also forwards to the previous listener. Chat
 * commands and ticks drive UchihaService, SusanooProgression, ClanTestService, ClanFormation and
 * AbilityVfxService. The tests read what each player received, filtered by name and message type,
 * along with the last Transcript line. A tick is 50 ms of game time, so seconds become ticks times
 * 20.
 */
package com.ixvitor.nationclans.uchiha;

import static org.junit.Assert.*;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.abilities.AbilityEngine;
import com.ixvitor.nationclans.abilities.Cooldowns;
import com.ixvitor.nationclans.clans.PlayerClanData;
import com.ixvitor.nationclans.clans.PlayerDataStore;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;
import host.Transcript;

/** The visuals from the console start, checked on what the server sends (decoded as each client reads it). */
public class UchihaServerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;
    private EntityPlayerMP ana, bruno;
    /** Messages sent: {player name, message}. */
    private final List<Object[]> sent = new ArrayList<Object[]>();

    @Before public void start() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        final SimpleNetworkWrapper.Listener shown = SimpleNetworkWrapper.LISTENER;
        // The replacement records {name, message} and then calls the saved listener, so normal
        // delivery still happens.
        SimpleNetworkWrapper.LISTENER = new SimpleNetworkWrapper.Listener() {
            public void sent(EntityPlayerMP to, IMessage m) { sent.add(new Object[] { to.func_70005_c_(), m }); shown.sent(to, m); }
        };
        ana = host.join("Ana");
        bruno = host.join("Bruno");
        // Joining sends its own messages and transcript lines, and clearing them afterwards leaves
        // only what each test causes.
        sent.clear();
        Transcript.clear();
    }

    @After public void stop() { host.quit(); }

    @SuppressWarnings("unchecked")
    private <T> List<T> to(String name, Class<T> type) {
        List<T> out = new ArrayList<T>();
        // Keeps the order of sending, so index 0 is the first matching message.
        for (Object[] s : sent) if (s[0].equals(name) && type.isInstance(s[1])) out.add((T) s[1]);
        return out;
    }

    /**
     * Fails on an empty transcript, so every caller runs a command first.
     */
    private String last() { return Transcript.lines().get(Transcript.lines().size() - 1); }

    @Test public void uchihaTestSendsTheStateAroundAndStopEndsIt() {
        host.chat("Ana", "/uchiha test 3");
        MsgUchihaState m = to("Bruno", MsgUchihaState.class).get(0);
        assertEquals(ana.func_145782_y(), m.entity);
        assertTrue(m.tier == 3 && m.active && m.animate && m.effect == MsgUchihaState.STATE && m.target == 2);
        // Ana herself also gets exactly one state.
        assertEquals(1, to("Ana", MsgUchihaState.class).size());
        assertTrue(UchihaService.testing(ana.func_110124_au()));
        sent.clear();
        host.chat("Ana", "/uchiha stop");
        m = to("Ana", MsgUchihaState.class).get(0);
        assertTrue(m.tier == 0 && !m.active && !m.animate);
        assertFalse(UchihaService.testing(ana.func_110124_au()));
        // Tier 4, a non-number, no arguments and an extra word after stop all print the same usage
        // line.
        for (String bad : new String[] { "/uchiha test 4", "/uchiha test x", "/uchiha", "/uchiha stop agora" }) {
            host.chat("Ana", bad);
            assertEquals("Ana > Usage: /uchiha test <1-3> | /uchiha stop", last());
        }
        // the preview ends by itself after 12 s of game time
        host.chat("Ana", "/uchiha test 1");
        // 12 s is 240 ticks, and one more tick makes sure the expiry check has run.
        host.tick(241);
        assertFalse(UchihaService.testing(ana.func_110124_au()));
    }

    @Test public void tickSendsClanStateOnChangeWithEvolutionOnlyUp() {
        host.tick(41); // past the login's delayed form revert, which needs the DBC bridge for clan players
        // Bruno's data is edited while Ana's copies are read, so these states reach other players.
        PlayerClanData d = PlayerDataStore.get(bruno.func_110124_au());
        d.clanId = "uchiha";
        d.tier = 1;
        // One tick is enough for the server to notice the changed clan data and send a state.
        host.tick(1);
        MsgUchihaState m = last(MsgUchihaState.STATE);
        assertTrue(m.entity == bruno.func_145782_y() && m.tier == 1 && m.active && !m.animate && m.target == 1);
        d.tier = 2;
        host.tick(1);
        // last(0) serves as the STATE lookup here. Rising to tier 2 animates, while dropping back
        // to 1 does not.
        assertTrue(last(0).tier == 2 && last(0).animate);
        d.tier = 1;
        host.tick(1);
        assertTrue(last(0).tier == 1 && !last(0).animate);
        d.tier = 4;
        host.tick(1);
        assertTrue(last(0).tier == 4 && last(0).target == 3); // eternal mangekyou
        m = last(MsgUchihaState.SPECIAL); // the awakening's special: QUEIMAR
        assertTrue(m.tier == 1 && m.active && m.animate);
        d.tier = 1;
        d.clanId = "hyuuga";
        host.tick(1);
        m = last(MsgUchihaState.SCENE + 2);
        assertTrue(m.tier == 1 && !m.animate && m.target == 4);
        sent.clear();
        // 60 ticks with nothing changed still resend the state, so it is refreshed over time as
        // well as on change.
        host.tick(60);
        assertNotNull(last(MsgUchihaState.SCENE + 2)); // refreshed without a change
    }

    /** The last state Ana got with that effect code. */
    private MsgUchihaState last(int effect) {
        MsgUchihaState out = null;
        for (MsgUchihaState m : to("Ana", MsgUchihaState.class)) if (m.effect == effect) out = m;
        return out;
    }

    @Test public void susanooStagesAdvanceWithTicksAndEnd() {
        host.chat("Ana", "/susanoo");
        assertEquals(0, SusanooProgression.current(ana));
        assertEquals("Ana > [action bar] Susanoo: Costelas (1/5, 30s)", last());
        // Stage 1 is due after 34 ticks, which is 1700 ms: it has not come at 33 and has come at
        // 34.
        host.tick(33);
        assertEquals(0, SusanooProgression.current(ana));
        host.tick(1);
        assertEquals(1, SusanooProgression.current(ana));
        // The later waits are 44, 54 and 64 ticks, each 10 longer than the last, reaching stage 4
        // after 196 ticks in all.
        host.tick(44 + 54 + 64);
        assertEquals(4, SusanooProgression.current(ana));
        int stages = 0;
        // stages only counts up when the effect matches and the tier equals the current count, so
        // five hits mean tiers 0 to 4 arrived in order.
        for (MsgUchihaState m : to("Bruno", MsgUchihaState.class))
            if (m.effect == MsgUchihaState.CAST + SusanooProgression.KIND && m.tier == stages++) assertTrue(m.millis > 0);
        assertEquals(5, stages);
        host.chat("Ana", "/susanoo");
        assertEquals("Ana > [NationClans] Susanoo no estagio 5/5. Use /susanoo parar para desfazer.", last());
        // 600 ticks are 30 s, and 196 have passed, so this reaches the end of the Susanoo.
        host.tick(600 - 196); // its 30 s are over
        assertEquals(-1, SusanooProgression.current(ana));
        assertEquals("Ana > [NationClans] Susanoo desfeito.", last());
        host.chat("Ana", "/susanoo");
        sent.clear();
        host.chat("Ana", "/susanoo parar");
        assertEquals(-1, SusanooProgression.current(ana));
        // Stopping sends millis 0 to the other player.
        assertEquals(0, to("Bruno", MsgUchihaState.class).get(0).millis);
        host.chat("Ana", "/susanoo ja");
        assertEquals("Ana > Usage: /susanoo [parar]", last());
    }

    @Test public void clanTestPreviewsWithFreeCooldownsAndEndsAfterItsTime() {
        UUID id = ana.func_110124_au();
        // A 600-tick cooldown is set before the preview, which frees it, and the preview's end
        // brings it back.
        Cooldowns.start(id, "BYAKUGAN", 600);
        host.chat("Ana", "/hyuugatest 2");
        MsgClanPreview p = to("Ana", MsgClanPreview.class).get(0);
        assertTrue(p.clan == 2 && p.tier == 2);
        assertTrue(Cooldowns.ready(id, "BYAKUGAN"));
        assertEquals("hyuuga", ClanTestService.clan(id, "x"));
        assertEquals(2, ClanTestService.tier(id, 0));
        // The preview lasts 1200 ticks, or 60 s: it is still on at 1199 and off at 1200.
        host.tick(1199);
        assertTrue(ClanTestService.testing(id));
        host.tick(1);
        assertFalse(ClanTestService.testing(id));
        p = to("Ana", MsgClanPreview.class).get(1);
        // The closing preview message carries clan 0 and tier 0.
        assertTrue(p.clan == 0 && p.tier == 0);
        assertFalse(Cooldowns.ready(id, "BYAKUGAN"));
        host.chat("Ana", "/uzumakitest 4");
        assertEquals("Ana > Usage: /uzumakitest <1-3|stop>", last());
        // a change of dimension ends it too
        host.chat("Ana", "/uzumakitest 1");
        // The last argument moves Ana to dimension -1, and one tick later the test is over.
        host.move("Ana", 0, 64, 0, -1);
        host.tick(1);
        assertFalse(ClanTestService.testing(id));
    }

    /** Whether Ana got an aura refresh. */
    private boolean refreshed() {
        // A refresh is any effect at or above the AURA base whose millis carries the AURA_REFRESH
        // bit.
        for (MsgUchihaState m : to("Ana", MsgUchihaState.class))
            if (m.effect >= MsgUchihaState.AURA && (m.millis & MsgUchihaState.AURA_REFRESH) != 0) return true;
        return false;
    }

    @Test public void clanTestHoldsItsFormWithTheAuraRefreshedAndItsEndIsNoEvolution() {
        host.tick(41); // past the login's delayed form revert
        UUID id = ana.func_110124_au();
        PlayerClanData d = PlayerDataStore.get(id);
        d.clanId = "uchiha";
        d.tier = 3;
        host.tick(1);
        host.chat("Ana", "/uchihatest 1");
        assertTrue(AbilityEngine.isFormActive(id));
        // ClanFormation reports tier 1 for the test form, although the stored tier is 3.
        assertEquals(1, ClanFormation.tier(id, 0));
        sent.clear();
        host.tick(20);
        assertTrue(refreshed()); // the form's upkeep keeps its aura up
        host.chat("Ana", "/uchihatest stop");
        host.tick(1);
        assertFalse(AbilityEngine.isFormActive(id));
        assertTrue(last(MsgUchihaState.STATE).tier == 3 && !last(MsgUchihaState.STATE).animate); // back to tier 3: no evolution scene
        sent.clear();
        host.tick(40);
        // With the form gone, nothing refreshes the aura over the next 40 ticks.
        assertFalse(refreshed());
    }

    @Test public void abilityVfxEmitsCastsPointsAndThrottledImpacts() {
        EntityLiving npc = host.spawn("Alvo", null, null, null);
        // The cast arrives as kind 4, stage 2 and range 1.5, and its duration of 20 ticks arrives
        // as 1000 ms.
        AbilityVfxService.emit(ana, 4, 20, npc, 2, 1.5);
        MsgAbilityVfx m = to("Bruno", MsgAbilityVfx.class).get(0);
        assertTrue(m.actor == ana.func_145782_y() && m.target == npc.func_145782_y() && m.kind == 4 && m.stage == 2
                && m.millis == 1000 && m.range == 1.5F && m.dimension == 0);
        AbilityVfxService.impact(ana, 4, npc);
        AbilityVfxService.impact(ana, 4, npc);
        AbilityVfxService.impact(ana, 5, npc);
        // With the cast, three impacts would make four messages. Only three arrive, so one
        // repeated impact of kind 4 is held back.
        assertEquals(3, to("Bruno", MsgAbilityVfx.class).size());
        assertEquals(MsgAbilityVfx.IMPACT, to("Bruno", MsgAbilityVfx.class).get(1).stage);
        AbilityVfxService.point(ana, 11, 2, 5, 1, 2, 3, -1, 1);
        m = to("Bruno", MsgAbilityVfx.class).get(3);
        // The point's stage is an offset from POINT, and its millis is sent as given rather than
        // converted from ticks.
        assertTrue(m.stage == MsgAbilityVfx.POINT + 2 && m.millis == 5 && m.x == 1 && m.z == 3);
    }
}
