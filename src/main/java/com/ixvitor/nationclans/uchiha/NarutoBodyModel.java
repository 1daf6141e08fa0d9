/*
 * The constructor throws IllegalStateException, so this ModelBase can never be instantiated.
 */
package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.model.ModelBase;

final class NarutoBodyModel extends ModelBase {
    NarutoBodyModel() { throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
}
