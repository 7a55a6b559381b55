// Stand-in for the server API's command sender: prints and keeps each line it gets.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CommandSender {
    public final List<String> received = new ArrayList<>();
    private final String name;
    private final Set<String> permissions;

    /** A null set of permissions grants every permission. */
    public CommandSender(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions == null || permissions.contains(permission);
    }

    public void sendMessage(String text) {
        received.add(text);
        System.out.println("[" + name + "] " + text);
    }
}
