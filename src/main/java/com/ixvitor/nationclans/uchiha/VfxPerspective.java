package com.ixvitor.nationclans.uchiha;

import java.lang.reflect.Method;
import java.nio.DoubleBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

/**
 * Implementing AutoCloseable allows try-with-resources. However, world and camera throw before
 * returning, so that path never opens anything and never reaches close.
 */
public final class VfxPerspective implements AutoCloseable {
  private int mode;
  private static Class<?> cameraClass;
  private static Method cameraMethod;
  private static boolean warned;
  private static DoubleBuffer PLANE;

  static {
    // The if(true) guard is required because Java rejects a static initializer that cannot
    // complete normally. Without it this file would not compile.
    if (true) throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  private VfxPerspective() {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static VfxPerspective world(Minecraft mc, float partialTicks) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  static VfxPerspective camera(Object renderer, float partialTicks) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  /**
   * The checked throws clause forces callers to handle Exception, though the body raises only an
   * unchecked IllegalStateException.
   */
  static void setup(Object renderer, float partialTicks) throws Exception {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static boolean localFirstPerson(Entity entity, Minecraft mc) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static void clipShell(Entity entity, Minecraft mc, float partialTicks) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static void endClip() {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  @Override
  public void close() {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }
}
