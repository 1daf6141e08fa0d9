/*
 * Calls DBCFormBridge and DBCDamageBridge directly on a joined player whose DBC data comes from
 * ScriptDBCAddon: Ki, stamina and body values, custom forms, overlays in numbered slots, and DBC
 * damage passing through Forge hurt handlers. One test removes the two mod ids from
 * Loader.INSTALLED to check that the bridges answer 0, false or null without them; stop adds them
 * back before quitting because that set is static.
 */
package com.ixvitor.nationclans.abilities;

import static org.junit.Assert.*;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.integration.DBCDamageBridge;
import com.ixvitor.nationclans.integration.DBCFormBridge;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import kamkeel.npcdbc.scripted.DBCPlayerEvent;
import kamkeel.npcdbc.scripted.ScriptDBCAddon;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;

/** The DBC bridge on the CustomNPC+/DBC stand-in: stats, forms, overlays, DBC damage; nothing without the API. */
public class DbcBridgeTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Host host;
    private EntityPlayerMP ana;

    @Before public void start() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        ana = host.join("Ana");
    }

    @After public void stop() {
        Loader.INSTALLED.add("customnpcs");
        Loader.INSTALLED.add("jinryuujrmcore");
        host.quit();
    }

    @Test public void statsFormsAndOverlaysReachTheDbcData() {
        ScriptDBCAddon dbc = ScriptDBCAddon.of(ana);
        assertTrue(DBCFormBridge.isPresent(ana));
        assertTrue(DBCFormBridge.setKi(ana, 300));
        // A negative stamina is stored as 0, and the setter still reports success.
        assertTrue(DBCFormBridge.setStamina(ana, -5));
        assertEquals(300, dbc.ki);
        assertEquals(0, DBCFormBridge.getStamina(ana));
        assertEquals(1000, DBCFormBridge.getMaxKi(ana));
        dbc.body = 10;
        DBCFormBridge.restoreBody(ana);
        assertEquals(1000, dbc.body);
        // activate refuses a form until ensureForm has made it, and a second ensureForm of the
        // same name must not fail.
        assertFalse("an unknown custom form", DBCFormBridge.activate(ana, "Sharingan"));
        DBCFormBridge.ensureForm("Sharingan", 2.0F);
        DBCFormBridge.ensureForm("Sharingan", 5.0F);
        assertEquals("on", DBCFormBridge.toggle(ana, "Sharingan", "on", "off"));
        // isForm ignores case: "sharingan" matches the active "Sharingan".
        assertTrue(DBCFormBridge.isTransformed(ana) && DBCFormBridge.isForm(ana, "sharingan"));
        assertEquals("the form's multiplier counts", 200, DBCFormBridge.getStrength(ana));
        // revert with another form's name leaves the Sharingan on.
        DBCFormBridge.revert(ana, "Byakugan");
        assertTrue(DBCFormBridge.isTransformed(ana));
        // toggle returns its first text when it switches the form on and its second when it
        // switches it off.
        assertEquals("off", DBCFormBridge.toggle(ana, "Sharingan", "on", "off"));
        assertFalse(DBCFormBridge.isTransformed(ana));
        String legacy = "crow:outros/skinOverlay/Sharingan.png", premium = "crow:outros/skinOverlay/Rinnegan.png";
        // Only the first path counts as a legacy overlay; the second is handled by the premium
        // clear below.
        assertTrue(DBCFormBridge.isLegacyCrowOverlay(legacy) && !DBCFormBridge.isLegacyCrowOverlay(premium));
        assertTrue(DBCFormBridge.overlay(ana, 1, legacy, true) && DBCFormBridge.overlay(ana, 2, premium, true));
        // Taking off slot 2 with a different texture leaves slot 2's overlay in place.
        DBCFormBridge.overlay(ana, 2, legacy, false);
        assertNotNull("only the named overlay is taken off", dbc.overlays.get(2));
        // clearLegacyClanVisuals empties the legacy slot 1 and keeps the premium slot 2, which
        // clearPremiumOverlays then empties.
        DBCFormBridge.clearLegacyClanVisuals(ana);
        assertNull(dbc.overlays.get(1));
        assertNotNull(dbc.overlays.get(2));
        DBCFormBridge.clearPremiumOverlays(ana);
        assertNull(dbc.overlays.get(2));
    }

    @Test public void withoutTheApiEveryCallAnswersNothing() {
        Loader.INSTALLED.remove("jinryuujrmcore");
        assertEquals(0, DBCFormBridge.getKi(ana));
        assertFalse(DBCFormBridge.isPresent(ana));
        // With only customnpcs left, Ki reads 0 and isPresent is false, but overlays still work.
        assertTrue("CustomNPC+ alone still has overlays", DBCFormBridge.overlay(ana, 0, "crow:x.png", true));
        Loader.INSTALLED.remove("customnpcs");
        assertEquals(0, DBCFormBridge.getMaxKi(ana) + DBCFormBridge.getStamina(ana) + DBCFormBridge.getStrength(ana));
        assertFalse(DBCFormBridge.setKi(ana, 5) || DBCFormBridge.activate(ana, "Sharingan") || DBCFormBridge.isTransformed(ana)
                || DBCFormBridge.overlay(ana, 0, "crow:x.png", true));
        assertNull(DBCFormBridge.toggle(ana, "Sharingan", "on", "off"));
        // These three calls only need to return without throwing when neither mod is there.
        DBCFormBridge.ensureForm("Sharingan", 1.0F);
        DBCFormBridge.restoreBody(ana);
        DBCFormBridge.clearUchihaPreview(ana);
        assertFalse(DBCDamageBridge.handles(ana));
    }

    /** The mod's hurt handlers decide the DBC damage: here one that halves it and one that cancels hits by NPCs. */
    public static class Rules {
        /**
         * Cancels a hit whose source entity is an EntityLiving and halves every other.
         */
        @SubscribeEvent public void hurt(LivingHurtEvent e) {
            if (e.source.func_76346_g() instanceof EntityLiving) e.setCanceled(true);
            else e.ammount /= 2;
        }
    }

    @Test public void dbcDamageGoesThroughTheHurtHandlers() {
        // Clearing the bus leaves only the bridge and Rules listening, so every change to the
        // damage comes from Rules.
        MinecraftForge.EVENT_BUS.clear();
        DBCDamageBridge.register();
        MinecraftForge.EVENT_BUS.register(new Rules());
        assertTrue(DBCDamageBridge.handles(ana));
        DBCPlayerEvent.DamagedEvent byPlayer = new DBCPlayerEvent.DamagedEvent(ana, 80, DamageSource.func_76365_a(host.join("Bruno")));
        MinecraftForge.EVENT_BUS.post(byPlayer);
        // 80 from a player is halved to 40, and the cancelled NPC hit below comes back as 0, so
        // the bridge writes the hurt outcome into the DBC event.
        assertEquals(40F, byPlayer.getDamage(), 0);
        DBCPlayerEvent.DamagedEvent byNpc = new DBCPlayerEvent.DamagedEvent(ana, 80, DamageSource.func_76358_a(host.spawn("Alvo", null, null, null)));
        MinecraftForge.EVENT_BUS.post(byNpc);
        assertEquals(0F, byNpc.getDamage(), 0);
    }

    /** The damage DBC's event ends with, after the bridge. */
    public static class Dealt {
        /**
         * At LOWEST priority it runs after the other listeners and keeps the post count and the
         * final damage.
         */
        int posts;
        float damage;
        @SubscribeEvent(priority = EventPriority.LOWEST) public void dealt(DBCPlayerEvent.DamagedEvent e) { posts++; damage = e.getDamage(); }
    }

    @Test public void aHitOnADbcPlayerRunsTheClanRulesOnceThroughDbcsDamageEvent() {
        host.join("Carla");
        // The first player is staff, so these commands make the third player a rewarded hyuuga.
        host.chat("Ana", "/clan set Carla hyuuga");
        host.chat("Ana", "/clan reward Carla");
        Dealt dealt = new Dealt();
        MinecraftForge.EVENT_BUS.register(dealt);
        host.attack("Carla", "Ana", 5);
        // One post carrying 5.5, the 5 hit plus the 10% reward buff, shows the rules ran once; the
        // 14.5 left and a single 20 Ki drain agree.
        assertEquals(1, dealt.posts);
        assertEquals("the reward buff once: +10%", 5.5F, dealt.damage, 1e-4);
        assertEquals(20F - 5.5F, ana.func_110143_aJ(), 1e-4);
        assertEquals("Byakugan drained once", 980, ScriptDBCAddon.of(ana).ki);
    }
}
