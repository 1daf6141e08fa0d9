/*
 * Checks AbilityVfxCatalog's pure helpers without a game host. It covers the fade over a fraction
 * of an effect's life plus the tick's partial part, the accepted kind range, clan lookup by name,
 * and which local shells hide in first person.
 */
package com.ixvitor.nationclans.uchiha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AbilityVfxCatalogTest {
    @Test
    public void fadeRisesHoldsAndFallsWithTheTicksPartIncluded() {
        assertEquals(0F, AbilityVfxCatalog.fade(0F, 0F), 0F);
        // The fade is halfway up at 0.05 of the life. The second argument adds onto the first, so
        // 0.95 plus 0.05 reaches the end and gives 0.
        assertEquals(0.5F, AbilityVfxCatalog.fade(0.05F, 0F), 1E-4F);
        assertEquals(1F, AbilityVfxCatalog.fade(0.5F, 0F), 0F);
        assertEquals(0F, AbilityVfxCatalog.fade(0.95F, 0.05F), 0F);
        assertEquals(0F, AbilityVfxCatalog.fade(1.2F, 0F), 0F);
    }

    @Test
    public void kindsAndClans() {
        assertTrue(AbilityVfxCatalog.valid(0) && AbilityVfxCatalog.valid(18));
        assertFalse(AbilityVfxCatalog.valid(-1) || AbilityVfxCatalog.valid(19));
        assertEquals(3, AbilityVfxCatalog.clan("hyuuga"));
        assertEquals(-1, AbilityVfxCatalog.clan("senju"));
        // in first person the outer shells always hide, the figure only where it wraps the body
        assertTrue(AbilityVfxCatalog.hideLocalShell(5, true, 0) && AbilityVfxCatalog.hideLocalShell(0, true, 1));
        assertFalse(AbilityVfxCatalog.hideLocalShell(0, true, 0) || AbilityVfxCatalog.hideLocalShell(5, false, 1));
    }
}
