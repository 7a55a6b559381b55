/*
 * Handles the alert command. The first argument picks the action (alert, broadcast or reload), and
 * the rest is joined into the message. An alert is broadcast with its configured prefix and can
 * also show a title on every screen, followed by a repeating sound task. A broadcast sends one
 * bell sound. Reload refreshes the shared settings in Alert. Permission checks are nested in
 * order, and each failed check sends the sender a message before returning false.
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
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender.hasPermission("alert.use")) {
            if (args.length > 0) {
                if (args[0].equalsIgnoreCase("alert")) {
                    if (commandSender.hasPermission("alert.alert")) {
                        if (args.length > 1) {
                            // Joins everything after the subcommand with single spaces, so the
                            // arguments alert, Server, restart give "Server restart".
                            String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                            // The configured value is put directly before the message, with no
                            // space added between them.
                            Bukkit.broadcastMessage(Alert.config.get("alert.prefix") + message);
                            if (Alert.config.getBoolean("alert.title.show")) {
                                // The title appears with no fade-in or fade-out and stays for 100
                                // ticks. The configured text is the title, and the message in grey
                                // is the subtitle.
                                Bukkit.getOnlinePlayers().forEach(player ->
                                        player.sendTitle(Alert.config.getString("alert.title.text"), "§7" + message, 0, 100, 0)
                                );
                            }
                            // plays the alert sound three times, once per second
                            int[] count = {0};
                            // Runs at once and then every 20 ticks. Runs 0 to 2 play the sound,
                            // and the fourth run, at tick 60, cancels the task.
                            new BukkitRunnable() {
                                @Override
                                public void run() {
                                    if (count[0] < 3) {
                                        Bukkit.getOnlinePlayers().forEach(player ->
                                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, SoundCategory.MASTER, 1, 0.5F)
                                        );
                                        count[0] = count[0] + 1;
                                    } else {
                                        // Cancelling stops the timer so the task does not keep
                                        // running after the third sound.
                                        this.cancel();
                                    }
                                }
                            }.runTaskTimer(Alert.plugin, 0, 20);
                            return true;
                        } else {
                            commandSender.sendMessage(Alert.prefix + " §cYou need to define a message!");
                        }
                    } else {
                        commandSender.sendMessage(Alert.prefix + " §4You do not have the permission §aalert.alert§c!");
                    }
                } else if (args[0].equalsIgnoreCase("broadcast")) {
                    if (commandSender.hasPermission("alert.broadcast")) {
                        if (args.length > 1) {
                            String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
                            Bukkit.broadcastMessage(Alert.config.get("broadcast.prefix") + message);
                            Bukkit.getOnlinePlayers().forEach(player ->
                                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BELL, SoundCategory.MASTER, 1, 1.5F)
                            );
                            return true;
                        } else {
                            commandSender.sendMessage(Alert.prefix + " §cYou need to define a message!");
                        }
                    } else {
                        commandSender.sendMessage(Alert.prefix + " §4You do not have the permission §aalert.broadcast§c!");
                    }
                } else if (args[0].equalsIgnoreCase("reload")) {
                    // Unlike alert and broadcast, reload checks no permission beyond alert.use.
                    Alert.configReload();
                    commandSender.sendMessage(Alert.prefix + " §aThe config has been successfully reloaded!");
                    return true;
                } else {
                    // Reached when the first argument matches none of the three subcommands,
                    // ignoring case.
                    commandSender.sendMessage(Alert.prefix + " §cYou need to enter §aalert§8/§abroadcast§8/§areload§c!");
                }
            } else {
                commandSender.sendMessage(Alert.prefix + " §cYou need to enter §aalert§8/§abroadcast§8/§areload§c!");
            }
        } else {
            commandSender.sendMessage(Alert.prefix + " §4You do not have the permission §aalert.use§c!");
        }
        // Every refusal returns false, so Bukkit also shows the command's usage text from plugin.yml.
        return false;
    }
}
