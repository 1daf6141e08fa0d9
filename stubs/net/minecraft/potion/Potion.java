// Stand-in for Minecraft 1.7.10 (host): potion types by id.
package net.minecraft.potion;

public class Potion {
    public static final Potion field_76421_d = new Potion(2, "potion.moveSlowdown");
    public static final Potion field_76436_u = new Potion(19, "potion.poison");
    public static final Potion field_82731_v = new Potion(20, "potion.wither");

    public final int field_76415_H;

    /**
     * The name is ignored, unlike Minecraft's Potion.
     */
    protected Potion(int id, String name) {
        this.field_76415_H = id;
    }

}
