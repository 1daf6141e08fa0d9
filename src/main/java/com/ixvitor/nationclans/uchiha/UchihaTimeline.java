package com.ixvitor.nationclans.uchiha;

/**
 * The awakening scene's curves and sound cues over its progress (global, 0..1). DURATION is the
 * scene's length in ms; a special's scene lasts longer (SpecialAwakening.duration).
 */
public final class UchihaTimeline {
  public static final long DURATION = 3200L;

  private UchihaTimeline() {
  }

  public static float smooth(float v) {
    return GoukakyuuMath.smooth(v);
  }

  /** Hand-seal weight: raised over the gathering, held, lowered before the end. */
  public static float hand(float global) {
    return smooth((global - 0.05F) / 0.2F) * (1F - smooth((global - 0.78F) / 0.17F));
  }

  /** Head lift while the eyes awaken. */
  public static float head(float global) {
    return smooth((global - 0.3F) / 0.15F) * (1F - smooth((global - 0.85F) / 0.15F));
  }

  /** The awakening flash, peaking at the middle of the scene. */
  public static float pulse(float global) {
    return Math.max(0F, 1F - Math.abs(global - 0.5F) / 0.12F);
  }

  public static float fade(float global) {
    return smooth(global / 0.1F) * smooth((1F - global) / 0.1F);
  }

  /** The sound of each cue: 0 the start, 1 the awakening (middle), 2 the end. */
  public static String cue(int phase) {
    return phase <= 0 ? "mob.endermen.portal" : phase == 1 ? "mob.wither.spawn" : "random.fizz";
  }
}
