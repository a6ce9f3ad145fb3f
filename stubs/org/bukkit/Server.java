// Bukkit stand-in: the server and its console
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Unlike Bukkit's Server interface, this class is also its own scheduler and plugin manager, and
 * drives players, commands, waits and book edits from input lines.
 */
public class Server implements BukkitScheduler {
    public final Map<String, Command> commands = new HashMap<>();
    public final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;
    private BookMeta book = new BookMeta();
    private final World world = (location, item) -> book = item.getItemMeta();

    public Server() throws Exception {
        Bukkit.server = this;
        String yml = new String(getClass().getResourceAsStream("/plugin.yml").readAllBytes());
        plugin = (JavaPlugin) Class.forName(yml.replaceAll("(?s).*main: *(\\S+).*", "$1")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public Collection<Player> getOnlinePlayers() { return players.values(); }

    public UUID getPlayerUniqueId(String name) { return players.containsKey(name) ? players.get(name).getUniqueId() : null; }

    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    @Override
    public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks) { tasks.put(task, new long[] {ticks, 0}); }

    public void run(String line) throws Exception {
        String[] words = line.split(" ");
        if (words[0].equals("wait")) {
            for (long tick = Long.parseLong(words[1]) * 20; tick > 0; tick--) {
                for (Runnable task : List.copyOf(tasks.keySet())) {
                    long[] left = tasks.get(task);
                    if (left != null && --left[0] <= 0) {
                        if (left[1] > 0) left[0] = left[1]; else tasks.remove(task);
                        task.run();
                    }
                }
            }
            return;
        }
        CommandSender sender = words[0].equals("console") ? System.out::println
                : players.computeIfAbsent(words[0], name -> new Player(name, UUID.randomUUID(), new Location(world)));
        if (words.length == 1) return;
        if (words[1].startsWith("/")) {
            String label = words[1].substring(1);
            Command command = commands.get(label);
            command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
            return;
        }
        book.addPage(line.substring(words[0].length() + 1));
        PlayerEditBookEvent event = new PlayerEditBookEvent((Player) sender, book);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Every @EventHandler method gets the event whatever its parameter type, whereas
                // Bukkit calls only handlers for the matching event.
                if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) server.run(input.nextLine());
        server.plugin.onDisable();
    }
}
