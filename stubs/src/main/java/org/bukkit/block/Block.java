// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // Chunks alternate like a chessboard between land (chunk 0,0) and ocean.
    private boolean isLand() {
        return ((x >> 4) + (z >> 4) & 1) == 0;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        if (y > (isLand() ? 64 : 62)) {
            return Material.AIR;
        }
        return isLand() ? Material.STONE : Material.WATER;
    }

    public Biome getBiome() {
        return isLand() ? Biome.PLAINS : Biome.OCEAN;
    }

    public Chunk getChunk() {
        return new Chunk();
    }
}
