// Bukkit stand-in
package org.bukkit.block;

import org.bukkit.Location;

/**
 * A record holding only a location, whereas Bukkit's Block is an interface.
 */
public record Block(Location location) {
    public Location getLocation() { return location; }
}
