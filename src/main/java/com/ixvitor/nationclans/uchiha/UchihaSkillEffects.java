package com.ixvitor.nationclans.uchiha;

import java.util.List;

/**
 * The static initializer throws on first use, so receive, seal and render fail with
 * ExceptionInInitializerError before their bodies run, then with NoClassDefFoundError.
 */
public final class UchihaSkillEffects {
  private static List<Cast> CASTS;

  static { if(true) throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

  /**
   * This constructor is private and always throws, so even reflective construction fails.
   */
  private UchihaSkillEffects(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
  public static void clear(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

  public static void receive(MsgUchihaState p){
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static float seal(int ticks){
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  public static void render(float partial){
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }
  private static void sphere(float radius,float alpha){
    throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");
  }

  static final class Cast {
    int actor,target,kind,duration;long start;float range,yaw,pitch;double x,y,z;
    Cast(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
    float progress(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  }
}
