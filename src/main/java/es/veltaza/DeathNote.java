/*
 * Runs a Bukkit plugin in which a command drops a writable book marked by a fixed lore line.
 * Editing that book is caught by the edit listener, which recognises it only by that lore. The
 * listener checks the editor's cooldown in the shared CooldownManager. If the cooldown is zero, it
 * schedules delayed lethal damage for each online player named on the last page and starts a
 * per-second task that counts the cooldown down. The reset subcommand writes zero into the same
 * cooldown map, so the named player's next edit is accepted.
 */
package es.veltaza;

import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class DeathNote extends JavaPlugin implements Listener, CommandExecutor {

    final String nombre = "§f-§b--§8[ §4☠ §e§lDeath Note §4☠ §8]§b--§f-";
    final String pag = "Apunta el nick del jugador que deseas matar en la siguiente página.";
    /**
     * This exact lore list is the only marker onEditBook uses to tell the book apart from any
     * other writable book.
     */
    final List<String> lore = Collections.singletonList("El jugador cuyo nick quede escrito en este cuaderno morirá.");

    @Override
    public void onEnable() {
        getLogger().info("Plugin activado.");
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("deathnote").setExecutor(this);
    }

    @Override
    public void onDisable() {
        getLogger().info("Plugin deshabilitado.");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 0) {
            if (!(sender instanceof Player)) {
                getLogger().warning(ChatColor.DARK_RED + "La consola no puede ejecutar este comando.");
            } else {
                Player player = (Player) sender;
                // Taking the block's location snaps the drop and sound position to the corner of
                // the block the player stands in.
                Location location = player.getLocation().getBlock().getLocation();
                ItemStack writableBook = new ItemStack(Material.WRITABLE_BOOK);
                BookMeta bookMeta = (BookMeta) writableBook.getItemMeta();
                bookMeta.setTitle(nombre);
                bookMeta.setLore(lore);
                bookMeta.setDisplayName(nombre);
                bookMeta.addPage(pag);
                writableBook.setItemMeta(bookMeta);

                location.getWorld().dropItemNaturally(location, writableBook);
                player.sendMessage(ChatColor.DARK_RED + "Has invocado la Death Note.");
                player.playSound(location, Sound.AMBIENT_CAVE, 1, 1);
            }
        } else if (args[0].equalsIgnoreCase("reset")) {
            if (args.length == 2) {
                // Storing zero makes the next edit pass the timeLeft == 0 check. A countdown task
                // still running sees zero on its next tick, removes the entry and cancels itself.
                CooldownManager.INSTANCE.setCooldown(getServer().getPlayerUniqueId(args[1]), 0);
            } else {
                sender.sendMessage(ChatColor.DARK_RED + "Comando erroneo. Usa " + ChatColor.GOLD + "/deathnote reset (nick)");
            }
        } else {
            sender.sendMessage("§8[§cDeath Note§8] §aComandos:\n" +
                    "§e/deathnote §8-> §dInvoca la DeathNote\n" +
                    "§e/deathnote reset (nick) §8-> §dResetea el cooldown de un jugador");
        }
        // Returning true in every branch means Bukkit never prints the command's registered usage
        // text.
        return true;
    }

    @EventHandler
    public void onEditBook(PlayerEditBookEvent event) {
        if (!lore.equals(event.getNewBookMeta().getLore())) {
            return;
        }
        // A player with no entry reads as 0, so the first use is always allowed.
        int timeLeft = CooldownManager.INSTANCE.getCooldown(event.getPlayer().getUniqueId());
        if (timeLeft == 0) {
            // The cooldown is set before any name is checked, so an edit that names nobody online
            // still uses up a charge. The countdown removes one per second, so 3600 gives about an
            // hour.
            CooldownManager.INSTANCE.setCooldown(event.getPlayer().getUniqueId(), CooldownManager.DEFAULT_COOLDOWN);
            for (Player player : getServer().getOnlinePlayers()) {
                // Pages are numbered from 1, so getPageCount() picks the last page. The check is a
                // substring match, so one page can name several players, and each of them is
                // scheduled.
                if (event.getNewBookMeta().getPageCount() > 0 && event.getNewBookMeta().getPage(event.getNewBookMeta().getPageCount()).contains(player.getName())) {
                    event.getPlayer().sendMessage(ChatColor.BLUE + "Has escrito el nick de " + player.getName() + " en la Death Note. Morirá en 40 segundos.");
                    getLogger().info(ChatColor.GOLD + event.getPlayer().getName() + " ha escrito el nombre de " + player.getName() + " en su Death Note.");
                    // 40 seconds in ticks
                    Bukkit.getScheduler().runTaskLater(this, () -> player.damage(Integer.MAX_VALUE, event.getPlayer()), 20 * 40);
                }
            }

            // Counts the cooldown down once per second until it reaches zero
            new BukkitRunnable() {
                @Override
                public void run() {
                    // Each run reads the current stored value instead of a captured one, so a
                    // reset from the command takes effect on the next tick.
                    int timeLeft = CooldownManager.INSTANCE.getCooldown(event.getPlayer().getUniqueId());
                    if (timeLeft == 0) {
                        CooldownManager.INSTANCE.setCooldown(event.getPlayer().getUniqueId(), null);
                        this.cancel();
                    } else {
                        // The pre-decrement stores the reduced value. Starting from 3600, it
                        // reaches 0 after 3600 runs, and the following run removes the entry.
                        CooldownManager.INSTANCE.setCooldown(event.getPlayer().getUniqueId(), --timeLeft);
                    }
                }
            }.runTaskTimer(this, 20, 20);

        } else {
            // Cancelling the event discards the edit, so the book keeps its previous pages.
            event.setCancelled(true);
            event.getPlayer().sendMessage(ChatColor.RED + "Tienes que esperar " + ChatColor.GOLD + timeLeft + ChatColor.RED + " segundos para poder volver a usar la Death Note.");
        }
    }
}
