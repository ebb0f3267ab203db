/*
 * Shared setup for the plug-in tests: each test begins with an empty plugins folder and a captured
 * standard output, then talks to the server only through console lines, reading back printed text,
 * the saved config, players and their effects through the static helpers.
 */
package me.MisaTec.Warn;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in server with the plug-in as the console start does, from an empty plugins/ folder. */
abstract class ServerTest {
	private static final File CONFIG = new File("plugins/warn/config.yml");
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Console console;

	@BeforeEach
	void start() throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
				// Reverse order visits each file before its folder, so every folder is already
				// empty when it is deleted.
				files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
			}
		}
		// Everything printed, console replies included, lands in out, which run decodes as UTF-8.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		console = new Console();
	}

	@AfterEach
	void restoreOutput() {
		System.setOut(stdout);
	}

	/** Writes these lines as plugins/warn/config.yml and starts the server again. */
	void restart(String... config) throws Exception {
		// Writing before the new Console lets the plug-in's enable read these lines; Files.write
		// needs the folder that the earlier enable already saved into.
		Files.write(CONFIG.toPath(), Arrays.asList(config));
		console = new Console();
	}

	/** Handles the console lines and returns what the console printed. */
	String run(String... lines) throws Exception {
		// Only output from these lines is returned, and earlier output is dropped.
		out.reset();
		for (String line : lines) {
			console.handle(line);
		}
		return out.toString("UTF-8");
	}

	static void assertShows(String output, String... expected) {
		for (String text : expected) {
			assertTrue(output.contains(text), () -> "no \"" + text + "\" in:\n" + output);
		}
	}

	static YamlConfiguration config() {
		return YamlConfiguration.loadConfiguration(CONFIG);
	}

	static Player player(String name) {
		return Bukkit.getPlayer(name);
	}

	static Set<PotionEffectType> effects(String name) {
		return player(name).getActivePotionEffects().stream().map(PotionEffect::getType).collect(Collectors.toSet());
	}
}
