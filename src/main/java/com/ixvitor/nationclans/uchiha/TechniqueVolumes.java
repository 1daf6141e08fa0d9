package com.ixvitor.nationclans.uchiha;

/**
 * Every method throws IllegalStateException with one shared message, and none returns normally.
 * Without a static initializer, the class itself still loads.
 */
final class TechniqueVolumes
{
    /**
     * The private constructor throws, so no instance exists, even through reflection.
     */
    private TechniqueVolumes() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * cast and impact share width, alpha and x, y, z, but in different slots: impact puts stage
     * before width and has no age. Match arguments by name when moving calls between them.
     */
    static void cast(int kind, float width, float alpha, float age, double x,
                                double y, double z, boolean world, boolean data) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The trailing boolean is battle here but world plus data in cast; don't carry a flag across
     * by position.
     */
    static void impact(int kind,int stage,float width,float alpha,
                                    double x,double y,double z,boolean battle) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This has the same name as UchihaCombatMesh.dodge but a different signature. Calls must be
     * qualified by class.
     */
    static void dodge(float width,float alpha,boolean world,boolean hide) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void illusion(float width,float age,float alpha,boolean battle) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    static void fireTrail(float width,float age,boolean battle) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void prepare() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * length and fract are private and throw, so no arithmetic helper from this class is reachable
     * elsewhere.
     */
    private static double length(double x, double y, double z) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static double fract(double value) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void at(double x, double y, double z) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void end() {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void tint(int color, float alpha) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static int light(int alpha) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * Every private helper from here on takes a leading int count. A double coordinate in that
     * slot will not compile, but an int in a double slot widens silently.
     */
    private static void sleeve(int segments,double x,double y,double radius,
                               double arm,int side,float turn,boolean active) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void hoop(int rings,double x,double y,double z,
                             double baseRadius,double thickness,
                             float alpha,boolean spaced) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void slash(int count,double x,double radius,float depth,
                              boolean white) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void vortex(int petals,double x,double y,double z,
                               float width,boolean battle) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void petalShell(int layers,double x,double y,double z,
                                   float width,int sides,
                                   boolean spaced) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void focus(int rings,double x,double y,float width,boolean battle) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void cage(int strips,double x,double y,double z,
                             float width,boolean battle) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * The parameter named petals shadows nothing: methods and variables live in separate
     * namespaces.
     */
    private static void petals(int petals,double x,double y,double z,
                               float width,boolean battle) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    private static void motes(int rings,double x,double y,double z,
                              double width,float rotation,boolean battle,
                              boolean fine) {
        throw new IllegalStateException(
            "NationClans requer o JAR completo e o carregador Forge 1.7.10.");
    }

    /**
     * This is a constant expression, inlined like the copy in TechniqueGroundModels.
     */
    private static final double TAU = Math.PI * 2.0;
}
