/*
 * Pure checks of the easing helpers behind combat poses. They cover UchihaCombatTimeline's
 * smoothing, fade and arm pose across a cast's ticks, and the Susanoo crown and ribs thresholds.
 * They also cover the seal curve in UchihaSkillEffects and the clan aura rise in
 * CombatChoreography.
 */
package com.ixvitor.nationclans.uchiha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UchihaCombatTimelineTest {
    @Test
    public void smoothAndFadeClampToTheirRange() {
        assertEquals(0F, UchihaCombatTimeline.smooth(-1F), 0F);
        assertEquals(0.5F, UchihaCombatTimeline.smooth(0.5F), 0F);
        assertEquals(1F, UchihaCombatTimeline.smooth(2F), 0F);
        assertEquals(0F, UchihaCombatTimeline.fade(0F, 2F), 0F);
        assertEquals(1F, UchihaCombatTimeline.fade(1F, 2F), 0F);
        // fade(1.8, 2) gives 0.5, so over a 2 s life the fall is halfway at 1.8 s, and past 2 s it
        // is 0.
        assertEquals(0.5F, UchihaCombatTimeline.fade(1.8F, 2F), 1E-4F);
        assertEquals(0F, UchihaCombatTimeline.fade(3F, 2F), 0F);
    }

    @Test
    public void armsRiseHoldAndFallUnlessBlocking() {
        // a 1 s cast: up after 0.2 s (4 ticks), down again at its end
        assertEquals(0F, UchihaCombatTimeline.pose(TechniqueFxStyle.CINDERS, 1F, TechniqueFxStyle.CAST, 0, 0F), 0F);
        assertEquals(1F, UchihaCombatTimeline.pose(TechniqueFxStyle.CINDERS, 1F, TechniqueFxStyle.CAST, 10, 0F), 0F);
        assertEquals(0F, UchihaCombatTimeline.pose(TechniqueFxStyle.CINDERS, 1F, TechniqueFxStyle.CAST, 20, 0F), 0F);
        // BLOCK keeps the arms up at tick 20, where CAST has already lowered them.
        assertEquals(1F, UchihaCombatTimeline.pose(TechniqueFxStyle.CINDERS, 1F, TechniqueFxStyle.BLOCK, 20, 0F), 0F);
        // SIGIL only reaches half height at the same tick where CINDERS is fully up.
        assertEquals(0.5F, UchihaCombatTimeline.pose(TechniqueFxStyle.SIGIL, 1F, TechniqueFxStyle.CAST, 10, 0F), 0F);
        assertTrue(UchihaCombatTimeline.guardianCrown(0.2F) == 0F && UchihaCombatTimeline.guardianRibs(0.8F) == 1F);
        // the hands join over 3 ticks, hold through the seals and part over 4
        assertEquals(0F, UchihaSkillEffects.seal(0), 0F);
        assertEquals(1F, UchihaSkillEffects.seal(GoukakyuuMath.SEAL_TICKS - 1), 0F);
        assertEquals(0.5F, UchihaSkillEffects.seal(GoukakyuuMath.SEAL_TICKS + 2), 0F);
        assertEquals(0F, UchihaSkillEffects.seal(GoukakyuuMath.SEAL_TICKS + 5), 0F);
        // a clan aura's rise turns the arms from the stage before to the new one
        assertEquals(-0.52F, CombatChoreography.pose(2, 1F, 0, 1, 1F), 1E-4F);
        assertEquals(-0.3F, CombatChoreography.pose(2, 0F, 0, 1, 1F), 1E-4F);
    }
}
