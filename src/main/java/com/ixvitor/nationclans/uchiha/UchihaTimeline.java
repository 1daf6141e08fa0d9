package com.ixvitor.nationclans.uchiha;

/**
 * There is no static initializer here, so the class loads and DURATION stays readable. It is a
 * compile-time constant copied into calling classes, while every method throws when called.
 */
public final class UchihaTimeline {
  public static final long DURATION = 3200L;

  private UchihaTimeline() {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static float smooth(float v) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static float hand(float global) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static float head(float global) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static float pulse(float global) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static float fade(float global) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static String name(int phase) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }
}
