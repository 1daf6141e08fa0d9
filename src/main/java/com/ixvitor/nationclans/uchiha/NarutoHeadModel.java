package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.model.ModelBase;

final class NarutoHeadModel extends ModelBase {
    /**
     * Construction always throws, so no head model instance ever exists.
     */
    NarutoHeadModel() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
