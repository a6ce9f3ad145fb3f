// Bukkit stand-in
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

/**
 * Exposes the server as a public field, where Bukkit sets it once through setServer.
 */
public class Bukkit {
    public static Server server;

    public static BukkitScheduler getScheduler() { return server; }
}
