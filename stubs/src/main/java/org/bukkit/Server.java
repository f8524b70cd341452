// Stand-in for the Bukkit server API, not the real one. It also plays the server.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final World world = new World();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = message -> System.out.println(message);
    private JavaPlugin plugin;

    public Server() {
        Bukkit.setServer(this);
    }

    public void load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File("plugins", (String) description.get("name")));
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    /**
     * Hands every line to the one loaded plugin's onCommand whatever its first word, and returns
     * nothing; Bukkit's dispatchCommand finds the command's registered executor and returns
     * whether it ran.
     */
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void tick() {
        scheduler.tick();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public World getWorld(String name) {
        return "world".equals(name) ? world : null;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    // Plays the server: each argument NAME:FOOD is a player who types rtp, and so does the console.
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load();
        Player[] players = new Player[args.length];
        for (int i = 0; i < args.length; i++) {
            String[] nameAndFood = args[i].split(":");
            players[i] = new Player(nameAndFood[0], new Location(server.world, 0.5, 65, 0.5), Integer.parseInt(nameAndFood[1]));
            server.dispatchCommand(players[i], "rtp");
        }
        server.dispatchCommand(server.getConsoleSender(), "rtp");
        // The countdown threads run in this thread group.
        do {
            Thread.sleep(50);
            server.tick();
        } while (Thread.currentThread().getThreadGroup().activeCount() > 1 || !server.scheduler.isIdle());
        for (Player player : players) {
            player.sendMessage("stands at " + player.getLocation());
        }
        server.stop();
    }
}
