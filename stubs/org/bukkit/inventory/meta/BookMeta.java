// Bukkit stand-in
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class BookMeta {
    private final List<String> pages = new ArrayList<>();
    private List<String> lore;

    /**
     * The title and display name are dropped here, while Bukkit stores them.
     */
    public void setTitle(String title) { }

    public void setDisplayName(String name) { }

    public void setLore(List<String> lore) { this.lore = lore; }

    public List<String> getLore() { return lore; }

    public void addPage(String... pages) { this.pages.addAll(List.of(pages)); }

    public String getPage(int page) { return pages.get(page - 1); }

    public int getPageCount() { return pages.size(); }
}
