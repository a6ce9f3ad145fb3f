/*
 * Keeps one shared, in-memory map from player UUID to remaining cooldown seconds, where a missing
 * entry reads as zero.
 */
package es.veltaza;

import java.util.HashMap;
import java.util.UUID;

public class CooldownManager {
    public static final CooldownManager INSTANCE = new CooldownManager();
    public static final int DEFAULT_COOLDOWN = 60 * 60;

    private final HashMap<UUID, Integer> cooldowns = new HashMap<>();

    private CooldownManager() {
    }

    /**
     * A null time removes the player's entry, while any number, zero included, is stored as given.
     */
    public void setCooldown(UUID player, Integer time) {
        if (time == null) {
            this.cooldowns.remove(player);
        } else {
            this.cooldowns.put(player, time);
        }
    }

    public int getCooldown(UUID player) {
        return this.cooldowns.get(player) == null ? 0 : this.cooldowns.get(player);
    }
}
