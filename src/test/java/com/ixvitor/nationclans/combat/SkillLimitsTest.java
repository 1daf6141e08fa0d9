/*
 * Unit checks that need no game host. CastLedger is walked through a scripted timeline in which
 * each call receives the local millisecond clock as an argument. The other tests pin the clamps in
 * SkillBalance and SkillMotion, the size limits MsgCastResult and MsgGoukakyuu keep when they pass
 * through a ByteBuf, and the contact math used for the fireball's flight.
 */
package com.ixvitor.nationclans.combat;

import static org.junit.Assert.*;

import com.ixvitor.nationclans.uchiha.GoukakyuuMath;
import com.ixvitor.nationclans.uchiha.MsgGoukakyuu;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;

import org.junit.Test;

/** The cast ledger's timers and the limits every skill number and message keeps. */
public class SkillLimitsTest {
    /**
     * Builds an answer with serverNow 0, an empty reason and the name "Amaterasu". Only the id,
     * status, key and the two timer values vary.
     */
    private static MsgCastResult result(int id, int status, String key, long remaining, long total) {
        return new MsgCastResult(id, status, key, "Amaterasu", "", 1, 0, remaining, total);
    }

    @Test public void ledgerTimersFollowTheServerAnswers() {
        CastLedger l = new CastLedger();
        // The key is trimmed and compared without regard to case, so " amaterasu" opens request id
        // 1.
        assertEquals(1, l.request(" amaterasu", 0));
        assertEquals("a second press waits for the answer", 0, l.request("AMATERASU", 10));
        // A different key is not held back by a pending one and gets the next id, 2.
        assertEquals(2, l.request("GENJUTSU", 10));
        MsgCastResult ok = result(1, MsgCastResult.ACCEPTED, "AMATERASU", 5000, 8000);
        ok.global = 1200;
        assertEquals(MsgCastResult.ACCEPTED, l.receive(ok, 100));
        // Sent at 0 and answered at 100, the midpoint is 50. The 5000 ms cooldown then ends at
        // 5050, which leaves 4850 at 200.
        assertEquals("timed from the middle of the round trip", 4850, l.left("amaterasu", 200));
        assertEquals(8000, l.total("AMATERASU", 200));
        // The 1200 ms global cooldown, counted from 50, lasts until 1250, so a press at 1000 is
        // refused.
        assertEquals("the global cooldown holds every key", 0, l.request("KAITEN", 1000));
        // An answer whose id was already settled returns -1.
        assertEquals(-1, l.receive(ok, 300));
        // GENJUTSU is never answered: given up after 2 s, its late answer still sets the timer
        assertEquals(1, l.expire(2010));
        assertFalse(l.isPending("GENJUTSU"));
        MsgCastResult late = result(2, MsgCastResult.ACCEPTED, "GENJUTSU", 3000, 3000);
        late.serverNow = 2050;
        assertEquals(-1, l.receive(late, 2100));
        assertEquals(3000, l.left("GENJUTSU", 2100));
        // Id 9 was never requested, so its answer is ignored and KAITEN gets no timer.
        assertEquals(-1, l.receive(result(9, MsgCastResult.ACCEPTED, "KAITEN", 3000, 3000), 2100));
        assertEquals(0, l.left("KAITEN", 2100));
        // AMATERASU ended at 5050, so at 5100 it is free and the next id, 3, is used.
        assertEquals(0, l.left("AMATERASU", 5100));
        assertEquals(3, l.request("AMATERASU", 5100));
        assertEquals(MsgCastResult.REJECTED, l.receive(result(3, MsgCastResult.REJECTED, "AMATERASU", 0, 0), 5150));
        assertEquals(0, l.left("AMATERASU", 5150));
        // An id-0 COOLDOWN answer sets a timer the client never asked for. An id-0 CLEAR then
        // wipes every timer.
        assertEquals(MsgCastResult.COOLDOWN, l.receive(result(0, MsgCastResult.COOLDOWN, "PREMIUM_1", 9000, 14000), 5200));
        assertEquals(MsgCastResult.CLEAR, l.receive(result(0, MsgCastResult.CLEAR, "", 0, 0), 5300));
        assertEquals(0, l.left("PREMIUM_1", 5300) + l.left("GENJUTSU", 5300));
        // the quickest round trip (20 ms) sets the clock: the server runs 4990 ms ahead
        l.syncSent(1000);
        assertEquals(MsgCastResult.SYNC, l.receive(new MsgCastResult(0, MsgCastResult.SYNC, "", "", "", 0, 6000, 0, 0), 1020));
        // With the server 4990 ahead, local 8000 is server 12990. A 3000 ms snapshot taken at
        // server time 10000 ends at 13000, so 10 ms are left.
        l.snapshot("PREMIUM_2", 3000, 3000, 10000);
        assertEquals(10, l.left("PREMIUM_2", 8000));
        l.reset();
        assertEquals(0, l.left("PREMIUM_2", 8000));
        assertEquals("ids keep growing after a reset", 4, l.request("AMATERASU", 9000));
    }

    @Test public void skillNumbersStayInBounds() {
        // Each expected value fixes a clamp: 99 in the second argument gives the 2.5 factor, and
        // -3 gives 1.0. The set flag applies the 0.5 factor, the last argument caps the result,
        // and a NaN base gives 0.
        assertEquals(2.5F * 10, SkillBalance.damage(true, 99, 10, false, 0.5, 100), 1e-4);
        assertEquals(1.0F * 10 * 0.5F, SkillBalance.damage(true, -3, 10, true, 0.5, 100), 1e-4);
        assertEquals(40F, SkillBalance.damage(false, 0, 90, false, 1, 40), 1e-4);
        assertEquals(0F, SkillBalance.damage(true, 1, Double.NaN, false, 1, 40), 0);
        // Chakra costs with a zero, infinite or capped input, each with its expected result.
        assertEquals(150, SkillBalance.chakra(0, 0, 1000));
        assertEquals(300, SkillBalance.chakra(7, 0.5, 1000));
        assertEquals(100, SkillBalance.chakra(1, Double.POSITIVE_INFINITY, 100));
        assertEquals(0, SkillBalance.chakra(2, 0, 0));
        // Numbers print with at most one decimal, drop a trailing ".0" and show NaN as "0".
        assertEquals("12", SkillBalance.number(12.0));
        assertEquals("2.5", SkillBalance.number(2.54));
        assertEquals("0", SkillBalance.number(Double.NaN));
        assertFalse(SkillBalance.finite(Double.NEGATIVE_INFINITY));
    }

    @Test public void skillMotionKeepsItsLimits() {
        EntityLiving npc = new EntityLiving(new WorldServer(null, new File("."), 0));
        // The push is scaled so its horizontal size equals MAX_SPEED, and the vertical part is
        // capped at MAX_SPEED too.
        assertTrue(SkillMotion.horizontal(npc, 3, 5, 4));
        assertEquals(SkillMotion.MAX_SPEED, Math.hypot(npc.field_70159_w, npc.field_70179_y), 1e-9);
        assertEquals(SkillMotion.MAX_SPEED, npc.field_70181_x, 1e-9);
        assertFalse(SkillMotion.horizontal(npc, Double.NaN, 0, 0));
        assertEquals("a bad push changes nothing", 0.39, npc.field_70159_w, 1e-9);
        assertFalse("already there", SkillMotion.pull(npc, 0, 0, 0, 1));
        // A pull toward a point 10 away is capped at MAX_SPEED along z.
        assertTrue(SkillMotion.pull(npc, 0, 0, 10, 5));
        assertEquals(SkillMotion.MAX_SPEED, npc.field_70179_y, 1e-9);
        npc.field_70172_ad = 10;
        assertFalse(SkillMotion.damage(npc, DamageSource.field_76377_j, Float.NaN));
        // With that field set to 10, a combo hit still lands: health falls from 20 to 15 and the
        // motion stays as it was.
        assertTrue(SkillMotion.comboDamage(npc, DamageSource.field_76377_j, 5));
        assertEquals(15F, npc.func_110143_aJ(), 0);
        assertEquals("a combo hit keeps the motion", SkillMotion.MAX_SPEED, npc.field_70179_y, 1e-9);
        // 30 damage kills the NPC, and after that no hit counts.
        assertTrue(SkillMotion.damage(npc, DamageSource.field_76377_j, 30));
        assertFalse("nothing hits the dead", SkillMotion.damage(npc, DamageSource.field_76377_j, 1));
    }

    @Test public void messagesAndFlightMathKeepTheirLimits() {
        // Oversized fields are cut on the wire: a 50-character key to 32 characters, a null name
        // to "", a 300-character reason to 256, negative times to 0, and a total of ten days to
        // one day.
        MsgCastResult out = new MsgCastResult(7, MsgCastResult.REJECTED, new String(new char[50]).replace('\0', 'K'), null,
                new String(new char[300]).replace('\0', 'r'), 2, 123L, -5L, 10L * 86400000L);
        out.global = -1;
        ByteBuf buf = Unpooled.buffer();
        out.toBytes(buf);
        MsgCastResult in = new MsgCastResult();
        in.fromBytes(buf);
        assertEquals(32, in.key.length());
        assertEquals("", in.name);
        assertEquals(256, in.reason.length());
        assertEquals(0, in.remaining + in.global);
        assertEquals(86400000L, in.total);
        assertEquals(MsgCastResult.REJECTED, in.status);
        // A MOVE event holding a NaN value is read back as CANCEL.
        MsgGoukakyuu flame = new MsgGoukakyuu(1, 2, 0, MsgGoukakyuu.MOVE, 9, 1, Double.NaN, 3, 0, 0, 1, 4);
        buf = Unpooled.buffer();
        flame.toBytes(buf);
        MsgGoukakyuu got = new MsgGoukakyuu();
        got.fromBytes(buf);
        assertEquals(MsgGoukakyuu.CANCEL, got.event);
        // a step toward a box 2 ahead touches it at the box's near face; a miss is -1
        assertEquals(0.75, GoukakyuuMath.contact(0, 0, 0, 0, 0, 2, 0, 0, 2, 0.5, 0.5, 0.5), 1e-9);
        assertEquals(-1, GoukakyuuMath.contact(0, 0, 0, 3, 0, 2, 0, 0, 2, 0.5, 0.5, 0.5), 0);
        // A start point already inside the box gives contact 0.
        assertEquals(0, GoukakyuuMath.contact(0, 0, 0, 0, 0, 0.2, 0, 0, 2, 0.5, 0.5, 0.5), 0);
        // The radius grows as its input rises, and smooth never goes above 1.
        assertTrue(GoukakyuuMath.radius(1) > GoukakyuuMath.radius(0));
        assertEquals(1F, GoukakyuuMath.smooth(7), 0);
    }
}
