/*
 * Loads the TotalProtect plug-in into a fresh stub Server with a non-operator Alice and uses
 * Server.click, which returns whether the interact event ended cancelled. The tests check that
 * blocks named in the config's blockList are protected from non-operators only. One test rewrites
 * the config and loads a second server to check that an existing file is read rather than
 * replaced.
 */
package com.gmail.erigitic;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.Before;
import org.junit.Test;

public class TotalProtectTest {
	File configFile = new File("plugins/TotalProtect/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server = new Server();
	Player alice;

	@Before
	public void start() throws Exception {
		configFile.delete();
		System.setOut(new PrintStream(out, true));
		server.load(new File("classes"));
		alice = server.join("Alice", false);
	}

	@Test
	public void enableWritesMissingConfigOnlyAndLogsVersion() throws Exception {
		server.stop();
		// The enable and disable lines are expected next to each other in the output.
		assertTrue(out.toString().contains("Version 1.0.0 Enabled.\n[TotalProtect] Total Protect Version 1.0.0 Disabled."));
		assertEquals("# TotalProtect Config File\nblockList: [STONE, GRASS]\n", new String(Files.readAllBytes(configFile.toPath())));
		// Replacing the file before a second load checks that it is read and not overwritten,
		// since SIGN_POST clicks should then be cancelled.
		Files.write(configFile.toPath(), "blockList: [SIGN_POST]\n".getBytes());
		server = new Server();
		server.load(new File("classes"));
		assertTrue(server.click(server.join("Alice", false), new Block(Material.SIGN_POST)));
	}

	@Test
	public void cancelsListedBlocksForNonOperatorsOnly() throws Exception {
		assertTrue(server.click(alice, new Block(Material.STONE)));
		assertTrue(server.click(alice, new Block(Material.GRASS)));
		assertFalse(server.click(server.join("Bob", true), new Block(Material.STONE)));
		// SIGN_POST is not in the default list.
		assertFalse(server.click(alice, new Block(Material.SIGN_POST)));
		assertFalse(server.click(alice, null));
		// An event cancelled beforehand must stay cancelled after the listener runs.
		PlayerInteractEvent event = new PlayerInteractEvent(alice, null, new Block(Material.SIGN_POST));
		event.setCancelled(true);
		server.getPluginManager().callEvent(event);
		assertTrue(event.isCancelled());
	}

	@Test
	public void getNameGivesMaterialOfBlockId() {
		assertEquals(Material.STONE, PListener.getName(1));
	}
}
