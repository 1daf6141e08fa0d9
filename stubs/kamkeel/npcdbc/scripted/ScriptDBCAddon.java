// Stand-in for the CustomNPC+ DBC addon (host): one player's scripted wrapper with the DBC data the
// host keeps for it: Ki, stamina, body with their maxima, strength, custom form and skin overlays;
// and DBC's hurt handler, which posts DamagedEvent for a hit on such a player.
package kamkeel.npcdbc.scripted;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kamkeel.npcdbc.api.IDBCAddon;
import kamkeel.npcdbc.api.form.IForm;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import noppes.npcs.api.AbstractNpcAPI;
import noppes.npcs.api.entity.IDBCPlayer;
import noppes.npcs.api.handler.IOverlayHandler;

public class ScriptDBCAddon implements IDBCAddon {
    /** Host: the DBC data of every player seen, by UUID. */
    public static final Map<UUID, ScriptDBCAddon> PLAYERS = new ConcurrentHashMap<UUID, ScriptDBCAddon>();

    public EntityPlayerMP player;
    public int ki = 1000, maxKi = 1000, stamina = 1000, maxStamina = 1000, body = 1000, maxBody = 1000, strength = 100;
    public IForm form;
    public final IOverlayHandler overlays = new IOverlayHandler();

    public static ScriptDBCAddon of(EntityPlayerMP player) {
        ScriptDBCAddon d = PLAYERS.get(player.func_110124_au());
        if (d == null) PLAYERS.put(player.func_110124_au(), d = new ScriptDBCAddon());
        d.player = player;
        return d;
    }

    public Entity getMCEntity() { return player; }
    public IDBCPlayer getDBCPlayer() { return Loader.isModLoaded("jinryuujrmcore") ? this : null; }
    public IOverlayHandler getOverlays() { return overlays; }
    public void setBody(int value) { body = Math.max(0, Math.min(value, maxBody)); }
    public void setStamina(int value) { stamina = Math.max(0, Math.min(value, maxStamina)); }
    public int getStamina() { return stamina; }
    public void setKi(int value) { ki = Math.max(0, Math.min(value, maxKi)); }
    public int getKi() { return ki; }
    public int getMaxBody() { return maxBody; }
    public int getMaxKi() { return maxKi; }
    public int getMaxStamina() { return maxStamina; }
    public int getFullAttribute(int statid) { return statid == 0 ? Math.round(strength * (form == null ? 1 : form.getAllMulti()[0])) : 0; }
    public boolean isInCustomForm() { return form != null; }
    public IForm getCurrentForm() { return form; }

    public void setCustomForm(int formID, boolean ignoreUnlockCheck) {
        if (formID == -1) { form = null; return; }
        for (IForm f : kamkeel.npcdbc.api.AbstractDBCAPI.FORMS.values()) if (f.getID() == formID) form = f;
    }

    public void setCustomForm(IForm value, boolean ignoreUnlockCheck) { form = value; }

    /** Host: DBC's hurt handler. A hit on a player with DBC data posts DamagedEvent and deals the damage
     * the event ends with; hurt events posted by that event's handlers are no DBC hits. */
    public static class Hurt {
        private boolean posting;

        @SubscribeEvent public void hurt(LivingHurtEvent e) {
            if (posting || !(e.entityLiving instanceof EntityPlayerMP) || !AbstractNpcAPI.IsAvailable()
                    || of((EntityPlayerMP) e.entityLiving).getDBCPlayer() == null) return;
            DBCPlayerEvent.DamagedEvent d = new DBCPlayerEvent.DamagedEvent((EntityPlayerMP) e.entityLiving, e.ammount, e.source);
            posting = true;
            try {
                MinecraftForge.EVENT_BUS.post(d);
            } finally {
                posting = false;
            }
            e.ammount = d.damage;
        }
    }
}
