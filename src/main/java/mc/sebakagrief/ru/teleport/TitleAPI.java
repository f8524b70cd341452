/*
 * Forwards a title and subtitle, with fade-in, stay and fade-out ticks, to the player's sendTitle.
 */
package mc.sebakagrief.ru.teleport;

import org.bukkit.entity.Player;

public class TitleAPI {

    public static void sendFullTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
    }
}
