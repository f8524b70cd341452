// Stand-in for the Bukkit server API, not the real one.
package org.bukkit;

public class Chunk {
    // The world makes its terrain from coordinates, so a chunk comes back the same when looked at again.
    public boolean unload(boolean save, boolean safe) {
        return true;
    }
}
