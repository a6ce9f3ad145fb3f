// Bukkit stand-in
package org.bukkit;

public enum Sound { AMBIENT_CAVE }
