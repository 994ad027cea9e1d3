// Stand-in for a Minecraft server running Bukkit (see README): loads plug-in jars, fires events, reads console lines.
package org.bukkit;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Sign> signs = new ArrayList<>();

	public Server() { Bukkit.server = this; }

	public PluginManager getPluginManager() { return pluginManager; }

	public Collection<Player> getOnlinePlayers() { return players.values(); }

	public JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, (String) description.get("name"));
		if (description.get("commands") != null)
			for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) commands.put((String) command, plugin);
		plugins.add(plugin);
		// onEnable runs at once, with no onLoad call first as Bukkit makes.
		plugin.onEnable();
		return plugin;
	}

	public Player join(String name, boolean op) throws Exception {
		Player player = new Player(name, op);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) throws Exception {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName());
	}

	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		// Labels match exactly here, without Bukkit's case folding or aliases.
		JavaPlugin plugin = commands.get(words[0]);
		if (plugin == null) sender.sendMessage("Unknown command.");
		else plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public Sign sign(Player player, String... text) throws Exception {
		String[] lines = { "", "", "", "" };
		System.arraycopy(text, 0, lines, 0, text.length);
		pluginManager.callEvent(new SignChangeEvent(player, lines));
		Sign sign = new Sign(lines);
		signs.add(sign);
		return sign;
	}

	public boolean click(Player player, Block block) throws Exception {
		PlayerInteractEvent event = new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, block);
		pluginManager.callEvent(event);
		return event.isCancelled();
	}

	public void stop() { for (JavaPlugin plugin : plugins) plugin.onDisable(); }

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String jar : args) server.load(new File(jar));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String[] words = line.trim().split(" +");
			Player player = server.players.get(words.length > 1 ? words[1] : "");
			try {
				if (words[0].equals("join")) server.join(words[1], words.length > 2 && words[2].equals("op"));
				else if (words[0].equals("quit")) server.quit(player);
				else if (words[0].equals("sign")) {
					Sign sign = server.sign(player, Arrays.copyOfRange(words, 2, words.length));
					System.out.println("sign" + server.signs.size() + ": " + sign.getLine(0) + " | " + sign.getLine(1) + " | " + sign.getLine(2) + " | " + sign.getLine(3));
				}
				else if (words[0].equals("click")) {
					Block block = words[2].equals("air") ? null : words[2].startsWith("sign") ? server.signs.get(Integer.parseInt(words[2].substring(4)) - 1) : new Block(Material.valueOf(words[2]));
					System.out.println(words[1] + " clicked " + words[2] + (server.click(player, block) ? ": cancelled" : ": not cancelled"));
				}
				else if (words[0].equals("who")) for (Player online : server.players.values()) System.out.println(online.getName() + ": " + online.getDisplayName());
				else if (words.length > 1 && words[1].startsWith("/")) server.dispatch(server.players.get(words[0]), line.substring(line.indexOf('/') + 1).trim());
				else System.out.println("Unknown console line: " + line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}
}
