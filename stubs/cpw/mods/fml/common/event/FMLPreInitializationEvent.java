// Stand-in for FML 1.7.10 (host): pre-init event with the config folder.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configDir;

    public FMLPreInitializationEvent(File configDir, String modId) { this.configDir = configDir; }

    public File getModConfigurationDirectory() { return configDir; }

}
