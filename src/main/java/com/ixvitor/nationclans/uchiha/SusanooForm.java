package com.ixvitor.nationclans.uchiha;

/** Estagios do Susanoo, do primeiro ao completo. */
public enum SusanooForm {
    RIBS, SKELETON, HUMANOID, ARMORED, PERFECT
}
