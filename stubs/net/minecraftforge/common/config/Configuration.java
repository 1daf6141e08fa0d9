// Stand-in for Forge 1.7.10 (host): a client or server options file, in Forge's text format
// ("category {" lines holding "B:key=value" entries), read when built and written by save().
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
    private final Map<String, String> read = new LinkedHashMap<String, String>();

    public Configuration(File file) {
        this.file = file;
        try {
            String category = "";
            if (file.isFile()) for (String line : Files.readAllLines(file.toPath(), Charset.forName("UTF-8"))) {
                line = line.trim();
                if (line.endsWith("{")) category = line.substring(0, line.length() - 1).trim();
                else if (line.indexOf(':') == 1 && line.contains("=")) read.put(category + "." + line.substring(2, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
            }
        } catch (IOException ignored) {}
    }

    public Property get(String category, String key, boolean defaultValue) {
        Map<String, Property> c = categories.get(category);
        if (c == null) categories.put(category, c = new LinkedHashMap<String, Property>());
        Property p = c.get(key);
        if (p == null) {
            String v = read.get(category + "." + key);
            // A stored value that is neither true nor false is kept as text here; Forge's get
            // resets it to the default.
            c.put(key, p = new Property(v != null ? v : String.valueOf(defaultValue)));
        }
        return p;
    }

    public void save() {
        List<String> lines = new ArrayList<String>();
        lines.add("# Configuration file");
        for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
            lines.add("");
            lines.add(c.getKey() + " {");
            // Every entry is written with the B: prefix; Forge writes each property's own type
            // letter.
            for (Map.Entry<String, Property> p : c.getValue().entrySet()) lines.add("    B:" + p.getKey() + "=" + p.getValue().getString());
            lines.add("}");
        }
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, Charset.forName("UTF-8"));
        } catch (IOException ignored) {}
    }
}
