/*
 * Runs plug-in commands through the stub server as a single player whose messages collect in told,
 * and checks each reply against the configured strings. Calling start() again builds a new server
 * on the same temporary folder, so added promotions must outlive it.
 */
package com.zenlero.autopromote;

import static org.junit.Assert.*;

import java.util.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.*;

public class AutoPromoteTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	List<String> told = new ArrayList<>();
	Player player = told::add;
	Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot(), "vip");
		server.enable();
	}

	List<String> run(String line) {
		told.clear();
		server.dispatchCommand(player, line);
		// told is reused, so read the result before the next run clears it.
		return told;
	}

	void says(String line, String message) {
		assertEquals(Arrays.asList(Vars.tag + AutoPromote.cfg.getString("strings.message_" + message)), run(line));
	}

	@Test
	public void promotionsAreAddedAndRemovedAcrossRestarts() throws Exception {
		says("apadd vip secret", "added");
		start();
		assertEquals(Vars.list + "Group: vip - Password: secret", run("aplist").get(1));
		says("aprem secret", "removed");
		start();
		says("aprem secret", "didnotexist");
	}

	@Test
	public void passwordPromotes() {
		run("apadd vip secret");
		says("ap wrong", "incorrect");
		says("ap secret", "correct");
		// Group membership in the Permission stub is keyed on this same player object, since a
		// lambda compares by identity.
		assertTrue(AutoPromote.vlt.playerInGroup(player, "vip"));
	}

	@Test
	public void addRefusesUnknownGroupAndSemicolon() {
		says("apadd nobody x", "nogroup");
		// No reply at all; a false return from the executor would have sent the usage line.
		assertEquals(0, run("apadd vip a;b").size());
	}

	@Test
	public void consoleIsRefusedAndWrongWordCountShowsUsage() {
		server.dispatchCommand(told::add, "aplist");
		assertEquals("[You need to be a player to use AutoPromote commands!]", told.toString());
		assertEquals("[/ap <password>]", run("ap").toString());
	}
}
