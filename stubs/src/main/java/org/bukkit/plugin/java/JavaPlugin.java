// Stand-in for the server API's plug-in base class: the data folder is plugins/NAME.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private final ClassLoader jar = getClass().getClassLoader();
    private final PluginDescriptionFile description = new PluginDescriptionFile(jar.getResourceAsStream("plugin.yml"));
    private final File configFile = new File("plugins/" + description.getString("name"), "config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        String usage = description.getString("commands." + name + ".usage");
        return usage == null ? null : commands.computeIfAbsent(name, key -> new PluginCommand(usage));
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** The data folder's config.yml, with the jar's for what it lacks. */
    @Override
    public void reloadConfig() {
        // Unlike Bukkit, a malformed config.yml makes the YAML parser throw here rather than being
        // logged, leaving just the defaults.
        try (InputStream values = configFile.exists() ? new FileInputStream(configFile) : null;
             InputStream defaults = jar.getResourceAsStream("config.yml")) {
            config = new FileConfiguration(values, defaults);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        try (InputStream defaults = jar.getResourceAsStream("config.yml")) {
            configFile.getParentFile().mkdirs();
            if (!configFile.exists()) {
                Files.copy(defaults, configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
