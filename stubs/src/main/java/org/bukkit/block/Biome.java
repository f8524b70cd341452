// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.block;

public enum Biome {
    PLAINS, OCEAN
}
