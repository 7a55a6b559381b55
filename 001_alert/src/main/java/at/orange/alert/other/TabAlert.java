/*
 * Suggests arguments for the alert command by position. The first argument offers the three
 * subcommand names, and the second offers the placeholder "message". Later positions get an empty
 * list.
 */
package at.orange.alert.other;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabAlert implements TabCompleter {
    public List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] args) {
        List<List<String>> completions = new ArrayList<List<String>>() {
            {
                this.add(new ArrayList<String>() {{
                    this.add("alert");
                    this.add("broadcast");
                    this.add("reload");
                }
                });
                this.add(new ArrayList<String>() {{
                    this.add("message");
                }
                });
            }
        };
        // The args array includes the argument being typed, so /alert broadcast he has length 2
        // and picks index 1, the "message" list.
        if (args.length < 3) return completions.get(args.length - 1);
        return new ArrayList<>();
    }
}
