package com.ixvitor.nationclans.uchiha;

import java.util.Map;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

final class NarutoVisuals {
    /**
     * The cached models, heads and textures all stay null because the initializer throws before
     * any assignment.
     */
    private static NarutoModelData tenseigan;
    private static NarutoModelData kurama;
    private static ModelRenderer tenseiganHead;
    private static ModelRenderer tenseiganHeadBase;
    private static Map<String, ResourceLocation> TEXTURES;
    private static ResourceLocation ROBE;
    private static ResourceLocation CLOAK;
    private static ResourceLocation CHAKRA;

    static {
        if (true) {
            throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
        }
    }

    NarutoVisuals() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static float eyeY() {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    static float cloakAlpha(float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static ResourceLocation texture(String name) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The two render overloads differ only by the pass argument, and both throw.
     */
    static void render(UchihaClient.Session s, int form, ModelRenderer root, float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void render(UchihaClient.Session s, int form, ModelRenderer root, float partialTicks, int pass) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static String bodyRoot(int form) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void blueHead(ModelRenderer root, float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
    private static void eyes(UchihaClient.Session s, ModelRenderer root, float partialTicks) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This is a static method, but calling it still runs the failing class initializer first.
     */
    static String eyeTextureName(int clan, int tier, int style) {
        throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }
}
