// Bukkit API stand-in (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header;
	private boolean copyDefaults;

	public FileConfiguration options() { return this; }

	public void header(String header) { this.header = header; }

	public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	/**
	 * A missing or unreadable file is silently skipped here; Bukkit's load throws instead.
	 */
	public void load(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> map = new Yaml().load(reader);
			if (map != null) values.putAll(map);
		} catch (IOException e) {
		}
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		if (copyDefaults) defaults.forEach(values::putIfAbsent);
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			if (header != null) writer.write("# " + header.replace("\n", "\n# ") + "\n");
			new Yaml().dump(values, writer);
		}
	}

	/**
	 * Paths are flat keys here; Bukkit splits dotted paths into nested sections.
	 */
	private Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) { return get(path) instanceof List ? (List<String>) get(path) : new ArrayList<String>(); }
}
