package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.model.ModelBase;

final class NarutoHeadModel extends ModelBase {
    /**
     * The base of the Tenseigan head shells: a 64x32 head texture.
     */
    NarutoHeadModel() { field_78090_t = 64; field_78089_u = 32; }
}
