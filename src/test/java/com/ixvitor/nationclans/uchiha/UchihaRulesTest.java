/*
 * Checks without a host that MsgUchihaState, MsgClanPreview and MsgAbilityVfx survive toBytes
 * followed by fromBytes, and that MsgAbilityVfx marks bad input by setting kind to -1. It also
 * steps a SusanooProgression.Stage by hand with chosen millisecond clocks. Finally it checks the
 * order of sources UchihaService.previewEye uses against the shared ExtraConfig data.
 */
package com.ixvitor.nationclans.uchiha;

import static org.junit.Assert.*;

import com.ixvitor.nationclans.clans.Clan;
import com.ixvitor.nationclans.clans.ClanForm;
import com.ixvitor.nationclans.extra.ExtraConfig;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.junit.Test;

/** Message codecs, the Susanoo stage timing and the eye of a clan tier. */
public class UchihaRulesTest {
    private static ByteBuf bytes(cpw.mods.fml.common.network.simpleimpl.IMessage m) {
        ByteBuf buf = Unpooled.buffer();
        m.toBytes(buf);
        return buf;
    }

    @Test public void uchihaStateAndClanPreviewRoundTrip() {
        MsgUchihaState a = new MsgUchihaState(7, 3, true, false);
        a.effect = MsgUchihaState.AURA + 1; a.target = -1; a.millis = 3; a.range = 2.5F; a.yaw = 90; a.pitch = -10;
        a.hasAnchor = true; a.x = 1.5; a.y = 64; a.z = -3.25;
        MsgUchihaState b = new MsgUchihaState();
        ByteBuf buf = bytes(a);
        b.fromBytes(buf);
        // No bytes left over shows that fromBytes reads exactly what toBytes wrote.
        assertEquals(0, buf.readableBytes());
        // effect was set to AURA + 1 and reads back as 31, so AURA is 30.
        assertTrue(b.entity == 7 && b.tier == 3 && b.active && !b.animate && b.effect == 31 && b.target == -1 && b.millis == 3);
        assertTrue(b.range == 2.5F && b.yaw == 90 && b.pitch == -10 && b.hasAnchor && b.x == 1.5 && b.y == 64 && b.z == -3.25);
        MsgClanPreview p = new MsgClanPreview();
        p.fromBytes(bytes(new MsgClanPreview(2, 3)));
        assertTrue(p.clan == 2 && p.tier == 3);
    }

    @Test public void abilityVfxRoundTripRejectsUnknownKindsStagesAndNonFinite() {
        MsgAbilityVfx a = new MsgAbilityVfx();
        a.actor = 4; a.target = 9; a.dimension = -1; a.kind = 18; a.stage = MsgAbilityVfx.POINT + 15; a.millis = 16;
        a.x = 1; a.y = 2; a.z = 3; a.yaw = 45; a.pitch = 5; a.range = 1.25F;
        MsgAbilityVfx b = new MsgAbilityVfx();
        b.fromBytes(bytes(a));
        // stage was POINT + 15 and reads back as 31, so POINT is 16 and offset 15 is still
        // accepted.
        assertTrue(b.actor == 4 && b.target == 9 && b.dimension == -1 && b.kind == 18 && b.stage == 31 && b.millis == 16);
        assertTrue(b.x == 1 && b.y == 2 && b.z == 3 && b.yaw == 45 && b.pitch == 5 && b.range == 1.25F);
        // Each pair is {kind, stage}. Kinds 19 and -1 fall outside the catalog, and stages 9, 15,
        // 32 and -1 are refused.
        int[][] bad = { { 19, 0 }, { -1, 0 }, { 0, 9 }, { 0, 15 }, { 0, 32 }, { 0, -1 } };
        for (int[] kindStage : bad) {
            a.kind = kindStage[0]; a.stage = kindStage[1];
            b.fromBytes(bytes(a));
            assertEquals(-1, b.kind);
        }
        // A NaN coordinate or an infinite range is rejected the same way, with kind -1.
        a.kind = 0; a.stage = MsgAbilityVfx.IMPACT; a.y = Double.NaN;
        b.fromBytes(bytes(a));
        assertEquals(-1, b.kind);
        a.y = 2; a.range = Float.POSITIVE_INFINITY;
        b.fromBytes(bytes(a));
        assertEquals(-1, b.kind);
    }

    @Test public void susanooFormsComeAfterEachDelayUpToTheLast() {
        // The stage starts as form 0 at 1000 ms and ends at 31000 ms. Its first wait is 1700 ms,
        // so form 1 arrives at 2700, which leaves 28.3 s, shown as 29.
        SusanooProgression.Stage s = new SusanooProgression.Stage(0, 1000, 31000);
        assertEquals(0, s.form);
        assertEquals(1700, s.waitFor(1000));
        assertFalse(s.advance(2699));
        assertTrue(s.advance(2700));
        assertEquals(1, s.form);
        assertEquals(2200, s.waitFor(2700)); // each form waits longer than the one before
        assertEquals(0.5F, s.ageSeconds(3200), 0);
        assertEquals(29, s.remaining(2700)); // rounded up
        assertEquals(0, s.remaining(40000));
        long now = 2700;
        // Stepping 5 s at a time advances until the last form, after which advance returns false
        // for any later time.
        while (s.advance(now += 5000)) { }
        assertEquals(SusanooProgression.LAST, s.form);
        assertFalse(s.advance(now + 60000));
    }

    @Test public void previewEyeTakesTheAwakeningEyeThenTheTierFormThenTheDefault() {
        Clan c = new Clan("uchiha");
        ClanForm f = new ClanForm();
        f.tier = 3; f.eye = "mangekyou";
        c.forms.add(f);
        assertEquals(ExtraConfig.DATA.despertar.formas.get("uchiha").olho, UchihaService.previewEye(c, 4));
        assertEquals("mangekyou", UchihaService.previewEye(c, 3));
        assertEquals("normal", UchihaService.previewEye(c, 1));
        assertEquals("normal", UchihaService.previewEye(null, 3));
        // With the awakening eye empty, previewEye falls back to the clan form's eye. The shared
        // config value is put back afterwards so later tests see it unchanged.
        ExtraConfig.DATA.despertar.formas.get("uchiha").olho = "";
        assertEquals("mangekyou", UchihaService.previewEye(c, 4));
        ExtraConfig.DATA.despertar.formas.get("uchiha").olho = "crow:outros/skinOverlay/MangekyouEterno.png";
    }
}
