package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.util.ResourceLocation;

/**
 * There is no static initializer; each call throws IllegalStateException directly.
 */
final class UchihaCombatMesh
{
    private UchihaCombatMesh() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * There are two dodge overloads. The float in second place means alpha here, but age in the
     * ResourceLocation form.
     */
    static void dodge(float width, float alpha, boolean battle) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void dodge(float width, float age, boolean world, ResourceLocation skin) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void parts(ModelBiped body) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void arcs(float phase, float age, float curve, int step, float width) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void genjutsu(float width, float alpha, float age, boolean world) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void iris(float phase) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void crow(float radius, float alpha) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Each susanoo overload adds trailing arguments: x and state, then illusion, then body. The
     * compiler picks by argument count.
     */
    static void susanoo(float width, float age, float alpha, boolean world) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void susanoo(float width, float age, float alpha, boolean world, double x, SusanooForm state) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void susanoo(float width, float age, float alpha, boolean world, double x, SusanooForm state, float illusion) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void susanoo(float width, float age, float alpha, boolean world, double x, SusanooForm state, float illusion, float body) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The guardianPeripheral overloads add stage, then illusion, and all throw the same exception.
     */
    static void guardianPeripheral(float width, float age, float alpha, boolean world) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void guardianPeripheral(float width, float age, float alpha, boolean world, int stage) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void guardianPeripheral(float width, float age, float alpha, boolean world, int stage, float illusion) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void guard(float width, float alpha) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This has no initializer, so it stays null.
     */
    private static ModelBiped ghost;
}
