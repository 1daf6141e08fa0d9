// Stand-in for the CustomNPC+ DBC addon (host): the custom forms of the server, present while the
// host has the DBC core (jinryuujrmcore) installed.
package kamkeel.npcdbc.api;

import cpw.mods.fml.common.Loader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kamkeel.npcdbc.api.form.IForm;

public class AbstractDBCAPI {
    private static final AbstractDBCAPI INSTANCE = new AbstractDBCAPI();
    /** Host: the saved custom forms by name. */
    public static final Map<String, IForm> FORMS = new ConcurrentHashMap<String, IForm>();

    public static boolean IsAvailable() { return Loader.isModLoaded("jinryuujrmcore"); }

    public static AbstractDBCAPI Instance() { return IsAvailable() ? INSTANCE : null; }

    /** A new form, kept once saved. */
    public IForm createForm(String name) { return new IForm(name, FORMS.size() + 1); }

    public IForm getForm(String name) { return FORMS.get(name); }
}
