// Stand-in for the server API's sound categories.
package org.bukkit;

public enum SoundCategory {
    MASTER
}
