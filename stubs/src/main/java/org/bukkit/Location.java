// Stand-in for the server API's location.
package org.bukkit;

public class Location {
}
