// Stand-in for the server API's YAML configuration.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's abstract FileConfiguration, this concrete class is built straight from two YAML
 * streams and only offers reads.
 */
public class FileConfiguration {
    private final Object values;
    private final Object defaults;

    /** Either stream may be null: it then holds no values. */
    public FileConfiguration(InputStream values, InputStream defaults) {
        this.values = values == null ? null : new Yaml().load(values);
        this.defaults = defaults == null ? null : new Yaml().load(defaults);
    }

    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    private static Object find(Object node, String path) {
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }
}
