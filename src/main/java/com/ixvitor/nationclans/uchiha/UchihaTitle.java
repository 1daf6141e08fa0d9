package com.ixvitor.nationclans.uchiha;

import net.minecraft.client.Minecraft;

/**
 * This class has no static initializer, so it loads. Start, tier and special keep 0, evolution
 * keeps false, and each method throws when called.
 */
final class UchihaTitle {
  /**
   * This is a compile-time constant, so callers copy 3000 in when compiled, and changing it means
   * rebuilding them.
   */
  static final long DURATION=3000L;
  private static long start;private static int tier,special;private static boolean evolution;
  /**
   * The constructor is package-private but always throws, so no instance ever exists.
   */
  UchihaTitle(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static void show(int clan){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static void showEvolution(int clan){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static void showSpecial(int effect){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static void showClan(int kind,int scene){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static void clear(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static boolean active(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static String subtitle(int t){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static void draw(Minecraft mc,int width,int height,long time,int kind){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static void draw(Minecraft mc,int width,int height){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  private static void text(Minecraft mc,String line,float y,float scale,float alpha,int color){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
}
