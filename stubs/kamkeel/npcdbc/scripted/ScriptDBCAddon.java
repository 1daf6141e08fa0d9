// Stand-in for the CustomNPC+ DBC addon (host): one player's scripted wrapper with the DBC data the
// host keeps for it: Ki, stamina, body with their maxima, strength, custom form and skin overlays.
package kamkeel.npcdbc.scripted;

import cpw.mods.fml.common.Loader;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kamkeel.npcdbc.api.IDBCAddon;
import kamkeel.npcdbc.api.form.IForm;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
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
    public int getBody() { return body; }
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
}
