// Stand-in for the server API's player.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, Set<String> permissions) {
        super(name, permissions);
    }

    public Location getLocation() {
        return new Location();
    }

    /**
     * Unlike Bukkit, shows nothing: titles and sounds only become text lines the tests read.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        sendMessage("title " + title + " subtitle " + subtitle + " ticks " + fadeIn + "/" + stay + "/" + fadeOut);
    }

    public void playSound(Location location, Sound sound, SoundCategory category, float volume, float pitch) {
        sendMessage("sound " + sound + " " + category + " " + volume + " " + pitch);
    }
}
