// Bukkit stand-in
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * runTaskLater returns nothing here, unlike Bukkit's, which returns a BukkitTask.
 */
public interface BukkitScheduler {
    void runTaskLater(JavaPlugin plugin, Runnable task, long ticks);
}
