/*
 * Runs a hosted game in which a tier-3 uchiha player casts over the cast channel. The test then
 * reads what AbilityVfxClient draws, which caster it poses and which sounds the client world
 * recorded. Effects expire by wall-clock time, so the test sleeps rather than ticks to reach their
 * end. Messages are also fed straight into receive to check where effects are placed and that
 * effects from another dimension are dropped.
 */
package com.ixvitor.nationclans.uchiha;

import static com.ixvitor.nationclans.uchiha.VfxTestSupport.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.clans.ClanManager;
import com.ixvitor.nationclans.clans.PlayerDataStore;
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

/** Ability effects of the client's dimension draw at their caster or point until their time ends. */
public class AbilityVfxClientTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;

    @Before
    public void boot() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        // AbilityVfxClient keeps its effects in static state shared across tests, so each test
        // starts with it emptied.
        AbilityVfxClient.clear();
    }

    @After
    public void quit() {
        host.quit();
    }

    private static MsgAbilityVfx vfx(int kind, int stage, int dimension) {
        MsgAbilityVfx m = new MsgAbilityVfx();
        m.kind = kind; m.stage = stage; m.dimension = dimension; m.range = 1F;
        return m;
    }

    private static int world() throws InterruptedException {
        // Sleeps first so effects that fade in from nothing have risen above zero, then renders
        // one frame at partial tick 0.
        Thread.sleep(60);
        return frame(() -> AbilityVfxClient.render(0F));
    }

    @Test
    public void aClanAbilityDrawsAtItsCasterUntilItsTimeEnds() throws Exception {
        EntityPlayerMP ana = host.join("Ana");
        ClanManager.choose(ana, ClanManager.get("uchiha"));
        PlayerDataStore.get(ana.func_110124_au()).tier = 3;
        host.spawn("Alvo", 0.5, 64.0, 6.0);
        host.mc.field_71474_y.field_74320_O = 1;
        WorldClient.PLAYED.clear();
        CastFeedback.CHANNEL.sendToServer(new MsgCastRequest(1, "AMATERASU"));
        host.tick(1);
        assertTrue(world() > 0);
        int id = ana.func_145782_y();
        assertTrue(AbilityVfxClient.posed(id) && AbilityVfxClient.pose(id, 2, 0, 0F) < 0F);
        // After one tick, the sounds of kind 2 for both stage 0 and stage 1 must already have
        // played.
        assertTrue(WorldClient.PLAYED.contains(AbilityVfxCatalog.sound(2, 0)) && WorldClient.PLAYED.contains(AbilityVfxCatalog.sound(2, 1)));
        // Sleeping the full catalog duration of kind 2 ends the effect, so the next frame draws
        // nothing and the caster's pose is released.
        Thread.sleep(AbilityVfxCatalog.duration(2));
        assertEquals(0, world());
        assertFalse(AbilityVfxClient.posed(id));
        // a premium skill's impact and a path point draw where they are; another dimension's effect is not kept
        AbilityVfxClient.receive(vfx(12, MsgAbilityVfx.IMPACT, 0));
        AbilityVfxClient.receive(vfx(10, MsgAbilityVfx.POINT, 0));
        assertTrue(world() > 0);
        AbilityVfxClient.clear();
        AbilityVfxClient.receive(vfx(3, 0, -1));
        assertEquals(0, world());
    }
}
