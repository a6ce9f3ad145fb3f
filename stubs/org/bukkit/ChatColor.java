// Bukkit stand-in
package org.bukkit;

public enum ChatColor {
    /**
     * Only four of Bukkit's colours exist here.
     */
    DARK_RED('4'), GOLD('6'), BLUE('9'), RED('c');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }
}
