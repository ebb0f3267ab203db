/*
 * Checks the warn commands end to end: each test types console lines, then reads the chat output
 * and config.yml as the plug-in saved it, using restart to begin from a chosen config.
 */
package me.MisaTec.Warn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class WarnTest extends ServerTest {
	@Test
	void enableAddsTheDefaultsAndKeepsTheFilesValues() throws Exception {
		YamlConfiguration config = config();
		assertTrue(config.getBoolean("Config.Firework"));
		assertFalse(config.getBoolean("Config.Timer.use"));
		assertEquals("m", config.getString("Config.Timer.Type"));
		assertTrue(config.contains("Config.Commands"));
		// The file now holds only Firework: false; enabling again must keep that value and add the
		// other defaults back, such as Broadcast true.
		restart("Config:", "  Firework: false");
		assertFalse(config().getBoolean("Config.Firework"));
		assertTrue(config().getBoolean("Config.Broadcast"));
	}

	@Test
	void helpNeedsThePermission() throws Exception {
		String out = run("join Steve op", "join Bob", "Steve: warn help", "Bob: warn");
		assertShows(out, "[Steve] [Warns] All commands of the warn plugin:", "[Steve] [Warns] /setwarn <player> <amount>",
				"[Bob] [Warns] You dont have enough Permissions!");
	}

	@Test
	void onlyPlayersAndTheConsoleForPunishGetPastTheSender() throws Exception {
		StringBuilder commandBlock = new StringBuilder();
		// warn typed on the console is refused before anything is stored.
		String out = run("join Bob", "warn Bob spam");
		// This sender is neither a player nor the console, so its messages append to commandBlock
		// with their colour codes kept, which is why § appears in the expected text.
		Bukkit.dispatchCommand(commandBlock::append, "punish burn Bob 5");
		assertShows(out + commandBlock, "\n[Warns] Only players can use this command!", "§r §4Only players can use this command!");
		assertFalse(out.contains("internal error"));
		assertFalse(config().contains("Player.Bob"));
		assertEquals(0, player("Bob").getFireTicks());
	}

	@Test
	void onlineShowsAHeadForEachWarnedOnlinePlayer() throws Exception {
		String out = run("join Steve op", "join Bob", "join Carl", "Steve: warn Bob a", "Steve: warn Bob b", "Steve: warn online");
		// Carl has no warnings, so he gets no head.
		assertShows(out, "Steve opens online warned Players", "[Steve] Bob Warns: 2");
		assertFalse(out.contains("Carl Warns"));
	}

	@Test
	void showListsOwnWarningsInOrderAndTheNextCommand() throws Exception {
		// A command at 3 warnings makes the count until the next command 3 − 2 = 1 after two
		// warnings.
		restart("Config:", "  Commands:", "    3: punish burn <player> 1");
		// Steve has no warnings of his own, so his show finds nothing.
		String out = run("join Steve op", "join Bob op", "Steve: warn Bob a", "Steve: warn Bob b", "Bob: warn show", "Steve: warn show");
		assertShows(out, "[Bob] [Warns] Actual warnings: 2", "[Bob] [Warns] Warns until next command will be executed: 1",
				"[Bob] 1: a \n[Bob] 2: b", "[Steve] [Warns] You were not found in the warn files.");
	}

	@Test
	void lookupShowsAnOnlinePlayersWarnings() throws Exception {
		String out = run("join Steve op", "join Bob", "Steve: warn Bob spam", "Steve: warn Bob", "Steve: warn Nobody");
		assertShows(out, "[Steve] [Warns] Actual warnings from Bob: 1", "[Steve] 1: spam", "[Steve] [Warns] The Player Nobody is not online!");
	}

	@Test
	void warnStoresTheReasonUnderTheNewCountAndRunsItsCommand() throws Exception {
		// The commands are keyed by warning count: the first warning burns for 1 s and the second
		// for 5 s, with <player> replaced by the name.
		restart("Config:", "  Commands:", "    1: punish burn <player> 1", "    2: punish burn <player> 5");
		String out = run("join Steve op", "join Bob", "Steve: warn Bob spamming chat");
		assertShows(out, "[Steve] [Warns] Bob have been warned because of: spamming chat", "[Bob]                 You were WARNED!!!",
				"\n[Warns] Bob Was warned because of: spamming chat", "launches [RED CREEPER] with power 2");
		// 1 s × 20 = 20 fire ticks from command 1, and command 2 later gives 5 × 20 = 100.
		assertEquals(20, player("Bob").getFireTicks());
		// Ghost is offline yet still gets a stored warning, and its command 1 then reports from
		// the console that Ghost is not online.
		out = run("Steve: warn Bob griefing", "Steve: warn Ghost away");
		assertEquals(100, player("Bob").getFireTicks());
		assertShows(out, "[Steve] [Warns] Player Ghost is offline!", "\n[Punish] The player Ghost is not Online!");
		YamlConfiguration config = config();
		assertEquals(2, config.getInt("Player.Bob.warn"));
		// The reason is the remaining words, each followed by a space, hence the trailing space.
		assertEquals("spamming chat ", config.getString("Player.Bob.reason.1"));
		assertEquals("griefing ", config.getString("Player.Bob.reason.2"));
		assertEquals(1, config.getInt("Player.Ghost.warn"));
		assertEquals("away ", config.getString("Player.Ghost.reason.1"));
	}

	@Test
	void unwarnRemovesOneWarningOrAll() throws Exception {
		// Removing Bob's 2nd of a, b, c shifts c down to slot 2 and drops slot 3; removing Ghost's
		// 1st leaves y as reason 1.
		run("join Steve op", "join Bob", "Steve: warn Bob a", "Steve: warn Bob b", "Steve: warn Bob c", "Steve: unwarn Bob 2",
				"Steve: warn Ghost x", "Steve: warn Ghost y", "Steve: unwarn Ghost 1");
		YamlConfiguration config = config();
		assertEquals(2, config.getInt("Player.Bob.warn"));
		assertEquals("c ", config.getString("Player.Bob.reason.2"));
		assertFalse(config.contains("Player.Bob.reason.3"));
		assertEquals(1, config.getInt("Player.Ghost.warn"));
		assertEquals("y ", config.getString("Player.Ghost.reason.1"));
		// Two numbers give the syntax message, and no number clears all of Bob's warnings, leaving
		// Player.Bob as an empty string.
		String out = run("Steve: unwarn Bob 1 2", "Steve: unwarn Bob");
		assertShows(out, "[Steve] [Warns] Command syntax: /unwarn <player> [#]\n[Steve] /unwarn <player> [#]",
				"[Bob] [Warns] Your warnings history was cleared!!!");
		assertEquals("", config().getString("Player.Bob"));
	}

	@Test
	void unwarnWithAWordForTheNumberRemovesNothing() throws Exception {
		// A word where the number belongs is rejected before anything changes.
		String out = run("join Steve op", "join Bob", "Steve: warn Bob a", "Steve: warn Bob b", "Steve: unwarn Bob x");
		assertShows(out, "[Steve] [Warns] Error! Please choose a number.");
		assertEquals(2, config().getInt("Player.Bob.warn"));
		assertEquals("a ", config().getString("Player.Bob.reason.1"));
	}

	@Test
	void setwarnKeepsTheReasonsBelowTheAmount() throws Exception {
		// Raising Bob from 2 to 4 keeps a and b and puts the setwarn text at slot 4, and Ghost
		// rises from 1 to 2 the same way.
		String out = run("join Steve op", "join Bob", "Steve: warn Bob a", "Steve: warn Bob b", "Steve: setwarn Bob 4",
				"Steve: warn Ghost g", "Steve: setwarn Ghost 2", "Steve: setwarn Bob -1");
		assertShows(out, "[Steve] [Warns] The amount must be positive!");
		YamlConfiguration config = config();
		assertEquals(4, config.getInt("Player.Bob.warn"));
		assertEquals("a ", config.getString("Player.Bob.reason.1"));
		assertEquals("b ", config.getString("Player.Bob.reason.2"));
		assertEquals("added by /setwarn", config.getString("Player.Bob.reason.4"));
		assertEquals("g ", config.getString("Player.Ghost.reason.1"));
		assertEquals("added by /setwarn", config.getString("Player.Ghost.reason.2"));
		// Lowering to 1 sets the count to 1 and drops reason 2.
		run("Steve: setwarn Bob 1");
		assertEquals(1, config().getInt("Player.Bob.warn"));
		assertFalse(config().contains("Player.Bob.reason.2"));
	}

	@Test
	void ignorewarnTogglesAndAnIgnoredPlayerIsNotWarned() throws Exception {
		// ignorewarn flips Config.Ignore.Bob, and while it is true warn refuses Bob and stores
		// nothing.
		String out = run("join Steve op", "join Bob", "Steve: ignorewarn Bob", "Steve: warn Bob spam");
		assertShows(out, "[Steve] [Warns] This player is ignored by the warn System!");
		assertTrue(config().getBoolean("Config.Ignore.Bob"));
		assertFalse(config().contains("Player.Bob"));
		run("Steve: ignorewarn Bob");
		assertFalse(config().getBoolean("Config.Ignore.Bob"));
	}

	@Test
	void theTimerClearsAWarnedPlayerOnJoinOnlyWhenUsed() throws Exception {
		// With Time 0 any elapsed time reaches the span, so the very first join clears Bob.
		restart("Config:", "  Timer:", "    use: true", "    Time: 0", "Player:", "  Bob:", "    warn: 1");
		assertShows(run("join Bob"), "[Bob] [Warns] Your warnings expired");
		assertEquals("", config().getString("Player.Bob"));
		// Without Timer.use the default false applies, and the join leaves the count alone.
		restart("Player:", "  Bob:", "    warn: 1");
		run("join Bob");
		assertEquals(1, config().getInt("Player.Bob.warn"));
	}
}
