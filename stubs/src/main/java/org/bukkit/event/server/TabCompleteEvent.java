// Stand-in for the server API's tab-completion event.
package org.bukkit.event.server;

import org.bukkit.command.CommandSender;

public class TabCompleteEvent {
    private final CommandSender sender;
    private boolean cancelled;

    /**
     * Unlike Bukkit's, carries no buffer or completion list.
     */
    public TabCompleteEvent(CommandSender sender) {
        this.sender = sender;
    }

    public CommandSender getSender() {
        return sender;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
