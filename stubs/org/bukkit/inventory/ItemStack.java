// Bukkit stand-in
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;

public class ItemStack {
    private BookMeta meta = new BookMeta();

    /**
     * The material is ignored here.
     */
    public ItemStack(Material type) { }

    public BookMeta getItemMeta() { return meta; }

    public void setItemMeta(BookMeta meta) { this.meta = meta; }
}
