package mc.sebakagrief.ru.teleport;

import org.bukkit.Location;

public class TeleportUtil {

    // Where a player stands on top of the location's column, centred on the block.
    public static Location safeizeLocation(Location location) {
        return location.getWorld().getHighestBlockAt((int) Math.floor(location.getX()), (int) Math.floor(location.getZ()))
                .getLocation().add(0.5, 0, 0.5);
    }
}
