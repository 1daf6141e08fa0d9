package com.ixvitor.nationclans.uchiha;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.client.event.RenderPlayerEvent;

/**
 * While a player with a state (or normal eyes) is drawn, the head, body and arm fields of the
 * player model hold Parts wrapping the model's own parts: each draws the original posed for the
 * awakening scene, then the eyes or the form's body model, and puts the original back.
 */
public final class UchihaPose {
  /**
   * The rig of each model, the rigs attached for the player being drawn, and the part fields of
   * each model class.
   */
  private static Map<ModelBiped,Rig> RIGS;
  private static List<Rig> ATTACHED;
  private static Map<Class<?>,List<Field>> MODEL_FIELDS;
  /** The partial tick of the player being drawn. */
  static float partial;

  static {
    RIGS=new WeakHashMap<ModelBiped,Rig>(); ATTACHED=new ArrayList<Rig>(); MODEL_FIELDS=new HashMap<Class<?>,List<Field>>();
  }

  /**
   * UchihaClient.register puts an instance on the Forge bus.
   */
  public UchihaPose(){}

  /**
   * LOWEST priority makes this handler run after every other subscriber to the same render event.
   */
  @SubscribeEvent(priority=EventPriority.LOWEST)public void pre(RenderPlayerEvent.Pre e){
    int id=e.entityPlayer.func_145782_y();
    UchihaClient.Session s=UchihaClient.state(id);
    if(!UchihaClient.enabled()||s==null&&NormalEyeState.styleFor(id)==0&&!casting(id))return;
    ModelBiped m=e.renderer.field_77109_a; Rig r=RIGS.get(m);
    if(r==null||!r.matches()){ r=new Rig(m); RIGS.put(m,r); }
    partial=e.partialRenderTick;
    r.attach(s,e.entityPlayer==Minecraft.func_71410_x().field_71439_g,id); ATTACHED.add(r); }

  @SubscribeEvent(priority=EventPriority.LOWEST)public void post(RenderPlayerEvent.Post e){ restoreAll(); }

  /** Whether the player's arms follow a cast: Goukakyuu's seals, an ability's VFX or a technique. */
  static boolean casting(int id){ return GoukakyuuEffects.posed(id)||AbilityVfxClient.posed(id)||UchihaCombatEffects.posed(id); }

  public static void restoreAll(){ for(Rig r:ATTACHED)r.detach(); ATTACHED.clear(); }

  static final class Rig{ ModelBiped model; Map<Field,Part> bindings; Set<Part> parts; Rig(ModelBiped m){
      model=m; bindings=new LinkedHashMap<Field,Part>(); parts=new LinkedHashSet<Part>();
      List<Field> fields=MODEL_FIELDS.get(m.getClass());
      if(fields==null){
        fields=new ArrayList<Field>();
        for(Class<?> c=m.getClass();c!=null&&c!=Object.class;c=c.getSuperclass())
          for(Field f:c.getDeclaredFields())
            if(ModelRenderer.class.isAssignableFrom(f.getType())&&!Modifier.isStatic(f.getModifiers())&&role(f.getName())>=0){
              f.setAccessible(true); fields.add(f); }
        MODEL_FIELDS.put(m.getClass(),fields);
      }
      for(Field f:fields)try{
        ModelRenderer r=(ModelRenderer)f.get(m); if(r instanceof Part)r=((Part)r).original; if(r==null)continue;
        Part p=new Part(m,r,role(f.getName())); bindings.put(f,p); parts.add(p);
      }catch(IllegalAccessException ex){ } }
    /** 0 head, 1 body, 2 right arm, 3 left arm, -1 a part left alone. */
    static int role(String n){
      return n.equals("field_78116_c")||n.equals("bipedHead")?0:n.equals("field_78115_e")||n.equals("bipedBody")?1
          :n.equals("field_78112_f")||n.equals("bipedRightArm")?2:n.equals("field_78113_g")||n.equals("bipedLeftArm")?3:-1; }
    /** False once another mod has put other parts into the model's fields. */
    boolean matches(){
      for(Map.Entry<Field,Part> b:bindings.entrySet())try{
        Object v=b.getKey().get(model); if(v!=b.getValue()&&v!=b.getValue().original)return false;
      }catch(IllegalAccessException ex){ return false; }
      return true; }
    void attach(UchihaClient.Session session, boolean own){ attach(session,own,-1); }
    void attach(UchihaClient.Session session, boolean own, int serverActor){
      // no eyes on the own player seen from inside (first person, e.g. the inventory preview)
      boolean eyes=!own||Minecraft.func_71410_x().field_71474_y.field_74320_O!=0;
      for(Map.Entry<Field,Part> b:bindings.entrySet()){
        Part p=b.getValue(); p.session=session; p.eyes=eyes&&p.role==0; p.actor=serverActor; p.prepare();
        try{ b.getKey().set(model,p); }catch(IllegalAccessException ex){ } } }
    void detach(){
      for(Map.Entry<Field,Part> b:bindings.entrySet()){
        try{ b.getKey().set(model,b.getValue().original); }catch(IllegalAccessException ex){ continue; }
        b.getValue().unpose(); } } }

  static final class Part extends ModelRenderer{ ModelRenderer original; int role; UchihaClient.Session session; boolean eyes; int actor;
    // the base constructor registers the part on the model; the model keeps only its own parts
    Part(ModelBase model, ModelRenderer original, int role){
      super(model, null); model.field_78092_r.remove(this); this.original=original; this.role=role; field_78801_a=original.field_78801_a; field_78799_b=original.field_78799_b; }
    private static void copy(ModelRenderer from, ModelRenderer to){
      to.field_78800_c=from.field_78800_c; to.field_78797_d=from.field_78797_d; to.field_78798_e=from.field_78798_e;
      to.field_78795_f=from.field_78795_f; to.field_78796_g=from.field_78796_g; to.field_78808_h=from.field_78808_h;
      to.field_82906_o=from.field_82906_o; to.field_82908_p=from.field_82908_p; to.field_82907_q=from.field_82907_q;
      to.field_78806_j=from.field_78806_j; to.field_78807_k=from.field_78807_k; to.field_78809_i=from.field_78809_i; }
    /**
     * The model sets its angles on this wrapper: it starts from the original's placement.
     */
    void prepare(){ copy(original,this); }
    /** The original takes the model's placement plus the scene pose: head lifted, hands raised to a seal. */
    void pose(){
      copy(this,original); if(role>=2)castPose(); if(session==null)return;
      float progress=session.progress(); if(progress>=1F)return;
      ModelRenderer o=original;
      if(role==0){ float w=UchihaTimeline.head(progress); o.field_78795_f+=(-0.35F-o.field_78795_f)*w; }
      else if(role>=2){ float w=UchihaTimeline.hand(progress);
        o.field_78795_f+=(-1.75F-o.field_78795_f)*w; o.field_78796_g+=((role==2?-0.5F:0.5F)-o.field_78796_g)*w; o.field_78808_h-=o.field_78808_h*w; } }
    /** The arms of a cast: raised to the seals of Goukakyuu, else as the ability or technique moves them. */
    void castPose(){
      ModelRenderer o=original;
      if(GoukakyuuEffects.posed(actor)){ float w=GoukakyuuMath.pose(GoukakyuuEffects.poseMillis(actor)/50F,0,6,1F);
        o.field_78795_f+=(-1.6F-o.field_78795_f)*w; o.field_78796_g+=((role==2?-0.45F:0.45F)-o.field_78796_g)*w; }
      else if(AbilityVfxClient.posed(actor)){ o.field_78795_f+=AbilityVfxClient.pose(actor,role,0,partial);
        o.field_78796_g+=AbilityVfxClient.pose(actor,role,1,partial); o.field_78808_h+=AbilityVfxClient.pose(actor,role,2,partial); }
      else if(UchihaCombatEffects.posed(actor))o.field_78795_f+=UchihaCombatEffects.pose(actor,role,(int)(Minecraft.func_71386_F()/50L),partial); }
    void unpose(){ copy(this,original); }
    public void func_78785_a(float f){
      pose(); original.func_78785_a(f);
      if(session!=null&&(eyes||role==1)){
        // form 1 the Tenseigan (Hyuuga), 2 the Kurama cloak (Uzumaki), from tier 3
        int form=session.tier<3?0:session.kind==2?1:session.kind==3?2:0;
        NarutoVisuals.render(session,form,original,partial,role==1?0:1);
      }else if(session==null&&eyes){
        int style=NormalEyeState.styleFor(actor);
        if(style>0){
          ChakraEvolutionVfx.tint(OcularMotion.color(style),0.55F);
          OcularMotion.renderNormal(-1,original,partial); OcularMotion.renderNormal(1,original,partial); } }
      unpose(); }
    public void func_78791_b(float f){ pose(); original.func_78791_b(f); unpose(); }
    public void func_78794_c(float f){ pose(); original.func_78794_c(f); unpose(); } }
}
