// Stand-in for the server API's task, run by the stand-in Server's clock.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private long wait;
    private long period;
    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        this.wait = delay;
        this.period = period;
        Bukkit.getServer().tasks.add(this);
    }

    /** Called each tick: runs the task when due; true once it has cancelled itself. */
    public boolean tick() {
        if (wait-- == 0) {
            wait = period - 1;
            run();
        }
        return cancelled;
    }
}
