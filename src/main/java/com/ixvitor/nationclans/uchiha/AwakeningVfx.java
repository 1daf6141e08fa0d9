package com.ixvitor.nationclans.uchiha;

import org.lwjgl.opengl.GL11;

/** The awakening burst: rings racing out along the ground and up, then the element's mark. */
final class AwakeningVfx {
	private AwakeningVfx() {
    }

	/**
	 * element: 0 uchiha, 1 hyuuga, 2 uzumaki; fade: the burst's opacity, falling as it spreads.
	 */
	static void render(int element, float fade) {
		float r = 3F * (1F - fade) + 0.5F;
		for (int i = 0; i < 3; i++) {
			GL11.glPushMatrix();
			GL11.glTranslatef(0F, i * 0.7F, 0F);
			AbilityVfxMesh.ring(r - 0.15F * (i + 1), r, 12);
			GL11.glPopMatrix();
		}
		AbilityVfxModels.awakening(element, fade);
    }
}
