/*
 * Handles the alert command. After checking alert.use, it dispatches on the first argument to
 * alert, broadcast or reload. Alert broadcasts the message, may show a title and plays a repeated
 * pling. Broadcast sends the message with a single bell. Reload delegates to Alert.configReload.
 * Every error path sends a prefixed notice to the sender and falls through to return false.
 */
package at.orange.alert.commands;

import at.orange.alert.Alert;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitRunnable;

public class CmdAlert implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender.hasPermission("alert.use")) {
            if (args.length > 0) {
                if (args[0].equalsIgnoreCase("alert")) {
                    if (sender.hasPermission("alert.alert")) {
                        if (args.length > 1) {

                            // Arguments after the subcommand are joined with single spaces, so
                            // "alert server restarts now" gives the message "server restarts now".
                            String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                            // get returns an Object that is concatenated as text; if alert.prefix
                            // is absent the line starts with "null".
                            Bukkit.broadcastMessage(Alert.config.get("alert.prefix") + message);
                            if (Alert.config.getBoolean("alert.title.show")) {
                                // Fade-in and fade-out are 0 ticks and the title stays 100 ticks,
                                // five seconds at 20 ticks per second; the subtitle is the message
                                // in gray.
                                Bukkit.getOnlinePlayers().forEach(player -> player.sendTitle(Alert.config.getString("alert.title.text"), "§7" + message, 0, 100, 0));
                            }

                            // Plays the alert sound three times, once per second
                            final int[] count = {0};
                            // The counter is a one-element array because the anonymous runnable
                            // cannot reassign a captured local.
                            new BukkitRunnable() {
                                @Override
                                public void run() {
                                    // Runs at ticks 0, 20 and 40 play the sound, and the fourth
                                    // run at tick 60 cancels the task, so the timer stops after
                                    // three plings.
                                    if (count[0] < 3) {
                                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, SoundCategory.MASTER, 1, 0.5F));
                                        count[0]++;
                                    } else {
                                        this.cancel();
                                    }
                                }
                            }.runTaskTimer(Alert.plugin, 0, 20L);
                            return true;

                        } else sender.sendMessage(Alert.prefix + " §cYou need to define a message!");
                    } else
                        sender.sendMessage(Alert.prefix + " §4You do not have the permission §aalert.alert§c!");
                } else if (args[0].equalsIgnoreCase("broadcast")) {
                    if (sender.hasPermission("alert.broadcast")) {
                        if (args.length > 1) {

                            String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                            Bukkit.broadcastMessage(Alert.config.get("broadcast.prefix") + message);

                            // Unlike the alert path, the bell plays once, immediately, at pitch
                            // 1.5.
                            Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BELL, SoundCategory.MASTER,1F,1.5F));
                            return true;

                        } else sender.sendMessage(Alert.prefix + " §cYou need to define a message!");
                    } else
                        sender.sendMessage(Alert.prefix + " §4You do not have the permission §aalert.broadcast§c!");
                } else if (args[0].equalsIgnoreCase("reload")) {
                    // Reload needs only the alert.use permission that was checked above.
                    Alert.configReload();
                    sender.sendMessage(Alert.prefix + " §aThe config has been successfully reloaded!");
                    return true;
                } else
                    sender.sendMessage(Alert.prefix + " §cYou need to enter §aalert§8/§abroadcast§8/§areload§c!");
            } else
                sender.sendMessage(Alert.prefix + " §cYou need to enter §aalert§8/§abroadcast§8/§areload§c!");
        } else sender.sendMessage(Alert.prefix + " §4You do not have the permission §aalert.use§c!");

        // Returning false on these paths makes Bukkit also show the command's usage text after the
        // notice.
        return false;
    }
}
