package com.ixvitor.nationclans.uchiha;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Collections;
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
  private int tick;static SimpleNetworkWrapper visuals;

  static {
      TESTS = new ConcurrentHashMap<UUID, Long>();
      TEST_TIERS = new ConcurrentHashMap<UUID, Integer>();
      STATES = new ConcurrentHashMap<UUID, Integer>();
      SPECIALS = new ConcurrentHashMap<UUID, Integer>();
      CLAN_SCENES = new ConcurrentHashMap<UUID, Integer>();
      EYE_FAMILIES = new ConcurrentHashMap<UUID, Integer>();
      MIGRATED = Collections.newSetFromMap(new ConcurrentHashMap<UUID, Boolean>());
  }

  public UchihaService(){}

  public static void initNetwork(){
      visuals = NetworkRegistry.INSTANCE.newSimpleChannel("nc_visuals");
      visuals.registerMessage(MsgUchihaState.Handler.class, MsgUchihaState.class, 0, Side.CLIENT);
      visuals.registerMessage(MsgClanPreview.Handler.class, MsgClanPreview.class, 1, Side.CLIENT);
      visuals.registerMessage(MsgAbilityVfx.Handler.class, MsgAbilityVfx.class, 2, Side.CLIENT);
      visuals.registerMessage(MsgGoukakyuu.Handler.class, MsgGoukakyuu.class, 3, Side.CLIENT);
  }

  public static void register(){
      UchihaService service = new UchihaService();
      FMLCommonHandler.instance().bus().register(service);
  }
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

  @SubscribeEvent public void tick(TickEvent.ServerTickEvent e){
      // TODO(#12)
  }

  @SubscribeEvent public void progressionLogout(PlayerEvent.PlayerLoggedOutEvent e){
      // TODO(#12)
  }

  /**
   * This and progressionLogout both take PlayerLoggedOutEvent, and both would receive it. At the
   * same default priority this code sets no order between them.
   */
  @SubscribeEvent public void logout(PlayerEvent.PlayerLoggedOutEvent e){
      // TODO(#12)
  }

  public static void clear(){
      TESTS.clear();
      TEST_TIERS.clear();
      STATES.clear();
      SPECIALS.clear();
      CLAN_SCENES.clear();
      EYE_FAMILIES.clear();
      MIGRATED.clear();
  }
}
