/*
 * Pure checks of TechniqueFxStyle's per-kind numbers and of TechniqueFeedback.role. They cover how
 * a style's radius grows and how long each stage lives, and how much shake each stage gives and
 * how it dies away with age. They also cover whether a stage sits at the target or on the ground,
 * and how the local player is classed against an event's actor and target.
 */
package com.ixvitor.nationclans.uchiha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TechniqueFxStyleTest {
    @Test
    public void radiusGrowsToItsStageShareAndLifetimeFollowsTheStage() {
        TechniqueFxStyle s = TechniqueFxStyle.get(TechniqueFxStyle.COLLAPSE);
        // A blast starts at a quarter of the style radius and reaches the full radius once its age
        // in seconds equals millis / 1000. A cast stays at 0.4 of the radius even at 10 s.
        assertEquals(s.radius * 0.25F, s.radius(TechniqueFxStyle.BLAST, 0F), 1E-4F);
        assertEquals(s.radius, s.radius(TechniqueFxStyle.BLAST, s.millis / 1000F), 1E-4F);
        assertEquals(s.radius * 0.4F, s.radius(TechniqueFxStyle.CAST, 10F), 1E-4F);
        assertEquals(s.millis / 2, s.lifetime(TechniqueFxStyle.CONTACT));
        assertEquals(s.millis * 3 / 4, s.lifetime(TechniqueFxStyle.BLOCK));
        // Index KINDS.length is one past the last kind, and get returns null for it rather than
        // throwing.
        assertEquals(null, TechniqueFxStyle.get(TechniqueFxStyle.KINDS.length));
    }

    @Test
    public void shakeAndPlacement() {
        TechniqueFxStyle s = TechniqueFxStyle.get(TechniqueFxStyle.FRACTURE);
        assertEquals(0F, s.shake(TechniqueFxStyle.CAST, 0), 0F);
        assertEquals(s.force, s.shake(TechniqueFxStyle.CONTACT, 0), 0F);
        assertTrue(s.shake(TechniqueFxStyle.BLAST, 300) < s.shake(TechniqueFxStyle.BLAST, 0));
        assertEquals(0F, s.shake(TechniqueFxStyle.CONTACT, 700), 0F);
        assertTrue(TechniqueFxStyle.atTarget(TechniqueFxStyle.CONTACT) && !TechniqueFxStyle.atTarget(TechniqueFxStyle.BLAST));
        assertTrue(TechniqueFxStyle.ground(TechniqueFxStyle.BLAST, TechniqueFxStyle.FRACTURE));
        assertFalse(TechniqueFxStyle.ground(TechniqueFxStyle.CAST, TechniqueFxStyle.FRACTURE) || TechniqueFxStyle.ground(TechniqueFxStyle.BLAST, TechniqueFxStyle.SLIP));
        // the local player (1) in an event of actor 2 on target 3: a fracture is felt within 3 radii and 4 blocks
        assertEquals(TechniqueFeedback.ACTOR, TechniqueFeedback.role(2, 2, 3, TechniqueFxStyle.FRACTURE, 50));
        assertEquals(TechniqueFeedback.TARGET, TechniqueFeedback.role(3, 2, 3, TechniqueFxStyle.FRACTURE, 50));
        assertEquals(TechniqueFeedback.NEAR, TechniqueFeedback.role(1, 2, 3, TechniqueFxStyle.FRACTURE, 14.5));
        assertEquals(TechniqueFeedback.FAR, TechniqueFeedback.role(1, 2, 3, TechniqueFxStyle.FRACTURE, 14.6));
    }
}
