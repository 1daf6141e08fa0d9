package com.ixvitor.nationclans.uchiha;

import static com.ixvitor.nationclans.uchiha.VfxTestSupport.bare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvitor.nationclans.NationClans;

import net.minecraft.client.multiplayer.WorldClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;

/** The fireball's seals pose its caster; its burst sounds, and shakes the camera only when near. */
public class GoukakyuuEffectsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;

    @Before
    public void boot() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        host.join("Ana");
        host.move("Ana", 0, 64, 0, null);
        GoukakyuuEffects.clear();
        TechniqueFeedback.clear();
    }

    @After
    public void quit() {
        host.quit();
    }

    private static MsgGoukakyuu event(int id, int event, double x) throws Exception {
        MsgGoukakyuu m = bare(MsgGoukakyuu.class);
        m.id = id; m.actor = 77; m.event = event; m.x = x; m.y = 65; m.dz = 1;
        return m;
    }

    @Test
    public void sealsPoseAndANearBurstShakesTheCamera() throws Exception {
        GoukakyuuEffects.receive(event(1, MsgGoukakyuu.SEALS, 40));
        assertTrue(GoukakyuuEffects.posed(77) && GoukakyuuEffects.poseMillis(77) >= 0);
        // a burst 40 blocks away is heard but not felt
        WorldClient.PLAYED.clear();
        GoukakyuuEffects.receive(event(1, MsgGoukakyuu.IMPACT, 40));
        assertTrue(WorldClient.PLAYED.contains("random.explode"));
        assertEquals(0F, UchihaCombatEffects.shake(), 0F);
        GoukakyuuEffects.receive(event(2, MsgGoukakyuu.IMPACT, 2));
        assertTrue(UchihaCombatEffects.shake() > 0F);
        // a cancelled shot is gone, and its late packets stay dropped
        GoukakyuuEffects.receive(event(3, MsgGoukakyuu.SEALS, 2));
        GoukakyuuEffects.receive(event(3, MsgGoukakyuu.CANCEL, 2));
        GoukakyuuEffects.receive(event(3, MsgGoukakyuu.MOVE, 2));
        assertEquals(-1F, GoukakyuuEffects.poseMillis(77), 0F);
        assertFalse(GoukakyuuEffects.posed(77));
    }
}
