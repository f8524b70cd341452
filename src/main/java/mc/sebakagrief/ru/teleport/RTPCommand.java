/*
 * Handles the rtp command for players: after a hunger check it runs a three-step countdown of
 * titles and sounds on its own thread, then reads the configured maximum X and Z and schedules a
 * TeleportHandler for the world named "world". The static instance, set in onEnable, is how this
 * class and TeleportHandler read config messages, so onEnable must run before any command.
 */
package mc.sebakagrief.ru.teleport;

import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class RTPCommand extends JavaPlugin implements Listener {
    public static Map<String, Integer> limits;
    public static RTPCommand instance;

    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "RandomTeleport Enabled! Plugin redone player ExampleAuthor - profile.example/exampleauthor");
        instance = this;
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(this, this);

    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "RandomTeleport Disable! Plugin redone player ExampleAuthor - profile.example/exampleauthor");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-player senders get no reply; returning true also keeps Bukkit from printing the
        // command usage.
        if(!(sender instanceof org.bukkit.entity.Player)) { return true; }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("rtp") && sender instanceof Player) {

            if (p.getFoodLevel() <= 0) {
                // Config strings use '&' for color codes; swapping each to '§' turns them into
                // chat formatting codes.
                p.sendMessage(instance.getConfig().getString("messages.little-hunger-message").replace('&', '§'));
                 p.playSound(p.getLocation(), Sounds.VILLAGER_NO.bukkitSound(), 2.0F, 1.0F);
              return true;
        }
        // The countdown sleeps 800 ms between steps, so it runs on its own thread rather than
        // blocking the command; three steps add up to about 2.4 seconds before the search is
        // queued.
        new Thread() {
            @Override
               public void run() {
                try {
                    TitleAPI.sendFullTitle(p.getPlayer(),5,20,0, instance.getConfig().getString("messages.find-location").replace('&', '§'), instance.getConfig().getString("messages.one").replace('&', '§'));
            p.playSound(p.getLocation(), Sounds.CHICKEN_EGG_POP.bukkitSound(), 2.0F, 1.0F);
            Thread.sleep(800);
                    TitleAPI.sendFullTitle(p.getPlayer(),0,20,0, instance.getConfig().getString("messages.find-location").replace('&', '§'), instance.getConfig().getString("messages.two").replace('&', '§'));
            p.playSound(p.getLocation(), Sounds.CHICKEN_EGG_POP.bukkitSound(), 2.0F, 1.0F);
            Thread.sleep(800);
                    TitleAPI.sendFullTitle(p.getPlayer(),0,20,5, instance.getConfig().getString("messages.find-location").replace('&', '§'), instance.getConfig().getString("messages.three").replace('&', '§'));
            p.playSound(p.getLocation(), Sounds.CHICKEN_EGG_POP.bukkitSound(), 2.0F, 1.0F);
            Thread.sleep(800);
            // Missing keys read as 0 from getInt; these values become the exclusive upper bounds
            // for the random X and Z in findLocation.
            int x = instance.getConfig().getInt("location.maxX");
            int z = instance.getConfig().getInt("location.maxZ");
            TeleportHandler teleportHandler = new TeleportHandler(p, Bukkit.getWorld("world"), x, z);
            teleport(teleportHandler);
                } catch (InterruptedException e1) {
                e1.printStackTrace();
            }

            }
        }.start();
    }
       return true;
    }

    public void teleport(final TeleportHandler handler) {
        // runTaskLater with a delay of 1 tick runs the handler on the main server thread, where
        // the world and player calls are made.
        Bukkit.getScheduler().runTaskLater(instance, new Runnable()
        {
            @Override
            public void run() {
                handler.teleport();
                return;
            }
        }, 1);
    }
}
