package com.ixvitor.nationclans.uchiha;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The constructor always throws, so no instance exists. Enter, beginFrame, endFrame and exit can
 * never be reached, and the fields never hold state.
 */
final class UchihaViewState {
  private EntityLivingBase previousView;
  private EntityPlayer actor;
  private int perspective;
  private boolean hideGui;
  private boolean frame;
  private float yaw;
  private float[] angles;
  private Field distance;
  private Field previousDistance;
  private float oldDistance;
  private float oldPreviousDistance;

  UchihaViewState() {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  void enter(Minecraft mc) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  /**
   * This method throws for any list of names, including an empty one.
   */
  private static Field find(Class<?> type, String... names) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  void beginFrame(Minecraft mc, float partial) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  void endFrame(Minecraft mc) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  void exit(Minecraft mc) {
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }
}
