/*
 * Runs the TitleEdit plug-in inside the stub Server and checks what it visibly does. Each test
 * starts with both data files deleted, standard output captured in a buffer, the plug-in loaded
 * from the classes folder and a non-operator Alice joined. Messages are checked by searching that
 * buffer, because the stub Player prints them as "[to name] text".
 */
package com.gmail.erigitic;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class TitleEditTest {
	File titlesFile = new File("TitleEdit/PlayerTitles.accounts");
	File configFile = new File("plugins/TitleEdit/config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server = new Server();
	Player alice;

	@Before
	public void start() throws Exception {
		// Each test starts with no saved titles and no config.
		titlesFile.delete();
		configFile.delete();
		System.setOut(new PrintStream(out, true));
		server.load(new File("classes"));
		// The join event sets Alice's display name before each test body runs.
		alice = server.join("Alice", false);
	}

	@Test
	public void enableMakesFilesAndLogsVersion() throws Exception {
		server.stop();
		// stop calls onDisable, so both lines should be present.
		assertTrue(out.toString().contains("TitleEdit Version 1.0 Enabled.") && out.toString().contains("TitleEdit Version 1.0 Disabled."));
		assertTrue(titlesFile.exists());
		// The & entry is quoted because YAML reads a leading & as an anchor.
		assertEquals("# TitleEdit Config File\ntitles: [Test, '&6ColorExample']\ndefaultTitle: defaultTitle\n", new String(java.nio.file.Files.readAllBytes(configFile.toPath())));
	}

	@Test
	public void joinGivesDefaultOrSavedTitle() throws Exception {
		// Alice has no saved title, so defaultTitle is expected in the form [title§f]§fname.
		assertEquals("[defaultTitle§f]§fAlice", alice.getDisplayName());
		// A title saved before Bob joins is expected unchanged as his display name.
		TitleSave.setTitle(new Player("Bob", false), "[Knight]Bob", titlesFile);
		assertEquals("[Knight]Bob", server.join("Bob", false).getDisplayName());
	}

	@Test
	public void quitSavesDisplayName() throws Exception {
		// Deleting again means only the quit's write can satisfy the checks.
		titlesFile.delete();
		server.quit(alice);
		assertTrue(TitleSave.containsKey(alice, titlesFile));
		assertEquals("[defaultTitle§f]§fAlice", TitleSave.getTitle(alice, titlesFile));
	}

	@Test
	public void titlesTellsConfiguredTitles() throws Exception {
		// A lambda sender drops its reply, so only Alice's reply is checked.
		server.dispatch(message -> {}, "titles");
		server.dispatch(alice, "titles");
		assertTrue(out.toString().contains("[to Alice] [Test, &6ColorExample]\n"));
	}

	@Test
	public void setGivesListedTitleOnly() throws Exception {
		// Only this first call names a configured title, and its & code is expected as a § code.
		server.dispatch(alice, "set &6ColorExample");
		server.dispatch(alice, "set Nope");
		server.dispatch(alice, "set");
		assertEquals("[§6ColorExample§f]§fAlice§f", alice.getDisplayName());
		assertTrue(out.toString().contains("[to Alice] §9Title changed to §6ColorExample\n"));
	}

	@Test
	public void setGivesTitleToAnyOnlinePlayer() throws Exception {
		Player bob = server.join("Bob", false);
		// With two words the first names the target, who also gets the confirmation.
		server.dispatch(alice, "set Bob Test");
		assertEquals("[Test§f]§fBob§f", bob.getDisplayName());
		assertTrue(out.toString().contains("[to Bob] §9Title changed to Test\n"));
	}

	@Test
	public void removetitleRemovesOwnOrNamedPlayersTitle() throws Exception {
		Player bob = server.join("Bob", false);
		server.dispatch(alice, "removetitle Bob");
		assertEquals("Bob", bob.getDisplayName());
		assertEquals("[defaultTitle§f]§fAlice", alice.getDisplayName());
		assertTrue(out.toString().contains("[to Bob] §9Title removed.\n"));
		// With no argument the sender's own title is removed.
		server.dispatch(alice, "removetitle");
		assertEquals("Alice", alice.getDisplayName());
	}

	@Test
	public void operatorsSignBecomesTitleSign() throws Exception {
		// Only an operator's [title] sign is expected to be rewritten with colour codes.
		Sign sign = server.sign(server.join("Carl", true), "[title]", "Knight");
		assertEquals("§6[Title] §0Knight", sign.getLine(0) + " " + sign.getLine(1));
		sign = server.sign(alice, "[title]", "Knight");
		assertEquals("[title] Knight", sign.getLine(0) + " " + sign.getLine(1));
	}

	@Test
	public void clickingTitleSignGivesItsOwnTitle() throws Exception {
		Player carl = server.join("Carl", true);
		Sign knight = server.sign(carl, "[title]", "Knight");
		// A second sign checks that the click uses the clicked sign's own lines.
		server.sign(carl, "[title]", "King");
		server.click(alice, null);
		server.click(alice, knight);
		assertEquals("[Knight]Alice", alice.getDisplayName());
		assertTrue(out.toString().contains("[to Alice] Title set to Knight.\n"));
	}
}
