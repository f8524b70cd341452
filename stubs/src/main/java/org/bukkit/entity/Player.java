// Stand-in for the Bukkit server API, not the real one. Prints what the player would see.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private Location location;
    private int foodLevel;

    public Player(String name, Location location, int foodLevel) {
        this.name = name;
        this.location = location;
        this.foodLevel = foodLevel;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public Location getLocation() {
        return location;
    }

    public Player getPlayer() {
        return this;
    }

    /**
     * Always succeeds; Bukkit's teleport fires an event that can cancel it and return false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        sendMessage("teleported to " + location);
        return true;
    }

    /**
     * Plays nothing; location, volume and pitch are ignored.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sendMessage("sound " + sound);
    }

    public void sendTitle(String title, String subtitle) {
        sendTitle(title, subtitle, 10, 70, 20);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        sendMessage("title " + title + " / " + subtitle + " (" + fadeIn + ", " + stay + ", " + fadeOut + ")");
    }
}
