// Stand-in for FML 1.7.10 (host): loads a mod class as FML does: the instance from its constructor
// into the @Mod.Instance field, the proxy of the running side into the @SidedProxy field, then its
// @Mod.EventHandler methods called with each lifecycle event.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public final class Loader {
    /** Host: the other mods installed beside this one (CustomNPC+ and the DBC core by default). */
    public static final Set<String> INSTALLED = new HashSet<String>(java.util.Arrays.asList("customnpcs", "jinryuujrmcore"));

    private final Object mod;
    private final String modId;

    public Loader(String modClass, Side side) throws ReflectiveOperationException {
        Class<?> c = Class.forName(modClass);
        Mod info = c.getAnnotation(Mod.class);
        if (info == null) throw new IllegalArgumentException(modClass + " has no @Mod");
        modId = info.modid();
        mod = c.getConstructor().newInstance();
        for (Field f : c.getDeclaredFields()) {
            f.setAccessible(true);
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (proxy != null) f.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).getConstructor().newInstance());
        }
    }

    public static boolean isModLoaded(String modid) { return INSTALLED.contains(modid); }

    public void preInit(java.io.File configDir) { fire(new FMLPreInitializationEvent(configDir, modId)); }

    /** Calls every @Mod.EventHandler method that takes this event. */
    public void fire(Object event) {
        for (Method m : mod.getClass().getMethods()) {
            if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterTypes().length != 1
                    || !m.getParameterTypes()[0].isInstance(event)) continue;
            try {
                m.invoke(mod, event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Mod " + modId + " failed in " + m.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
