// Stand-in for the server API's plug-in.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    PluginDescriptionFile getDescription();

    FileConfiguration getConfig();

    void reloadConfig();
}
