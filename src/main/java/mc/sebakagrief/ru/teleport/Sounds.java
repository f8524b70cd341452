/*
 * Gives each sound two constant names so one enum works across server versions; bukkitSound tries
 * the second name first, falls back to the first, and caches whichever resolves.
 */
package mc.sebakagrief.ru.teleport;

import org.bukkit.Sound;

public enum Sounds {

    CHICKEN_EGG_POP("CHICKEN_EGG_POP", "ENTITY_CHICKEN_EGG"),
    VILLAGER_NO("VILLAGER_NO", "ENTITY_VILLAGER_NO"),
    VILLAGER_YES("VILLAGER_YES", "ENTITY_VILLAGER_YES");

    private String pre19sound;
    private String post19sound;

    private Sound resolvedSound = null;

    private Sounds(String pre19sound, String post19sound) {
        this.pre19sound = pre19sound;
        this.post19sound = post19sound;
    }

    public Sound bukkitSound() {
        if (resolvedSound != null) return resolvedSound;
        try {
            return resolvedSound = Sound.valueOf(post19sound);
        } catch (IllegalArgumentException e) {
            // If neither name exists, this valueOf throws IllegalArgumentException to the caller.
            return resolvedSound = Sound.valueOf(pre19sound);
        }
    }
}
