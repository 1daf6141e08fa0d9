// Stand-in for the CustomNPC+ DBC addon (host): the DBC player with maxima, attributes and custom forms.
package kamkeel.npcdbc.api;

import kamkeel.npcdbc.api.form.IForm;
import noppes.npcs.api.entity.IDBCPlayer;

public interface IDBCAddon extends IDBCPlayer {
    int getMaxBody();
    int getMaxKi();
    int getMaxStamina();
    /** An attribute with the form multiplier applied (0 = strength). */
    int getFullAttribute(int statid);
    boolean isInCustomForm();
    /** The custom form the player is in, or null. */
    IForm getCurrentForm();
    /** Transforms into the form; -1 leaves the custom form. */
    void setCustomForm(int formID, boolean ignoreUnlockCheck);
    void setCustomForm(IForm form, boolean ignoreUnlockCheck);
}
