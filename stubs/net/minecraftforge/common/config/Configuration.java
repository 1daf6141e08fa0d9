// Stand-in for Forge 1.7.10 (host): a client or server options file.
package net.minecraftforge.common.config;

import java.io.File;

public class Configuration {
    private final File file;

    public Configuration(File file) { this.file = file; }
}
