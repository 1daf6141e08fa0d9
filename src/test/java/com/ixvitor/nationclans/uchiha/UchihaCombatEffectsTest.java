/*
 * Runs on a host with two joined players and sends MsgUchihaState messages through
 * UchihaClient.receive or straight into UchihaCombatEffects.receive. The effect field packs a
 * family base (CAST, AURA, SCENE) plus an index. Tier carries the stage, and millis carries a
 * duration or, for auras, flag bits. Checks read frame output, the caster's pose, camera shake,
 * recorded sounds and stored aura state. Susanoo stages come from the server's SusanooProgression
 * over ticks.
 */
package com.ixvitor.nationclans.uchiha;

import static com.ixvitor.nationclans.uchiha.VfxTestSupport.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvitor.nationclans.NationClans;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.After;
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
        // Bia stands 3 blocks from Ana along x, and one tick applies the move before the static
        // effect state is cleared.
        host.move("Bia", 3, 64, 0, null);
        host.tick(1);
        UchihaCombatEffects.clear();
        TechniqueFeedback.clear();
    }

    @After
    public void quit() {
        host.quit();
    }

    private static MsgUchihaState state(int entity, int effect, int tier, int millis, int target) {
        // Both boolean flags are passed as true, and effect, millis and target are set after
        // construction.
        MsgUchihaState m = new MsgUchihaState(entity, tier, true, true);
        m.effect = effect; m.millis = millis; m.target = target;
        return m;
    }

    /** A frame a moment later (effects fade in from nothing). */
    private static int world() throws InterruptedException {
        Thread.sleep(40);
        return frame(() -> UchihaCombatEffects.render(0F));
    }

    @Test
    public void techniqueDrawsForItsDurationAndAContactOnTheLocalPlayerShakesIt() throws Exception {
        // the cast: its volume, and the seal and sphere at the caster
        UchihaClient.receive(state(bia, MsgUchihaState.CAST + TechniqueFxStyle.CINDERS, TechniqueFxStyle.CAST, 300, -1));
        assertTrue(world() > 0 && frame(() -> UchihaSkillEffects.render(0F)) > 0);
        assertTrue(UchihaCombatEffects.posed(bia));
        WorldClient.PLAYED.clear();
        // The contact targets Ana, the local player, which is what brings the shake and the
        // recorded sound.
        UchihaClient.receive(state(bia, MsgUchihaState.CAST + TechniqueFxStyle.TALONS, TechniqueFxStyle.CONTACT, 300, ana));
        assertTrue(world() > 0);
        assertTrue(WorldClient.PLAYED.contains("mob.zombie.wood"));
        assertTrue(UchihaCombatEffects.shake() > 0F);
        // Once the 300 ms duration has passed, neither the combat volume nor the skill seal and
        // sphere draw anything.
        Thread.sleep(300);
        assertEquals(0, world() + frame(() -> UchihaSkillEffects.render(0F)));
        // effects of other kinds (scenes, unknown techniques) are not combat effects
        UchihaCombatEffects.receive(state(bia, MsgUchihaState.SCENE + 2, 1, 0, -1));
        // Index 15 past CAST is not a technique this renderer knows, so it is dropped just like
        // the scene.
        UchihaCombatEffects.receive(state(bia, MsgUchihaState.CAST + 15, 0, 300, -1));
        assertEquals(0, world());
    }

    @Test
    public void auraRisesStepsAndKeepsItsState() throws Exception {
        UchihaCombatEffects.receive(state(bia, MsgUchihaState.AURA + 2, 1, MsgUchihaState.AURA_HAS_NEXT, -1));
        assertTrue(UchihaCombatEffects.hasClanAura(bia) && UchihaCombatEffects.posed(bia));
        assertTrue(world() > 0);
        // a refresh of the same stage keeps it; a new stage rises from the one before
        UchihaCombatEffects.receive(state(bia, MsgUchihaState.AURA + 2, 1, MsgUchihaState.AURA_REFRESH, -1));
        // Raising the tier from 1 to 2 changes only the second value, so that is the current
        // stage. The third stays at 1, the stage it rises from, and the first is aura index 2.
        assertArrayEquals(new int[] { 2, 1, 1, 0 }, UchihaCombatEffects.auraState(bia));
        UchihaCombatEffects.receive(state(bia, MsgUchihaState.AURA + 2, 2, MsgUchihaState.AURA_REFRESH, -1));
        assertArrayEquals(new int[] { 2, 2, 1, 0 }, UchihaCombatEffects.auraState(bia));
        assertTrue(UchihaCombatEffects.pose(bia, 2, 0, 0F) < 0F);
    }

    @Test
    public void eachSusanooStageDrawsAndTheSusanooEnds() throws Exception {
        EntityPlayerMP player = host.player("Bia");
        SusanooProgression.begin(player, UchihaService.now(), 30000);
        for (int stage = 0; stage <= SusanooProgression.LAST; stage++) {
            // Each later stage waits delay(stage - 1) ms. Dividing by 50 ms per tick and adding
            // one tick lands just past that wait.
            if (stage > 0) host.tick(SusanooProgression.delay(stage - 1) / 50 + 1);
            else host.tick(1);
            assertEquals(stage, SusanooProgression.current(player));
            assertTrue(UchihaCombatEffects.hasGuardian(bia, host.mc.func_71386_F()));
            assertTrue("stage " + stage, world() > 0);
        }
        SusanooProgression.stop(player);
        host.tick(1);
        assertFalse(UchihaCombatEffects.hasGuardian(bia, host.mc.func_71386_F()));
        // The guardian fades out over time, so 600 ms of wall time passes before a frame is
        // expected to draw nothing.
        Thread.sleep(600);
        assertEquals(0, world());
    }
}
