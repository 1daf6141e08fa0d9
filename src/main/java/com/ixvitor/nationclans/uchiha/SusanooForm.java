package com.ixvitor.nationclans.uchiha;

/** Estagios do Susanoo, do primeiro ao completo. */
public enum SusanooForm {
    RIBS(2.2F), SKELETON(3.0F), HUMANOID(4.0F), ARMORED(5.2F), PERFECT(7.0F);

    /** Height of the figure in blocks. */
    final float height;

    SusanooForm(float height) { this.height = height; }

    /** The form of a SusanooProgression stage (0-4), clamped. */
    static SusanooForm of(int stage) { return values()[Math.max(0, Math.min(SusanooProgression.LAST, stage))]; }
}
