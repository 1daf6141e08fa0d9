package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.clans.Clan;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The static initializer throws on first load, so the constructor, handlers and static entry
 * points never reach their own bodies. Callers get ExceptionInInitializerError once and
 * NoClassDefFoundError afterwards.
 */
public final class UchihaService {
  /**
   * These maps and the set are never assigned here and would stay null.
   */
  private static Map<UUID,Long> TESTS;private static Map<UUID,Integer> TEST_TIERS,STATES,SPECIALS,CLAN_SCENES,EYE_FAMILIES;private static Set<UUID> MIGRATED;
  private int tick;private static SimpleNetworkWrapper visuals;

  static { if(true) throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

  /**
   * Because construction throws, no instance reaches an event bus, so tick and both logout
   * handlers are never subscribed through this class.
   */
  public UchihaService(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}

  public static void initNetwork(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}

  public static void register(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  public static boolean testing(UUID u){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  public static void test(EntityPlayerMP s, int t){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  public static void stop(EntityPlayerMP s){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static String previewEye(Clan c, int t){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  private static void broadcast(EntityPlayerMP s,int tier,boolean registered,boolean evolution){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  private static void special(EntityPlayerMP s,int special,boolean evolution){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  private static void clanScene(EntityPlayerMP s,int kind,int action,boolean evolution){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  public static void effect(EntityPlayerMP s,int kind,int step,int amount,double range){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static void combatImpact(EntityPlayerMP s, EntityLivingBase target, int kind){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  static void clanAura(EntityPlayerMP s, int kind, int scene, boolean self, boolean elementAware, boolean animated){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
  private static void sendEffect(EntityPlayerMP s,int kind,int actor,int target,double range,int amount,boolean instant){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}

  @SubscribeEvent public void tick(TickEvent.ServerTickEvent e){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}

  @SubscribeEvent public void progressionLogout(PlayerEvent.PlayerLoggedOutEvent e){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}

  /**
   * This and progressionLogout both take PlayerLoggedOutEvent, and both would receive it. At the
   * same default priority this code sets no order between them.
   */
  @SubscribeEvent public void logout(PlayerEvent.PlayerLoggedOutEvent e){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}

  public static void clear(){throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10.");}
}
