package com.ixvitor.nationclans.uchiha;

import com.google.gson.JsonArray;

import java.util.Map;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/** JSON-authored Naruto model. */
final class NarutoModelData extends ModelBase {
    /**
     * The parts, rotations, boxes and lastAnimationFrame fields keep their defaults because the
     * only constructor throws, so no instance carries them.
     */
    Map<String, ModelRenderer> parts;
    Map<String, float[]> rotations;
    int boxes;
    private long lastAnimationFrame;

    NarutoModelData(String path) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static float[] array(JsonArray values) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private void hide(String name) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The animate and anchored methods need an instance, which can never be created, so they are
     * unreachable.
     */
    void animate(float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    void anchored(String name, ModelRenderer root, float scale, boolean visible) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
