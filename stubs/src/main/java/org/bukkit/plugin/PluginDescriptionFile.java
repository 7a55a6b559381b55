// Stand-in for the server API's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit's own does not extend FileConfiguration.
 */
public class PluginDescriptionFile extends FileConfiguration {
    public PluginDescriptionFile(InputStream pluginYml) {
        super(pluginYml, null);
    }

    public String getVersion() {
        return getString("version");
    }
}
