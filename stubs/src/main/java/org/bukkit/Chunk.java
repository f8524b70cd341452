// Stand-in for the Bukkit server API, not the real one.
package org.bukkit;

public class Chunk {
    public boolean unload(boolean save, boolean safe) {
        return true;
    }
}
