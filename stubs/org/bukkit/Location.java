// Bukkit stand-in
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Holds only a world, unlike Bukkit's Location, which also carries coordinates.
 */
public record Location(World world) {
    public World getWorld() { return world; }

    public Block getBlock() { return new Block(this); }
}
