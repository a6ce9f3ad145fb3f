// Bukkit stand-in
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Returns nothing here, unlike Bukkit's BukkitTask.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) { Bukkit.server.tasks.put(this, new long[] {delay, period}); }

    public void cancel() { Bukkit.server.tasks.remove(this); }
}
