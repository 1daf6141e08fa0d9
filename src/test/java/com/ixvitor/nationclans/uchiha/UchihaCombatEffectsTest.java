package com.ixvitor.nationclans.uchiha;

import static com.ixvitor.nationclans.uchiha.VfxTestSupport.bare;
import static com.ixvitor.nationclans.uchiha.VfxTestSupport.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvitor.nationclans.NationClans;

import net.minecraft.client.multiplayer.WorldClient;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;

/** Technique casts, clan auras and the Susanoo stages received, drawn and ended. */
public class UchihaCombatEffectsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;
    private int ana, bia;

    @Before
    public void boot() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        ana = host.join("Ana").func_145782_y();
        bia = host.join("Bia").func_145782_y();
        host.move("Bia", 3, 64, 0, null);
        host.tick(1);
        UchihaCombatEffects.clear();
        TechniqueFeedback.clear();
    }

    @After
    public void quit() {
        host.quit();
    }

    private static MsgUchihaState state(int entity, int effect, int tier, int millis, int target) throws Exception {
        MsgUchihaState m = bare(MsgUchihaState.class);
        m.entity = entity; m.effect = effect; m.tier = tier; m.millis = millis; m.target = target;
        return m;
    }

    /** A frame a moment later (effects fade in from nothing). */
    private static int world() throws InterruptedException {
        Thread.sleep(40);
        return frame(() -> UchihaCombatEffects.render(0F));
    }

    @Test
    public void techniqueDrawsForItsDurationAndAContactOnTheLocalPlayerShakesAndVeils() throws Exception {
        WorldClient.PLAYED.clear();
        UchihaCombatEffects.receive(state(bia, UchihaCombatEffects.CAST + TechniqueFxStyle.TALONS, TechniqueFxStyle.CONTACT, 300, ana));
        assertTrue(world() > 0);
        assertTrue(WorldClient.PLAYED.contains("mob.zombie.wood"));
        assertTrue(UchihaCombatEffects.shake() > 0F);
        Thread.sleep(300);
        assertEquals(0, world());
        // effects of other kinds (scenes, unknown techniques) are not combat effects
        UchihaCombatEffects.receive(state(bia, 4 + 2, 1, 0, -1));
        UchihaCombatEffects.receive(state(bia, UchihaCombatEffects.CAST + 15, 0, 300, -1));
        assertEquals(0, world());
    }

    @Test
    public void auraRisesStepsAndKeepsItsState() throws Exception {
        UchihaCombatEffects.receive(state(bia, UchihaCombatEffects.AURA + 2, 1, MsgUchihaState.AURA_HAS_NEXT, -1));
        assertTrue(UchihaCombatEffects.hasClanAura(bia) && UchihaCombatEffects.posed(bia));
        assertTrue(world() > 0);
        // a refresh of the same stage keeps it; a new stage rises from the one before
        UchihaCombatEffects.receive(state(bia, UchihaCombatEffects.AURA + 2, 1, MsgUchihaState.AURA_REFRESH, -1));
        assertArrayEquals(new int[] { 2, 1, 1, 0 }, UchihaCombatEffects.auraState(bia));
        UchihaCombatEffects.receive(state(bia, UchihaCombatEffects.AURA + 2, 2, MsgUchihaState.AURA_REFRESH, -1));
        assertArrayEquals(new int[] { 2, 2, 1, 0 }, UchihaCombatEffects.auraState(bia));
        assertTrue(UchihaCombatEffects.pose(bia, 2, 0, 0F) < 0F);
    }

    @Test
    public void eachSusanooStageDrawsAndTheSusanooEnds() throws Exception {
        // the rig's models are read by NarutoModelData (visuals part 1); without it the stages wait
        try {
            new NarutoModelData("/none.json");
        } catch (IllegalStateException e) {
            Assume.assumeNoException(e);
        }
        for (int stage = 0; stage < 5; stage++) {
            UchihaCombatEffects.receive(state(bia, UchihaCombatEffects.CAST + UchihaCombatEffects.GUARDIAN, stage, 5000, -1));
            assertTrue(UchihaCombatEffects.hasGuardian(bia, host.mc.func_71386_F()));
            assertTrue("stage " + stage, world() > 0);
        }
        UchihaCombatEffects.receive(state(bia, UchihaCombatEffects.CAST + UchihaCombatEffects.GUARDIAN, 4, 0, -1));
        assertFalse(UchihaCombatEffects.hasGuardian(bia, host.mc.func_71386_F()));
        Thread.sleep(600);
        assertEquals(0, world());
    }
}
