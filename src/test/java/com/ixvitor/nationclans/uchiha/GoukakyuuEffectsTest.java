/*
 * Follows one fireball cast from start to finish on a hosted server. Right after the request the
 * caster holds the seal pose. The projectile draws while it flies, and its burst near the target
 * plays sounds and shakes the camera. Everything clears once its time is over. Packets are then
 * fed directly to GoukakyuuEffects to check that shake is limited by distance and that a cancelled
 * shot id ignores later packets.
 */
package com.ixvitor.nationclans.uchiha;

import static com.ixvitor.nationclans.uchiha.VfxTestSupport.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.combat.CastFeedback;
import com.ixvitor.nationclans.combat.MsgCastRequest;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;

/** The fireball cast by a player: its seals pose the caster, it flies and bursts, a near burst shakes the camera. */
public class GoukakyuuEffectsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;

    @Before
    public void boot() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        // GoukakyuuEffects and TechniqueFeedback hold static state shared across tests, so both
        // are emptied before each run.
        GoukakyuuEffects.clear();
        TechniqueFeedback.clear();
    }

    @After
    public void quit() {
        host.quit();
    }

    @Test
    public void sealsFlightAndANearBurstThatShakesTheCamera() throws Exception {
        EntityPlayerMP ana = host.join("Ana");
        ClanManager.choose(ana, ClanManager.get("uchiha"));
        host.spawn("Alvo", 0.5, 64.0, 8.0);
        WorldClient.PLAYED.clear();
        CastFeedback.CHANNEL.sendToServer(new MsgCastRequest(1, "GOUKAKYUU"));
        host.tick(1);
        assertTrue(GoukakyuuEffects.posed(ana.func_145782_y()) && GoukakyuuEffects.poseMillis(ana.func_145782_y()) >= 0F);
        host.tick(10);
        Thread.sleep(20);
        assertTrue(frame(() -> GoukakyuuEffects.render(0F)) > 0);
        // After 11 ticks the ball is still in flight, so no shake has been applied yet.
        assertEquals(0F, UchihaCombatEffects.shake(), 0F);
        host.tick(20);
        assertTrue(WorldClient.PLAYED.contains("mob.ghast.fireball") && WorldClient.PLAYED.contains("random.explode"));
        assertTrue(UchihaCombatEffects.shake() > 0F);
        assertTrue(frame(() -> GoukakyuuEffects.render(0F)) > 0);
        // 1.3 s of wall time outlasts the burst, after which nothing draws and the caster is no
        // longer posed.
        Thread.sleep(1300);
        assertEquals(0, frame(() -> GoukakyuuEffects.render(0F)));
        assertFalse(GoukakyuuEffects.posed(ana.func_145782_y()));
        // a burst 40 blocks away is heard but not felt; a cancelled shot's late packets stay dropped
        TechniqueFeedback.clear();
        GoukakyuuEffects.receive(new MsgGoukakyuu(90, 77, 0, MsgGoukakyuu.IMPACT, 30, 40, 65, 0, 0, 0, 1, 20));
        assertEquals(0F, UchihaCombatEffects.shake(), 0F);
        // Shot 91 is cancelled first, so its MOVE that arrives afterwards must not bring back a
        // pose for caster 77, whose poseMillis stays -1.
        GoukakyuuEffects.receive(new MsgGoukakyuu(91, 77, 0, MsgGoukakyuu.CANCEL, 3, 2, 65, 0, 0, 0, 1, 0));
        GoukakyuuEffects.receive(new MsgGoukakyuu(91, 77, 0, MsgGoukakyuu.MOVE, 5, 2, 65, 0, 0, 0, 1, 2));
        assertEquals(-1F, GoukakyuuEffects.poseMillis(77), 0F);
    }
}
