// Stand-in for the CustomNPC+ DBC addon (host): the events DBC posts for a player; DamagedEvent
// carries the DBC damage a player is about to take, which handlers may change.
package kamkeel.npcdbc.scripted;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import noppes.npcs.api.AbstractNpcAPI;
import noppes.npcs.api.IDamageSource;
import noppes.npcs.api.entity.IEntity;
import noppes.npcs.api.entity.IPlayer;

public abstract class DBCPlayerEvent extends Event {
    public final IPlayer player;

    public DBCPlayerEvent(IPlayer player) { this.player = player; }

    public IPlayer getPlayer() { return player; }

    public static class DamagedEvent extends DBCPlayerEvent {
        public final IDamageSource damageSource;
        public float damage;

        public DamagedEvent(EntityPlayerMP player, float damage, final DamageSource source) {
            super(ScriptDBCAddon.of(player));
            this.damage = damage;
            this.damageSource = new IDamageSource() {
                public IEntity getTrueSource() { return AbstractNpcAPI.Instance().getIEntity(source.func_76346_g()); }
            };
        }

        public float getDamage() { return damage; }

        public void setDamage(float damage) { this.damage = damage; }

        public IDamageSource getDamageSource() { return damageSource; }
    }
}
