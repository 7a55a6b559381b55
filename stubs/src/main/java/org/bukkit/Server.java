// Stand-in for the game server: it loads one plug-in, runs its commands from typed lines and ticks
// 20 times a second. Usage: java -jar stubs.jar PLUGIN_JAR [NAME | NAME=perm,perm...]...
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.server.TabCompleteEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    final CommandSender console = new CommandSender("console", null);
    final Map<String, Player> players = new LinkedHashMap<>();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    /**
     * Unlike Bukkit's server logger, each record's bare message, with no level, goes to the
     * console sender, whose received list the tests read.
     */
    private final Logger logger = new Logger("Server", null) {
        @Override
        public void log(LogRecord record) {
            console.sendMessage(record.getMessage());
        }
    };
    private final JavaPlugin plugin;

    /** Players: NAME has every permission, NAME=a,b just those. The loader holds the plug-in. */
    public Server(ClassLoader loader, String... players) throws Exception {
        Bukkit.server = this;
        for (String player : players) {
            String[] parts = player.split("=", -1);
            this.players.put(parts[0], new Player(parts[0], parts.length > 1 ? Set.of(parts[1].split(",")) : null));
        }
        String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getString("main");
        plugin = (JavaPlugin) loader.loadClass(main).getConstructor().newInstance();
        // Only onEnable is called; Bukkit calls onLoad before it.
        plugin.onEnable();
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender sender(String name) {
        return name.equals("console") ? console : players.get(name);
    }

    /** Runs "NAME /command args..." or, for "NAME tab /command args...", prints the completions. */
    public synchronized void run(String line) {
        try {
            String[] words = line.split(" ", -1);
            CommandSender sender = sender(words[0]);
            boolean tab = words[1].equals("tab");
            int at = tab ? 2 : 1;
            String label = words[at].substring(1);
            String[] args = Arrays.copyOfRange(words, at + 1, words.length);
            PluginCommand command = plugin.getCommand(label);
            if (!tab) {
                command.execute(sender, label, args);
                return;
            }
            List<String> completions = command.tabComplete(sender, label, args);
            TabCompleteEvent event = new TabCompleteEvent(sender);
            pluginManager.callEvent(event);
            // Unlike Bukkit's event, this one never holds the completions; cancelling it just
            // empties the printed list.
            sender.sendMessage(String.valueOf(event.isCancelled() ? List.of() : completions));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void tick() {
        tasks.removeIf(BukkitRunnable::tick);
    }

    synchronized boolean busy() {
        return !tasks.isEmpty();
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()});
        Server server = new Server(loader, Arrays.copyOfRange(args, 1, args.length));
        new Timer(true).scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                server.tick();
            }
        }, 50, 50);
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        while (in.hasNextLine()) {
            server.run(in.nextLine());
        }
        while (server.busy()) {
            Thread.sleep(50);
        }
    }
}
