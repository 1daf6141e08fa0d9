package com.ixvitor.nationclans.uchiha;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.client.event.RenderPlayerEvent;

/**
 * Every member here throws IllegalStateException, and the static initializer runs first. The first
 * touch of the class ends in ExceptionInInitializerError and every later one in
 * NoClassDefFoundError.
 */
public final class UchihaPose {
  /**
   * Nothing in this class assigns these fields, so RIGS, ATTACHED and MODEL_FIELDS stay null.
   */
  private static Map<ModelBiped,Rig> RIGS;
  private static List<Rig> ATTACHED;
  private static Map<Class<?>,List<Field>> MODEL_FIELDS;

  static { if(true) throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

  /**
   * No instance can be built, so pre and post are never put on an event bus through this class.
   */
  public UchihaPose(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

  /**
   * LOWEST priority makes this handler run after every other subscriber to the same render event.
   */
  @SubscribeEvent(priority=EventPriority.LOWEST)public void pre(RenderPlayerEvent.Pre e){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

  @SubscribeEvent(priority=EventPriority.LOWEST)public void post(RenderPlayerEvent.Post e){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

  public static void restoreAll(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }

  static final class Rig{ ModelBiped model; Map<Field,Part> bindings; Set<Part> parts; Rig(ModelBiped m){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    static int role(String n){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    boolean matches(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    void attach(UchihaClient.Session v, boolean own){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    void attach(UchihaClient.Session v, boolean own, int serverActor){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    void detach(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); } }

  static final class Part extends ModelRenderer{ ModelRenderer original; int kind; UchihaClient.Session session; boolean eyes; int actor;
    // fails before the base constructor can register this part on the model
    Part(ModelBase b, ModelRenderer r, int k){ super(unavailable(b), null); }
    /**
     * A constructor cannot run a statement before super(...), so the throw sits in this helper,
     * which runs while the arguments are evaluated.
     */
    private static ModelBase unavailable(ModelBase b){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    void prepare(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    void pose(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    void unpose(){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public void func_78785_a(float f){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public void func_78791_b(float f){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); }
    public void func_78794_c(float f){ throw new IllegalStateException("NationClans requer o JAR completo e o carregador Forge 1.7.10."); } }
}
