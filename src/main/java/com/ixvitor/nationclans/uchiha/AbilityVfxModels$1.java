package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.model.ModelBase;

final class AbilityVfxModels$1 extends ModelBase {
	/**
	 * The constructor always throws, so this ModelBase subclass is never instantiated.
	 */
	AbilityVfxModels$1() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
