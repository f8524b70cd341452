/*
 * Picks a random surface point within the given X and Z bounds, rejecting water and lava, then
 * teleports the player there or reports failure. teleport() drives findLocation, which samples and
 * recurses until it accepts a block or gives up, keeping its count in the rejected field.
 * getLocation is a separate sampler built on TeleportUtil.safeizeLocation that records its result
 * through set for getX, getY and getZ.
 */
package mc.sebakagrief.ru.teleport;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class TeleportHandler {

    private Player player;
    private World world;
    private int maxX = -1;
    private int maxZ = -1;
    private int xF;
    private int yF;
    private int zF;
    /**
     * Consecutive rejections in findLocation; reset to 0 only when a sample is accepted.
     */
    private int rejected;

    public TeleportHandler(Player player, World world, int maxX, int maxZ) {
        this.player = player;
        this.world = world;
        this.maxX = maxX;
        this.maxZ = maxZ;
    }

    public void teleport() {
        Location location = findLocation(maxX, maxZ);

        // A null result means 50 samples in a row were rejected; the player gets an error title
        // and sound instead of a teleport.
        if(location == null) {
            player.sendTitle("", RTPCommand.instance.getConfig().getString("messages.error-location").replace('&', '§'));
            player.playSound(player.getLocation(), Sounds.VILLAGER_NO.bukkitSound(), 2.0F, 1.0F);

            return;
        }

        player.teleport(location);
        player.sendMessage(RTPCommand.instance.getConfig().getString("messages.found-location-Message").replace('&', '§'));
        player.setFoodLevel(player.getFoodLevel() - 0);
    }

    public int getX() {
        return xF;
    }

    public int getY() {
        return yF;
    }

    public int getZ() {
        return zF;
    }

    /**
     * Rounds down to block coordinates, so -9.5 becomes -10 and 10.5 becomes 10.
     */
    private void set(double x, double y, double z) {
        this.xF = (int)Math.floor(x);
        this.yF = (int)Math.floor(y);
        this.zF = (int)Math.floor(z);
    }

    public Location findLocation(int dx, int dz) {
        World world = Bukkit.getWorld("world");
        // Math.random() is in [0,1), so with dx = 1000 x falls in 0..999 before its sign may be
        // flipped.
        int x = (int) (Math.random() * dx);
        int z = (int) (Math.random() * dz);

        // Вычисление( рандом )
        while ((x < 0) && (z < 0)) {
            double r = Math.random();
            if (r < 0.5D) {
                x++;
            } else {
                z++;
            }
        }
        if (Math.random() > 0.5D) {
            x *= -1;
        }
        if (Math.random() > 0.5D) {
            z *= -1;
        }
        // Блок по полученым кординатам
        Block b = world.getHighestBlockAt(x, z).getLocation().subtract(0, 1, 0).getBlock();
        Location loc = b.getLocation().add(0.5, 1, 0.5);

        // Если биом водный или блок вода или лава -> чанк рандомной локации выгружается -> новый поиск
        if ((b.getBiome().name().contains("OCEAN"))
                || (b.getBiome().name().contains("RIVER"))
                || (b.getBiome().name().contains("DEEP_OCEAN"))
                || (b.getType().name().contains("WATER"))
                || (b.getType().name().contains("LAVA"))) {
            // Rejected samples have their chunk unloaded, then the search recurses with new random
            // coordinates; after 50 in a row it gives up with null.
            b.getChunk().unload(true, true);
            // Each rejection adds a stack frame, so a failed search is 50 nested calls deep.
            if (++rejected % 50 == 0) {
                return null;
            }
            return findLocation(dx, dz); // Поиск новой локации
        }
        rejected = 0;
        return loc;
    }

    protected Location getLocation() {
        // nextInt throws IllegalArgumentException unless maxX and maxZ are positive.
        int x = new Random().nextInt(maxX);
        int z = new Random().nextInt(maxZ);
        x = randomizeSign(x);
        z = randomizeSign(z);
        // Every sample starts at y = 63 before being passed to TeleportUtil.safeizeLocation.
        int y = 63;
        Location location = TeleportUtil.safeizeLocation(new Location(this.world, x, y, z));

        if ((location.getBlock().getBiome().toString().contains("OCEAN")) || (location.getBlock().getBiome().toString().contains("RIVER")) || (location.getBlock().getBiome().toString().contains("DEEP_OCEAN"))) {
            location = TeleportUtil.safeizeLocation(new Location(world, x, y, z));
        }
        // Каждый add() сдвигает саму локацию, проверки идут по цепочке
        if ((location.getBlock().getType() == Material.WATER) || (location.getBlock().getType() == Material.LAVA)
                || (location.add(0, -6, 0).getBlock().getType() == Material.AIR)
                || (location.add(0, +1, 0).getBlock().getType() != Material.AIR)
                || (location.add(0, -1, 0).getBlock().getType() == Material.WATER)
                || (location.add(0, -2, 0).getBlock().getType() == Material.WATER)
                || (location.add(0, +2, 0).getBlock().getType() != Material.AIR)
                || (location.add(0, +3, 0).getBlock().getType() != Material.AIR)
                || (location.add(0, +4, 0).getBlock().getType() != Material.AIR)
                || (location.add(0, -1, 0).getBlock().getType() == Material.LAVA)
                || (location.add(0, -2, 0).getBlock().getType() == Material.LAVA)
                || (location.add(0, -3, 0).getBlock().getType() == Material.LAVA)) {
            // Any hit replaces location with a fresh safeizeLocation result from the original x,
            // y, z; starting at block height Y, the chained checks above inspect Y, Y, Y-6, Y-5,
            // Y-6, Y-8, Y-6, Y-3, Y+1, Y, Y-2 and Y-5 in turn, stopping at the first hit.
            location = TeleportUtil.safeizeLocation(new Location(world, x, y, z));
        }
        if (location == null) {
            return null;
        }
        set(location.getX(), location.getY(), location.getZ());
        return location;
    }

    protected int randomizeSign(final int i) {
        // nextInt(2) yields only 0 or 1, giving each sign even odds; the final return is there
        // because Java needs a return after a switch without a default.
        int j = new Random().nextInt(2);
        switch (j) {
            case 0: return -i;
            case 1: return i;
        }
        return -1;
    }
}
