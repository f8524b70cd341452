// Stand-in for the Bukkit server API, not the real one.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Block getHighestBlockAt(int x, int z) {
        int y = 0;
        while (getBlockAt(x, y, z).getType() != Material.AIR) {
            y++;
        }
        return getBlockAt(x, y, z);
    }
}
