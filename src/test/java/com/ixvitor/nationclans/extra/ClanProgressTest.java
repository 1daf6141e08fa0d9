/*
 * Tests the mastery, upgrade, shop, reward, awakening, prestige and clan-change flows by driving
 * chat commands through the shared host and reading the per-player ExtraData and PlayerClanData.
 * Each test starts from the three logged-in players of ExtrasHost, often with Ana as staff setting
 * the clan or tier first. Config values in ExtraConfig.DATA are lowered inside a test to make a
 * requirement reachable. Results are checked through stored fields, bonus lookups and the lines
 * each player was told.
 */
package com.ixvitor.nationclans.extra;

import static org.junit.Assert.*;

import net.minecraft.entity.EntityLiving;

import org.junit.Test;

/** Mastery, upgrades, rewards, shop, awakening, prestige and clan change. */
public class ClanProgressTest extends ExtrasHost {

    /**
     * Builds a reward that pays only n fichas, for passing to ClanExtras.grant.
     */
    private ExtraConfig.Reward fichas(int n) {
        ExtraConfig.Reward r = new ExtraConfig.Reward();
        r.fichas = n;
        return r;
    }

    /**
     * The ticks convert the 30 counted ability uses into XP: level 1 costs need(0) = 100, and 20
     * XP is left over, so these ticks produced 120 XP in all.
     */
    @Test public void masteryFromAbilitiesAndAnUpgradeRaisesDamage() {
        say("Ana", "/claadmin set clan Bruno uchiha");
        host.tick(20);
        d("Bruno").abilitiesUsed += 30;
        host.tick(20);
        assertEquals(1, x("Bruno").masteryLevel);
        assertEquals(20, x("Bruno").masteryXp);
        assertEquals(30, x("Bruno").stats.abilities);
        assertEquals(1, heard("Bruno", "Maestria nivel 1!").size());
        // The snapshot reports the cost of the next level, need(1) = 125.
        assertEquals(125, snapshot("Bruno").getAsJsonObject("mastery").get("need").getAsInt());
        // The single point earned at level 1 buys dano level 1; the second purchase finds no
        // points left.
        say("Bruno", "/clacentral melhoria dano");
        assertEquals(Integer.valueOf(1), x("Bruno").upgrades.get("dano"));
        say("Bruno", "/clacentral melhoria dano");
        assertEquals(1, heard("Bruno", "Pontos de maestria insuficientes").size());
        EntityLiving npc = host.spawn("Alvo", null, null, null);
        host.attack("Bruno", "Alvo", 10);
        // With dano at level 1 a nominal hit of 10 lands as 10.2, so the 20-health NPC keeps 9.8.
        assertEquals(20 - 10.2, npc.func_110143_aJ(), 0.001);
        host.attack("Bruno", "Alvo", 10);
        // The second hit kills the NPC. The recorded damage is still the full 2 × 10.2 = 20.4, not
        // the 9.8 health it actually had left, and the kill adds 3 XP to the 20 already held.
        assertEquals(1, x("Bruno").stats.npcKills);
        assertEquals(20.4, x("Bruno").stats.damageDealt, 0.01);
        assertEquals(3 + 20, x("Bruno").masteryXp);
    }

    /**
     * A tier change made with the staff command leaves the fichas balance at zero.
     */
    @Test public void aTierSetByTheStaffPaysNoEvolutionReward() {
        say("Ana", "/claadmin set clan Bruno uchiha");
        host.tick(20);
        say("Ana", "/clan setform Bruno 3");
        host.tick(20);
        assertEquals(0, x("Bruno").fichas);
    }

    @Test public void levelCurveAndUpgradeLimits() {
        ExtraData.Player x = x("Bruno");
        assertEquals(100, ClanExtras.need(0));
        assertEquals(125, ClanExtras.need(1));
        // Starting from 374 XP, levelUp takes 100 (level 1, 274 left), then 125 (level 2, 149
        // left), and stops because 149 < 150. That is one point per level.
        x.masteryXp = 100 + 125 + 149;
        ClanExtras.levelUp(p("Bruno"), x);
        assertEquals(2, x.masteryLevel);
        assertEquals(149, x.masteryXp);
        assertEquals(2, x.points);
        // With the level cap at 3, only need(2) = 150 is taken from 10000, and the surplus XP
        // stays stored.
        ExtraConfig.DATA.maestria.nivel_maximo = 3;
        x.masteryXp = 10000;
        ClanExtras.levelUp(p("Bruno"), x);
        assertEquals(3, x.masteryLevel);
        assertEquals(10000 - 150, x.masteryXp);
        // Level 5 is treated as the esquiva maximum, so the purchase is refused and the 10 points
        // are untouched.
        x.points = 10;
        x.upgrades.put("esquiva", 5);
        say("Bruno", "/clacentral melhoria esquiva");
        assertEquals(1, heard("Bruno", "ja esta no nivel maximo").size());
        assertEquals(10, x.points);
        // A stored level of 9, past that maximum, still reads as a 0.05 bonus.
        x.upgrades.put("esquiva", 9);
        assertEquals(0.05, ClanExtras.bonus(p("Bruno"), "ESQUIVA"), 1e-9);
        say("Bruno", "/clacentral melhoria voo");
        assertEquals(1, heard("Bruno", "Melhoria invalida").size());
    }

    @Test public void shopAndOfflineRewards() {
        // The 25 fichas pay for treino_1h, leaving 5, and set a boost lasting about an hour.
        ClanExtras.grant(p("Bruno"), fichas(25), "&6Teste");
        say("Bruno", "/clacentral loja treino_1h");
        assertEquals(5, x("Bruno").fichas);
        assertTrue(x("Bruno").boostUntil > System.currentTimeMillis() + 59 * 60000L);
        // manual_maestria costs more than the 5 left, so it is refused without charging.
        say("Bruno", "/clacentral loja manual_maestria");
        assertEquals(1, heard("Bruno", "Fichas insuficientes").size());
        assertEquals(5, x("Bruno").fichas);
        // Carla's entity is kept before she leaves, so the grant can still name her after logout.
        net.minecraft.entity.player.EntityPlayerMP carla = p("Carla");
        host.leave("Carla");
        // A grant to an offline player is queued in pending; on her next join it is paid, the
        // queue emptied and its message shown.
        ClanExtras.grant(carla, fichas(7), "&6Guardado");
        assertEquals(1, ExtraData.get(carla.func_110124_au()).pending.size());
        host.join("Carla");
        assertEquals(7, x("Carla").fichas);
        assertTrue(x("Carla").pending.isEmpty());
        assertEquals(1, heard("Carla", "Guardado").size());
    }

    /**
     * The first attempt lists unmet requirements: the clan tier 3 and 0 of 2000 NPC kills.
     */
    @Test public void awakeningChecksRequirementsThenGivesTier4() {
        say("Ana", "/claadmin set clan Bruno uchiha");
        say("Bruno", "/clacentral despertar");
        assertEquals(1, heard("Bruno", "tier 3 do cla").size());
        assertEquals(1, heard("Bruno", "NPCs derrotados 0/2000").size());
        ExtraConfig.Requirements r = ExtraConfig.DATA.despertar.requisitos;
        // All requirements are lowered to one NPC kill at tier 3, leaving only the money cost.
        r.raids_dificil = 0; r.bosses = 0; r.npcs = 1; r.nivel_maestria = 0; r.guerras_vencidas = 0;
        say("Ana", "/claadmin set tier Bruno 3");
        d("Bruno").npcKills = 1;
        say("Bruno", "/clacentral despertar");
        // Without Vault the money cost cannot be charged, so the tier stays 3 until the cost is
        // zero.
        assertEquals(1, heard("Bruno", "nao tem economia (Vault)").size());
        assertEquals(3, d("Bruno").tier);
        r.custo_dinheiro = 0;
        say("Bruno", "/clacentral despertar");
        assertEquals(4, d("Bruno").tier);
        assertTrue(x("Bruno").stats.tier4At > 0);
        // Awakening pays 50 + 40 fichas, stamps tier4At and gives a 0.15 DANO bonus.
        assertEquals(50 + 40, x("Bruno").fichas);
        assertEquals(0.15, ClanExtras.bonus(p("Bruno"), "DANO"), 1e-9);
        assertEquals(1, heard("Bruno", "[title] DESPERTAR").size());
    }

    /**
     * A bare prestigio only asks for confirmation. The confirmed one resets the tier to 1 and NPC
     * kills to 0, and pays 50 fichas with a 0.03 DEFESA bonus. Because the tier is now 1, a repeat
     * confirmation is refused.
     */
    @Test public void prestigeNeedsConfirmation() {
        say("Ana", "/claadmin set clan Bruno uchiha");
        say("Ana", "/claadmin set tier Bruno 3");
        d("Bruno").npcKills = 50;
        ExtraConfig.DATA.prestigio_cla.custo_base = 0;
        say("Bruno", "/clacentral prestigio");
        assertEquals(0, x("Bruno").prestige);
        assertEquals(1, heard("Bruno", "Confirme o prestigio 1").size());
        say("Bruno", "/clacentral prestigio confirmar");
        assertEquals(1, x("Bruno").prestige);
        assertEquals(1, d("Bruno").tier);
        assertEquals(0, d("Bruno").npcKills);
        assertEquals(50, x("Bruno").fichas);
        assertEquals(0.03, ClanExtras.bonus(p("Bruno"), "DEFESA"), 1e-9);
        say("Bruno", "/clacentral prestigio confirmar");
        assertEquals(1, heard("Bruno", "Chegue ao tier 3").size());
    }

    /**
     * The change wait is seven days: six days after the last change, changeWait returns one day
     * left.
     */
    @Test public void clanChangeAfterTheWait() {
        say("Ana", "/claadmin set clan Bruno uchiha");
        say("Ana", "/claadmin set tier Bruno 3");
        ExtraConfig.DATA.troca.custo = 0;
        long day = 86400000L, now = System.currentTimeMillis();
        x("Bruno").lastChangeAt = now - 6 * day;
        assertEquals(day, ClanExtras.changeWait(x("Bruno"), now));
        say("Bruno", "/clacentral trocar hyuuga confirmar");
        assertEquals(1, heard("Bruno", "podera trocar de cla em").size());
        x("Bruno").lastChangeAt = now - 7 * day;
        // Without confirmar the clan stays uchiha; the confirmed change moves to hyuuga, resets
        // the tier to 1 and restamps lastChangeAt.
        say("Bruno", "/clacentral trocar hyuuga");
        assertEquals("uchiha", d("Bruno").clanId);
        say("Bruno", "/clacentral trocar hyuuga confirmar");
        assertEquals("hyuuga", d("Bruno").clanId);
        assertEquals(1, d("Bruno").tier);
        assertTrue(x("Bruno").lastChangeAt >= now);
    }
}
