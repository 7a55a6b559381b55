/*
 * At highest priority, each tab-complete request broadcasts the sender's name to everyone and is
 * cancelled, so no suggestions appear.
 */
package at.orange.alert.listeners;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.TabCompleteEvent;

public class TabComplete implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onTabComplete(TabCompleteEvent e) {
        Bukkit.broadcastMessage(e.getSender().getName());
        e.setCancelled(true);
    }
}
