/*
 * Drives the punish command through console lines and checks chat output, fire ticks, potion
 * effects, positions, spawned zombies and the printed block and explosion lines; each test begins
 * from the fresh server that ServerTest sets up.
 */
package me.MisaTec.Warn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.Zombie;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class PunishTest extends ServerTest {
	/**
	 * Dead zombies are included because the world keeps them in its list, which lets a test count
	 * all five that were spawned.
	 */
	static List<Zombie> zombies() {
		return player("Bob").getWorld().getEntities().stream().filter(Zombie.class::isInstance).map(Zombie.class::cast)
				.collect(Collectors.toList());
	}

	@Test
	void punishShowsItsHelpAndUsagesAndNeedsTheNodes() throws Exception {
		String out = run("join Steve op", "join Bob", "Steve: punish", "Steve: punish freeze Bob", "Steve: punish burn Bob",
				"Steve: punish zombies Bob", "Steve: punish meteorite", "Bob: punish burn Steve 5");
		assertShows(out, "[Steve] [Punish] /punish meteorite <player> -> a rock", "[Steve] [Punish] use: /punish freeze <player> <minutes>",
				"[Steve] [Punish] use: /punish burn <player> <seconds>", "[Steve] [Punish] use: /punish zombies <player> <amount>",
				"[Steve] [Punish] use: /punish meteorite <player>");
		// Bob lacks the permission, so his burn of Steve must leave Steve untouched.
		assertEquals(0, player("Steve").getFireTicks());
	}

	@Test
	void freezeCancelsTheMovesUntilTheMinutesPass() throws Exception {
		assertShows(run("join Steve op", "join Bob", "Steve: punish freeze Bob 1", "move Bob"), "[Bob] [Punish] You cant move!");
		// The cancelled move leaves x at 0, while an allowed move adds 1 to x.
		assertEquals(0, player("Bob").getLocation().getX());
		// wait 60 runs 1200 ticks, one minute at 20 ticks a second.
		assertShows(run("wait 60", "move Bob"), "[Bob] [Punish] You are not freezed any longer");
		assertEquals(1, player("Bob").getLocation().getX());
	}

	@Test
	void burnSetsTwentyFireTicksASecond() throws Exception {
		String out = run("join Steve op", "join Bob", "Steve: punish burn Bob 3", "Steve: punish burn Nobody 3");
		// 3 seconds × 20 ticks = 60.
		assertEquals(60, player("Bob").getFireTicks());
		assertShows(out, "[Steve] [Punish] The player Nobody is not Online!");
	}

	@Test
	void consolePunishAnswersTheConsole() throws Exception {
		String out = run("join Bob", "punish burn Bob", "punish freeze Nobody 1", "punish burn Nobody 1", "punish zombies Nobody 1",
				"punish meteorite");
		// The leading newline marks console replies, which print with no [name] tag; a burn
		// without seconds gives its usage.
		assertShows(out, "\n[Punish] use: /punish burn <player> <seconds>", "\n[Punish] The player Nobody is not Online!",
				"\n[Punish] use: /punish meteorite <player>");
		assertFalse(out.contains("internal error"));
	}

	@Test
	void zombiesAttackAfterThreeSecondsAndDieWithTheTarget() throws Exception {
		run("join Steve op", "join Bob", "Steve: punish zombies Bob 2", "wait 2");
		// Two seconds in no zombie has spawned yet; the third second brings both.
		assertTrue(zombies().isEmpty());
		run("wait 1");
		assertEquals(2, zombies().size());
		assertTrue(zombies().stream().allMatch(zombie -> zombie.isBaby() && !zombie.isDead()));
		assertEquals(new HashSet<>(Arrays.asList(PotionEffectType.BLINDNESS, PotionEffectType.CONFUSION)), effects("Bob"));
		run("die Bob");
		assertTrue(zombies().stream().allMatch(Zombie::isDead));
	}

	@Test
	void aSecondZombieAttackLeavesNoZombieAliveAfter45Seconds() throws Exception {
		// The second wave spawns at second 53; at second 94 its three zombies are the only ones
		// alive, and by second 100 all five are dead.
		run("join Bob", "punish zombies Bob 2", "wait 50", "punish zombies Bob 3", "wait 44");
		assertEquals(3, zombies().stream().filter(zombie -> !zombie.isDead()).count());
		run("wait 6");
		assertEquals(5, zombies().size());
		assertTrue(zombies().stream().allMatch(Zombie::isDead));
	}

	@Test
	void meteoriteFromTheConsoleFallsOnTheTarget() throws Exception {
		String out = run("join Steve op", "join Bob", "Steve: punish meteorite Nobody", "punish meteorite Bob", "wait 3");
		// The block at Bob's spot (0, 64, 0) becomes coal, and an explosion of power 4 is printed
		// at the same point.
		assertShows(out, "Block at [0, 64, 0] is COAL_BLOCK", "Explosion of power 4.0 at 0.0 64.0 0.0");
		assertFalse(out.contains("internal error"));
		assertEquals(1, player("Bob").getHealth());
		assertEquals(new HashSet<>(Arrays.asList(PotionEffectType.SLOW, PotionEffectType.BLINDNESS)), effects("Bob"));
		// After the 3 seconds the coal is gone again from Bob's spot.
		assertEquals(Material.AIR, player("Bob").getLocation().getBlock().getType());
	}
}
