// Stand-in for the Bukkit server API, not the real one.
package org.bukkit;

public enum Sound {
    ENTITY_CHICKEN_EGG, ENTITY_VILLAGER_NO
}
