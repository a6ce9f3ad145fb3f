// Bukkit stand-in
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.BookMeta;

public record PlayerEditBookEvent(Player player, BookMeta newBookMeta) {
    public Player getPlayer() { return player; }

    public BookMeta getNewBookMeta() { return newBookMeta; }

    /**
     * Does nothing here, unlike Bukkit's cancellation.
     */
    public void setCancelled(boolean cancelled) { }
}
