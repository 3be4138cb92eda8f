// Stand-in for Bukkit's event Listener.
package org.bukkit.event;

public interface Listener {
}
