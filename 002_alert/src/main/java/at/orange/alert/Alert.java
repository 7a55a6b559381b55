/*
 * Starts the plugin by storing the instance, the config and the message prefix in static fields
 * that the command handler reads. It then wires up the alert command and the tab-complete
 * listener. These fields are only set once onEnable has run.
 */
package at.orange.alert;

import at.orange.alert.commands.CmdAlert;
import at.orange.alert.listeners.TabComplete;
import at.orange.alert.other.TabAlert;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Alert extends JavaPlugin {

    public static Plugin plugin;
    public static FileConfiguration config;
    public static String prefix;

    @Override
    public void onEnable() {
        plugin = this;
        loadConfig();
        prefix = getConfig().getString("prefix");
        getServer().getLogger().info("§aAlert has been successfully enabled!");

        PluginCommand alert = getCommand("alert");
        // getCommand returns null when the command is not declared in the plugin description, and
        // then registration is skipped.
        if (alert != null) {
            alert.setExecutor(new CmdAlert());
            alert.setTabCompleter(new TabAlert());
        }
        getServer().getPluginManager().registerEvents(new TabComplete(), this);
    }

    void loadConfig() {
        config = getConfig();
        saveDefaultConfig();
    }

    /**
     * reloadConfig replaces the configuration object, so config and prefix must be read again here
     * or they would keep the old values.
     */
    public static void configReload() {
        plugin.reloadConfig();
        config = plugin.getConfig();
        prefix = plugin.getConfig().getString("prefix");
    }
}
