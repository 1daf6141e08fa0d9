/*
 * Holds one screen title at a time in static fields: show and its variants set the level, special
 * and evolution flag and stamp start with UchihaClient.now, and draw renders it while less than
 * 3000 ms have passed. The special value picks the text: above 0 a special awakening, below 0 the
 * clan with code -special and its level, and 0 the Uchiha awakening or evolution.
 */
package com.ixvitor.nationclans.uchiha;

import com.ixvitor.nationclans.util.TextUtil;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/**
 * The title over the screen for DURATION ms after it is shown (start 0: none). Special is a
 * special (1-5) or minus the clan code of a clan scene.
 */
final class UchihaTitle {
  /** How long a title shows, in ms of game time (UchihaClient.now). */
  static final long DURATION=3000L;
  private static long start;private static int tier,special;private static boolean evolution;
  UchihaTitle(){}
  static void show(int level){tier=level;special=0;evolution=false;start=UchihaClient.now();}
  static void showEvolution(int level){show(level);evolution=true;}
  /**
   * The title keeps the current tier and its clock starts again.
   */
  static void showSpecial(int special){show(tier);UchihaTitle.special=special;}
  static void showClan(int kind,int level){show(level);special=-kind;}
  static void clear(){start=0L;}
  static boolean active(){return start!=0L&&UchihaClient.now()-start<DURATION;}
  static String subtitle(int level){return level<=1?"&7Primeiro tomoe desperto":level==2?"&7Sharingan completo":level==3?"&7Mangekyou Sharingan":"&7Mangekyou Sharingan Eterno";}
  static void draw(Minecraft mc,int width,int height,long time,int kind){
    // Fades in over 400 ms and out over the last 600 ms, using the lower of the two; at 200 ms
    // min(0.5, 4.67) gives smooth(0.5), and at 2700 ms it is (3000 - 2700) / 600 = 0.5.
    float alpha=UchihaTimeline.smooth(Math.min(time/400F,(DURATION-time)/600F));
    if(alpha<=0.02F)return;
    String title,sub;int color;
    if(kind>0){title="&l"+SpecialAwakening.name(kind);sub=SpecialAwakening.subtitle(kind);color=SpecialAwakening.color(2);}
    else if(kind<0){title="&lCLA "+ClanTestService.name(-kind).toUpperCase(java.util.Locale.ROOT);sub="&7Nivel "+tier;color=kind==-2?0xD8E4FF:0xFF8A2A;}
    else{title=evolution?"&lEVOLUCAO UCHIHA":"&lDESPERTAR UCHIHA";sub=subtitle(tier);color=0xE0201E;}
    GL11.glPushMatrix();GL11.glTranslatef(width/2F,0F,0F);
    text(mc,title,height*0.3F,2.5F,alpha,color);
    text(mc,sub,height*0.3F+26F,1.2F,alpha,0xFFFFFF);
    GL11.glPopMatrix();
  }
  static void draw(Minecraft mc,int width,int height){if(active())draw(mc,width,height,UchihaClient.now()-start,special);}
  private static void text(Minecraft mc,String line,float y,float scale,float alpha,int color){
    String s=TextUtil.color(line);
    GL11.glPushMatrix();GL11.glTranslatef(0F,y,0F);GL11.glScalef(scale,scale,1F);
    // Alpha is kept at 4 or more, because the font renderer draws a colour whose top six bits are
    // zero fully opaque; shifting left by half the width centres the line.
    mc.field_71466_p.func_78261_a(s,-mc.field_71466_p.func_78256_a(s)/2,0,Math.max(4,(int)(alpha*255F))<<24|color&0xFFFFFF);
    GL11.glPopMatrix();
  }
}
