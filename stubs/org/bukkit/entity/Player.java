// Bukkit stand-in
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public record Player(String name, UUID uniqueId, Location location) implements CommandSender {
    public String getName() { return name; }

    public UUID getUniqueId() { return uniqueId; }

    public Location getLocation() { return location; }

    @Override
    public void sendMessage(String message) { System.out.println(name + " < " + message); }

    /**
     * Here sounds and damage only print messages, while Bukkit plays the sound and hurts the
     * player.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage(sound.name()); }

    public void damage(double amount, Player source) { sendMessage(amount + " damage from " + source.getName()); }
}
