package com.ixvitor.nationclans.uchiha;

/**
 * The fireball's flight math, shared by the server (contact) and the client visuals (radius,
 * smooth, pose).
 */
public final class GoukakyuuMath {
    /** Ticks of the seals, blocks flown a tick, and the burst's radius in blocks. */
    public static final int SEAL_TICKS = 8;
    public static final double SPEED = 0.82D;
    public static final double BLAST = 2.35D;
    /** Blocks over which the flying ball grows to its full radius (server contact and client drawing). */
    public static final double GROWTH = 16.0D;
    private GoukakyuuMath() {}
    /** The ball's radius at a point of its flight (0 launch, 1 grown: GROWTH blocks on). */
    public static double radius(double progress) { return 0.4D + 0.8D * smooth((float) progress); }
    /** Smoothstep of t clamped to 0..1. */
    public static float smooth(float t) { t = Math.max(0.0F, Math.min(1.0F, t)); return t * t * (3.0F - 2.0F * t); }
    /** Weight of a pose held from tick from to tick to, eased in and scaled by combat. */
    public static float pose(float progress, int from, int to, float combat) {
        if (to <= from) return progress >= from ? combat : 0.0F;
        return combat * smooth((progress - from) / (to - from));
    }
    /**
     * Where along one step (x,y,z)+(dx,dy,dz) the ball first touches the box centred at
     * (px,py,pz) with half sizes (bx,by,bz): 0 to 1, or -1 when it does not.
     */
    public static double contact(double x, double y, double z,double px, double py, double pz,double dx, double dy, double dz,double bx, double by, double bz) {
        double[] o = { x - px, y - py, z - pz }, d = { dx, dy, dz }, b = { bx, by, bz };
        double near = 0, far = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (Math.abs(o[i]) > b[i]) return -1;
                continue;
            }
            double t1 = (-b[i] - o[i]) / d[i], t2 = (b[i] - o[i]) / d[i];
            near = Math.max(near, Math.min(t1, t2));
            far = Math.min(far, Math.max(t1, t2));
            if (near > far) return -1;
        }
        return near;
    }
}
