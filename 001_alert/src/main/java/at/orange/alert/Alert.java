/*
 * A Bukkit plugin entry point that, when enabled, stores itself, its configuration and the
 * configured prefix in static fields, then connects the alert command to its executor and tab
 * completer. The command classes read these statics directly, so onEnable must run before any
 * command is handled.
 */
package at.orange.alert;

import at.orange.alert.commands.CmdAlert;
import at.orange.alert.other.TabAlert;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Alert extends JavaPlugin {

    public static Plugin plugin;
    public static FileConfiguration config;
    public static String prefix;

    public void onEnable() {
        plugin = this;
        loadConfig();
        prefix = getConfig().getString("prefix");
        Bukkit.getConsoleSender().sendMessage("§aAlert v" + plugin.getDescription().getVersion() + " has been successfully enabled!");
        PluginCommand alert = this.getCommand("alert");
        if (alert != null) {
            alert.setExecutor(new CmdAlert());
            alert.setTabCompleter(new TabAlert());
        }
    }

    /**
     * Caches the configuration object and writes the bundled default config file if none exists
     * yet.
     */
    void loadConfig() {
        config = this.getConfig();
        saveDefaultConfig();
    }


    /**
     * Re-reads the file from disk and replaces both the config and prefix statics, so later
     * commands use the new values.
     */
    public static void configReload() {
        plugin.reloadConfig();
        config = plugin.getConfig();
        prefix = plugin.getConfig().getString("prefix");
    }
}
