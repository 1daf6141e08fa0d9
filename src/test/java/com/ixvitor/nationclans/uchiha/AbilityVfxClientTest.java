package com.ixvitor.nationclans.uchiha;

import static com.ixvitor.nationclans.uchiha.VfxTestSupport.bare;
import static com.ixvitor.nationclans.uchiha.VfxTestSupport.frame;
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

/** Ability effects of the client's dimension draw at their caster until their time ends. */
public class AbilityVfxClientTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;
    private int ana;

    @Before
    public void boot() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        ana = host.join("Ana").func_145782_y();
        host.mc.field_71474_y.field_74320_O = 1;
        AbilityVfxClient.clear();
    }

    @After
    public void quit() {
        host.quit();
    }

    private static MsgAbilityVfx vfx(int actor, int kind, int stage, int millis, int dimension) throws Exception {
        MsgAbilityVfx m = bare(MsgAbilityVfx.class);
        m.actor = actor; m.target = -1; m.kind = kind; m.stage = stage; m.millis = millis; m.dimension = dimension; m.range = 1F;
        return m;
    }

    private static int world() throws InterruptedException {
        Thread.sleep(60);
        return frame(() -> AbilityVfxClient.render(0F));
    }

    @Test
    public void castsAndImpactsDrawUntilTheirTimeEnds() throws Exception {
        WorldClient.PLAYED.clear();
        AbilityVfxClient.receive(vfx(ana, 1, 0, 400, 0));
        assertTrue(world() > 0);
        assertTrue(AbilityVfxClient.posed(ana) && AbilityVfxClient.pose(ana, 2, 0, 0F) < 0F);
        assertTrue(WorldClient.PLAYED.contains(AbilityVfxCatalog.sound(1, 0)));
        Thread.sleep(400);
        assertEquals(0, world());
        assertFalse(AbilityVfxClient.posed(ana));
        // a premium skill's impact and a path point draw where they are; another dimension's effect is not kept
        AbilityVfxClient.receive(vfx(ana, 12, AbilityVfxCatalog.IMPACT, 0, 0));
        AbilityVfxClient.receive(vfx(ana, 10, AbilityVfxCatalog.POINT, 1, 0));
        assertTrue(world() > 0);
        AbilityVfxClient.clear();
        AbilityVfxClient.receive(vfx(ana, 3, 0, 400, -1));
        assertEquals(0, world());
    }
}
