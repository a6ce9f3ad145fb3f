// Bukkit stand-in
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public abstract void onEnable();

    public abstract void onDisable();

    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public Server getServer() { return Bukkit.server; }

    /**
     * Creates any command, where Bukkit returns null for undeclared ones.
     */
    public Command getCommand(String name) { return Bukkit.server.commands.computeIfAbsent(name, key -> new Command()); }
}
