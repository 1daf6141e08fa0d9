/*
 * Checks the awakening scene's client math without a world. It covers UchihaTimeline's curves over
 * a 0 to 1 scene fraction and SpecialAwakening's duration. It checks how UchihaPose.Rig swaps
 * ModelBiped parts for wrappers that pose them from a UchihaClient.Session and later restores
 * them. It also checks the eye style and texture chosen by the three style arguments.
 */
package com.ixvitor.nationclans.uchiha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;

import org.junit.Test;

/** The scene's timeline, the pose it gives the player model, and the eye styles. */
public class UchihaSceneMathTest {
    @Test
    public void timelineRisesHoldsAndSettles() {
        assertEquals(0F, UchihaTimeline.smooth(-1F), 0F);
        assertEquals(0.5F, UchihaTimeline.smooth(0.5F), 1e-6F);
        assertEquals(1F, UchihaTimeline.smooth(2F), 0F);
        // At both ends of the scene every curve is back to 0.
        for (float g : new float[] { 0F, 1F }) {
            assertEquals(0F, UchihaTimeline.hand(g), 1e-6F);
            assertEquals(0F, UchihaTimeline.head(g), 1e-6F);
            assertEquals(0F, UchihaTimeline.fade(g), 1e-6F);
            assertEquals(0F, UchihaTimeline.pulse(g), 0F);
        }
        // The hands peak at mid-scene, the head a little later at 0.6, and the pulse at 0.5.
        assertEquals(1F, UchihaTimeline.hand(0.5F), 1e-6F);
        assertEquals(1F, UchihaTimeline.head(0.6F), 1e-6F);
        assertEquals(1F, UchihaTimeline.pulse(0.5F), 1e-6F);
        assertTrue(UchihaTimeline.fade(0.05F) > 0F && UchihaTimeline.fade(0.05F) < 1F);
        assertEquals(4000L, SpecialAwakening.duration(3)); // a special's scene plays longer
        assertEquals(UchihaTimeline.DURATION, SpecialAwakening.duration(0));
    }

    @Test
    public void poseRaisesTheHandsMidSceneAndGivesThePartsBack() {
        ModelBiped model = new ModelBiped();
        // The original arm and head are kept so the test can later check that the rig hands back
        // these same objects.
        ModelRenderer arm = model.field_78112_f, head = model.field_78116_c;
        int parts = model.field_78092_r.size();
        UchihaPose.Rig rig = new UchihaPose.Rig(model);
        assertEquals(parts, model.field_78092_r.size()); // the wrappers are not model parts
        new Minecraft(new File(".")); // a client without a world: its clock stands at 0
        UchihaClient.Session s = new UchihaClient.Session();
        // With the clock at 0, a start of -DURATION/2 puts the session exactly at mid-scene, where
        // the hands peak.
        s.start = -UchihaTimeline.DURATION / 2;
        rig.attach(s, false, 7);
        UchihaPose.Part wrapper = (UchihaPose.Part) model.field_78112_f;
        assertSame(arm, wrapper.original);
        assertTrue(((UchihaPose.Part) model.field_78116_c).eyes); // the head draws the eyes
        // pose writes the scene angles into the original part, and unpose puts its rest angle
        // back.
        wrapper.pose();
        assertEquals(-1.75F, arm.field_78795_f, 1e-3F);
        assertEquals(-0.5F, arm.field_78796_g, 1e-3F);
        wrapper.unpose();
        assertEquals(0F, arm.field_78795_f, 0F);
        rig.detach();
        assertSame(arm, model.field_78112_f);
        assertSame(head, model.field_78116_c);
        // matches holds while the model's fields are still the parts the rig knows, and replacing
        // one from outside breaks it.
        assertTrue(rig.matches());
        model.field_78112_f = new ModelRenderer(model); // another mod's part
        assertFalse(rig.matches());
        // no scene: no pose
        s.start = 0L;
        rig = new UchihaPose.Rig(model);
        rig.attach(s, false, 7);
        ((UchihaPose.Part) model.field_78112_f).pose();
        assertEquals(0F, ((UchihaPose.Part) model.field_78112_f).original.field_78795_f, 0F);
        rig.detach();
    }

    @Test
    public void eyeStylesByFamilyAndTier() {
        // the server's families: 1 Sharingan, 2 Mangekyou, 3 eternal Mangekyou, 4 Byakugan
        assertEquals(1, OcularMotion.style(1, 1, 1));  // one tomoe
        assertEquals(3, OcularMotion.style(2, 1, 1));  // three tomoe
        assertEquals(4, OcularMotion.style(3, 2, 1));
        assertEquals(5, OcularMotion.style(4, 3, 1));
        assertEquals(6, OcularMotion.style(2, 4, 2));  // Byakugan
        assertEquals(8, OcularMotion.style(3, 4, 2));  // Tenseigan at tier 3
        assertEquals(0, OcularMotion.style(3, 0, 3));  // Uzumaki: no eyes before the awakening
        assertEquals(7, OcularMotion.style(4, 0, 3));
        assertEquals("eyes/mangekyou", NarutoVisuals.eyeTextureName(1, 3, 0));
    }
}
