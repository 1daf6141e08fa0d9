package com.ixvitor.nationclans.uchiha;

final class AwakeningVfx {
	private AwakeningVfx() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

	/**
	 * This always throws. The class has no static block, so loading it still succeeds.
	 */
	static void render(int element, float fade) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
