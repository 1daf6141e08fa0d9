// Stand-in for Forge 1.7.10 (host): one entry of a Configuration.
package net.minecraftforge.common.config;

/**
 * Keeps one config value as text, read back as boolean.
 */
public class Property {
    private String value;

    public Property(String value) { this.value = value; }

    public String getString() { return value; }

    public boolean getBoolean(boolean defaultValue) {
        return "true".equalsIgnoreCase(value) ? true : "false".equalsIgnoreCase(value) ? false : defaultValue;
    }

    public void set(boolean v) { value = String.valueOf(v); }
}
