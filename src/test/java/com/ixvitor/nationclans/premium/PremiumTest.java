/*
 * Tests the premium forms through the /poder and /poderadmin commands, the cast request protocol
 * and the PremiumClientState mirror. Forms are owned through a permission node or an admin grant
 * stored in persisted NBT. A form must be switched on before its three skill slots can be used.
 * Each cast pays Ki, and the slot cooldown and the global cooldown are checked, with damage scaled
 * by ChakraDamage and the target kind. Death, logout and forbidden dimensions switch forms off.
 * PremiumConfig holds static values, so the after-hook puts back those a test changes.
 */
package com.ixvitor.nationclans.premium;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvitor.nationclans.NationClans;
import com.ixvitor.nationclans.client.PremiumClientState;
import com.ixvitor.nationclans.combat.CastFeedback;
import com.ixvitor.nationclans.combat.ClientCastController;
import com.ixvitor.nationclans.combat.MsgCastRequest;
import com.ixvitor.nationclans.combat.MsgCastResult;
import com.ixvitor.nationclans.integration.DBCFormBridge;
import com.ixvitor.nationclans.util.TextUtil;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.Host;
import host.Transcript;

/** /poder, the premium admin command, ownership, skills and the state the client receives. */
public class PremiumTest {
    /**
     * Each test gets its own folder for the host's world and config, including premium.json.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * A fresh host per test, with ana as staff and bia as a plain player.
     */
    private Host host;
    private EntityPlayerMP ana, bia;

    /** Ana is the local client and the staff (operator); Bia is a plain player. */
    @Before
    public void boot() throws Exception {
        host = new Host(tmp.getRoot(), NationClans.class.getName());
        ana = host.join("Ana");
        bia = host.join("Bia");
    }

    /** The config values the tests change go back to the defaults. */
    @After
    public void quit() {
        host.quit();
        // PremiumConfig fields are static and outlive the host, so each value a test may change is
        // reset here. Otherwise the next test would inherit it.
        PremiumConfig.pvpScale = 1.0;
        PremiumConfig.pveScale = 1.6;
        PremiumConfig.globalCooldownMillis = 1200;
        PremiumConfig.allowAllDimensions = true;
        PremiumConfig.cooldowns = new int[] { 14, 18, 40 };
        PremiumConfig.energyCosts = new int[] { 150, 250, 600 };
    }

    /** What the player was told after typing the line, one line each. */
    private String say(String who, String line) {
        // The transcript is cleared first, so only the replies to this line are returned, joined
        // with newlines.
        Transcript.clear();
        host.chat(who, line);
        StringBuilder told = new StringBuilder();
        for (String l : Transcript.lines()) if (l.startsWith(who + " > ")) told.append(told.length() > 0 ? "\n" : "").append(l);
        return told.toString();
    }

    private EntityLiving npc(String name, double x, double z, float health) {
        // Spawns at height 64, then sets the max health the damage checks start from.
        EntityLiving npc = host.spawn(name, x, 64.0, z);
        npc.setMaxHealth(health);
        return npc;
    }

    @Test
    public void refusedUntilGivenThenSwitchedOnUsedAndEnded() {
        // Before any grant, Ana, although staff, owns no form and is refused.
        assertTrue(say("Ana", "/poder status").endsWith("Voce nao possui nenhuma forma premium."));
        assertTrue(say("Ana", "/poder rinnegan 1").endsWith("Voce nao possui a forma Rinnegan."));
        assertFalse(PremiumService.hasActive(ana));
        assertTrue(say("Ana", "/poderadmin dar Ana rinnegan").contains("Rinnegan dado a Ana"));
        assertTrue(say("Ana", "/poder rinnegan").contains("Rinnegan ativado"));
        EntityLiving npc = npc("Alvo", 3.5, 0.5, 1000);
        // The client's own path: the first skill key of the selected form types /poder rinnegan 1.
        assertEquals("PREMIUM_rinnegan_0", PremiumClientState.forms().get(0).abilityKey);
        // The client path is used here: use sends the request, and pump delivers it and the reply.
        Transcript.clear();
        PremiumClientState.use("PREMIUM_rinnegan_0");
        host.pump();
        assertTrue(Transcript.lines().toString(), Transcript.lines().contains("Ana > [NationClans] Shinra Tensei! Recarga: 14s"));
        // The NPC at +x is thrown along +x and upward and takes damage.
        assertTrue(npc.field_70159_w > 1 && npc.field_70181_x > 0 && npc.func_110143_aJ() < 1000);
        assertTrue(say("Ana", "/poder rinnegan 1").endsWith("Shinra Tensei em recarga: 14s"));
        // After the cast, the client mirror shows ownership and active state 1, the first form
        // selected, a 14 s cooldown (cooldowns[0]) and 1000 - 150 = 850 energy.
        assertEquals(1, PremiumClientState.owned);
        assertEquals(1, PremiumClientState.active);
        assertEquals(0, PremiumClientState.selected);
        assertEquals(14, PremiumClientState.left("PREMIUM_rinnegan_0"));
        assertEquals(850, PremiumClientState.energy);
        assertTrue(say("Ana", "/poder normal").endsWith("Voce voltou ao normal."));
        assertFalse(PremiumService.hasActive(ana));
        assertEquals(0, PremiumClientState.active);
        // After normal, the active state clears and selected drops to -1.
        assertEquals(-1, PremiumClientState.selected);
    }

    @Test
    public void ownedOnlyThroughThePermissionNodeOrTheAdminGrant() {
        // Being staff does not give the Rinnegan permission node.
        assertFalse(PremiumPermissions.has(ana, PremiumForm.RINNEGAN.permission()));
        // An admin grant stores a kurama flag in the persisted NationClansPremium compound, and
        // modo_kurama is accepted as the form name.
        PremiumService.grant(bia, PremiumForm.KURAMA, true);
        assertTrue(bia.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG).func_74775_l("NationClansPremium").func_74767_n("kurama"));
        assertTrue(say("Bia", "/poder modo_kurama").contains("Modo Kurama ativado"));
        assertTrue(say("Bia", "/poder tenseigan").endsWith("Voce nao possui a forma Tenseigan."));
        // Taking the form away also switches it off.
        assertTrue(say("Ana", "/poderadmin tirar Bia kurama").contains("Modo Kurama retirado de Bia"));
        assertFalse(PremiumService.hasActive(bia));
        assertTrue(say("Bia", "/poder kurama").endsWith("Voce nao possui a forma Modo Kurama."));
    }

    @Test
    public void adminCommandIsStaffOnlyWithUsageErrorsAndReload() throws Exception {
        // A plain player lacks permission; missing arguments print the usage; an unknown form
        // lists the known ones; an offline name is not found.
        assertTrue(say("Bia", "/poderadmin dar Bia rinnegan").contains("do not have permission"));
        assertEquals("Ana > Usage: /poderadmin <dar|tirar> <jogador> <forma> | recarregar", say("Ana", "/poderadmin dar Bia"));
        assertTrue(say("Ana", "/poderadmin dar Bia sharingan").endsWith("Forma desconhecida: sharingan (rinnegan, tenseigan, kurama)"));
        assertTrue(say("Ana", "/poderadmin dar Caio rinnegan").endsWith("That player cannot be found"));
        // The file sets three cooldowns but only one energy cost. After reload, the cooldowns are
        // replaced in full, while the energy costs change only in the first slot and keep 250 and
        // 600 for the other two.
        FileWriter w = new FileWriter(new File(tmp.getRoot(), "config/NationClans/premium.json"));
        w.write("{\"cooldowns\": [5, 6, 7], \"energy_costs\": [10]}");
        w.close();
        assertTrue(say("Ana", "/poderadmin recarregar").endsWith("Configuracao premium recarregada."));
        assertArrayEquals(new int[] { 5, 6, 7 }, PremiumConfig.cooldowns);
        assertArrayEquals(new int[] { 10, 250, 600 }, PremiumConfig.energyCosts);
    }

    @Test
    public void castRequestsOfTheHudAreAnsweredThroughTheCastProtocol() {
        // Only MsgCastResult replies with an id above 0 are recorded, i.e. answers to a request.
        // Every message still reaches the previous listener.
        final List<MsgCastResult> answers = new ArrayList<MsgCastResult>();
        final SimpleNetworkWrapper.Listener shown = SimpleNetworkWrapper.LISTENER;
        SimpleNetworkWrapper.LISTENER = new SimpleNetworkWrapper.Listener() {
            public void sent(EntityPlayerMP to, IMessage m) {
                if (m instanceof MsgCastResult && ((MsgCastResult) m).id > 0) answers.add((MsgCastResult) m);
                shown.sent(to, m);
            }
        };
        PremiumService.grant(ana, PremiumForm.RINNEGAN, true);
        say("Ana", "/poder rinnegan");
        // Request 1 for PREMIUM_2 has no target in sight, so it is rejected with that reason.
        CastFeedback.CHANNEL.sendToServer(new MsgCastRequest(1, "PREMIUM_2"));
        host.tick(1);
        assertEquals(MsgCastResult.REJECTED, answers.get(0).status);
        assertEquals("Nenhum alvo na mira.", TextUtil.strip(answers.get(0).reason));
        // Request 2 for PREMIUM_1 is accepted as Shinra Tensei with a 14000 ms slot cooldown and
        // the 1200 ms global one, which the client controller starts counting.
        CastFeedback.CHANNEL.sendToServer(new MsgCastRequest(2, "PREMIUM_1"));
        host.tick(1);
        MsgCastResult accepted = answers.get(1);
        assertEquals(MsgCastResult.ACCEPTED, accepted.status);
        assertEquals("Shinra Tensei", accepted.name);
        assertEquals(14000, accepted.total);
        assertEquals(1200, accepted.global);
        assertTrue(ClientCastController.left("PREMIUM_1") > 13000);
    }

    @Test
    public void skillsRestoreDrainLandLaterAndStopInForbiddenDimensions() {
        PremiumService.grant(ana, PremiumForm.TENSEIGAN, true);
        PremiumService.grant(ana, PremiumForm.KURAMA, true);
        // A zero global cooldown lets several skills run back to back.
        PremiumConfig.globalCooldownMillis = 0;
        say("Ana", "/poder tenseigan");
        ana.func_70606_j(4);
        DBCFormBridge.setKi(ana, 650);
        // Reencarnacao Dourada: full health and 30 % of the max Ki back, then its 600 Ki paid.
        assertTrue(say("Ana", "/poder tenseigan 3").contains("Reencarnacao Dourada!"));
        assertEquals(20, ana.func_110143_aJ(), 0.01);
        // Ki goes from 650, up by 30 % of the 1000 maximum, then down by the 600 cost: 650 + 300 -
        // 600 = 350.
        assertEquals(650 + 300 - 600, DBCFormBridge.getKi(ana));
        // Garras de Chakra: the aimed player (Ana looks along +z) loses 10 % of her Ki.
        say("Ana", "/poder kurama");
        // Bia stands 3 blocks along +z, where Ana looks; with pvpScale 0, only her Ki loss of 1000
        // to 900 is checked.
        bia.func_70012_b(0.5, 64, 3.5, 0, 0);
        PremiumConfig.pvpScale = 0;
        assertTrue(say("Ana", "/poder kurama 1").contains("Garras de Chakra!"));
        assertEquals(900, DBCFormBridge.getKi(bia));
        // Corte Lunar cuts the aimed NPC; Chibaku Tensei lands on it two seconds later.
        PremiumService.grant(ana, PremiumForm.RINNEGAN, true);
        DBCFormBridge.setKi(ana, 1000);
        // Bia is moved away along x, so the NPC at z 10.5 becomes the aimed target.
        bia.func_70012_b(30, 64, 0.5, 0, 0);
        EntityLiving npc = npc("Alvo", 0.5, 10.5, 5000);
        say("Ana", "/poder tenseigan 1");
        float cut = npc.func_110143_aJ();
        assertTrue(cut < 5000);
        say("Ana", "/poder rinnegan");
        say("Ana", "/poder rinnegan 3");
        // Chibaku Tensei lands 40 ticks after the cast: at 39 ticks the health still equals the
        // value after the cut, and at 40 it drops.
        host.tick(39);
        assertEquals(cut, npc.func_110143_aJ(), 0);
        host.tick(1);
        assertTrue(npc.func_110143_aJ() < cut);
        // Moving to dimension -1 while only the configured dimensions are allowed switches the
        // form off and refuses new activations.
        PremiumConfig.allowAllDimensions = false;
        host.move("Ana", 0.5, 64, 0.5, -1);
        assertFalse(PremiumService.hasActive(ana));
        assertTrue(say("Ana", "/poder kurama").endsWith("Poderes premium nao podem ser usados nesta dimensao."));
    }

    @Test
    public void stateFollowsDeathRespawnAndRelog() {
        PremiumService.grant(ana, PremiumForm.RINNEGAN, true);
        PremiumService.grant(ana, PremiumForm.TENSEIGAN, true);
        say("Ana", "/poder rinnegan");
        say("Ana", "/poder tenseigan");
        // owned and active read as bit sets: Rinnegan alone gave 1 earlier, and adding Tenseigan
        // gives 3. selected is 1 because Tenseigan was switched on last.
        assertEquals(3, PremiumClientState.owned);
        assertEquals(3, PremiumClientState.active);
        assertEquals(1, PremiumClientState.selected);
        assertEquals(2, PremiumService.visualKind(ana));
        assertEquals(1000, PremiumClientState.maxKi);
        assertArrayEquals(new int[] { 14, 18, 40 }, PremiumClientState.duration);
        // A hit of 50 kills Ana at 20 health; after a tick, her active forms are off but ownership
        // stays 3.
        host.attack("Bia", "Ana", 50);
        host.tick(1);
        assertFalse(PremiumService.hasActive(ana));
        assertEquals(0, PremiumClientState.active);
        assertEquals(3, PremiumClientState.owned);
        PremiumService.grant(bia, PremiumForm.RINNEGAN, true);
        say("Bia", "/poder rinnegan");
        // Logging out also switches Bia's form off.
        host.leave("Bia");
        assertFalse(PremiumService.hasActive(bia));
    }

    @Test
    public void slotCooldownsComeBeforeTheGlobalOneAndKiIsPaid() throws Exception {
        PremiumService.grant(ana, PremiumForm.RINNEGAN, true);
        say("Ana", "/poder rinnegan");
        EntityLiving npc = npc("Alvo", 0.5, 6.5, 1000);
        // With a 300 ms global cooldown, slot 2 right after slot 1 reports the global wait,
        // rounded up to 1 s. Slot 1 itself reports its own 14 s instead.
        PremiumConfig.globalCooldownMillis = 300;
        assertTrue(say("Ana", "/poder rinnegan 1").contains("Shinra Tensei!"));
        assertTrue(say("Ana", "/poder rinnegan 2").endsWith("Bansho Tenin em recarga: 1s"));
        assertTrue(say("Ana", "/poder rinnegan 1").endsWith("Shinra Tensei em recarga: 14s"));
        // Waiting past the 300 ms global cooldown lets slot 2 fire.
        Thread.sleep(350);
        // Bansho Tenin: the NPC Ana looks at (along +z) is pulled towards her.
        assertTrue(say("Ana", "/poder rinnegan 2").contains("Bansho Tenin!"));
        host.tick(1);
        assertTrue(npc.field_70179_y < 0);
        assertTrue(say("Ana", "/poder rinnegan 2").endsWith("Bansho Tenin em recarga: 18s"));
        // Ki paid so far: 150 for Shinra Tensei plus 250 for Bansho Tenin, from 1000.
        assertEquals(1000 - 150 - 250, DBCFormBridge.getKi(ana));
        DBCFormBridge.setKi(ana, 100);
        Thread.sleep(350);
        // With 100 Ki, Chibaku Tensei's 600 cost is refused.
        assertTrue(say("Ana", "/poder rinnegan 3").endsWith("Ki insuficiente para Chibaku Tensei (600)."));
    }

    @Test
    public void damageScalesWithChakraStrengthAndTarget() {
        // The multiplier is 1.0 for zero or negative Ki, 1.5 at 9000, and capped at 3.0.
        assertEquals(1.0, ChakraDamage.multiplier(-5), 0);
        assertEquals(1.0, ChakraDamage.multiplier(0), 0);
        assertEquals(1.5, ChakraDamage.multiplier(9000), 1e-9);
        assertEquals(3.0, ChakraDamage.multiplier(Integer.MAX_VALUE), 0);
        PremiumService.grant(ana, PremiumForm.RINNEGAN, true);
        say("Ana", "/poder rinnegan");
        EntityLiving npc = npc("Alvo", 3.5, 0.5, 1000);
        bia.func_70012_b(-2.5, 64, 0.5, 0, 0);
        PremiumConfig.pvpScale = 0.05;
        PremiumConfig.pveScale = 0.5;
        say("Ana", "/poder rinnegan 1");
        // coefficient 1.0 x (10 + strength 100) x multiplier(max Ki 1000) x the target's scale
        double base = 110 * ChakraDamage.multiplier(1000);
        // The same base hits both targets, scaled by pveScale 0.5 for the NPC and pvpScale 0.05
        // for Bia.
        assertEquals(1000 - base * 0.5, npc.func_110143_aJ(), 0.01);
        assertEquals(20 - base * 0.05, bia.func_110143_aJ(), 0.01);
    }

    @Test
    public void formsAndSlotsParse() {
        PremiumService.grant(ana, PremiumForm.KURAMA, true);
        // find takes the display name and is case-insensitive.
        assertEquals(PremiumForm.KURAMA, PremiumForm.find("Modo Kurama"));
        assertEquals(PremiumForm.RINNEGAN, PremiumForm.find("RINNEGAN"));
        // The slot must be a single whole number from 1 to 3, and an unknown form prints the
        // usage.
        for (String bad : new String[] { "0", "4", "x", "1 2" })
            assertTrue(bad, say("Ana", "/poder kurama " + bad).startsWith("Ana > Usage: /poder"));
        assertTrue(say("Ana", "/poder byakugan").startsWith("Ana > Usage: /poder"));
        // A skill of a form that is owned but not switched on asks to switch it on first.
        assertTrue(say("Ana", "/poder MODO_KURAMA 3").endsWith("Ative Modo Kurama primeiro: /poder kurama"));
        assertEquals(2, PremiumClientState.slot("PREMIUM_kurama_2"));
        // Tab completion matches form names by prefix regardless of case, and offers slots 1 to 3
        // after a form.
        assertEquals(Arrays.asList("rinnegan"), host.server.func_71187_D().func_71558_b(ana, "/poder ri"));
        assertEquals(Arrays.asList("normal"), host.server.func_71187_D().func_71558_b(ana, "/poder N"));
        assertEquals(Arrays.asList("1", "2", "3"), host.server.func_71187_D().func_71558_b(ana, "/poder kurama "));
    }

    @Test
    public void guardsReduceDamageWhileTheyLast() {
        // Without a guard the reduction is 0. The Tenseigan guard halves a hit of 10, leaving 15
        // of 20 health.
        assertEquals(0, PremiumService.guardReduction(ana), 0);
        PremiumService.grant(ana, PremiumForm.TENSEIGAN, true);
        PremiumService.grant(ana, PremiumForm.KURAMA, true);
        PremiumConfig.globalCooldownMillis = 0;
        say("Ana", "/poder tenseigan");
        say("Ana", "/poder tenseigan 2");
        assertEquals(0.5, PremiumService.guardReduction(ana), 0);
        host.attack("Bia", "Ana", 10);
        assertEquals(15, ana.func_110143_aJ(), 0.01);
        say("Ana", "/poder kurama");
        say("Ana", "/poder kurama 2");
        // The Kurama guard replaces it with 0.35, and switching to normal removes the guard.
        assertEquals(0.35, PremiumService.guardReduction(ana), 1e-6);
        say("Ana", "/poder normal");
        assertEquals(0, PremiumService.guardReduction(ana), 0);
    }
}
