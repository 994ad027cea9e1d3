// Bukkit API stand-in (see README): FileConfiguration reads and writes YAML through SnakeYAML.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
