// Stand-in for the Bukkit server API: sync tasks, delayed or repeating, run by the ticks that the server advances.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new TreeMap<Integer, Task>();
	private long tick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/** A period of 0 runs the task once. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// Bukkit instead repeats a period of 0 every tick.
		tasks.put(++lastId, new Task(task, tick + Math.max(delay, 1), period));
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void tick() {
		tick++;
		for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
			Task task = tasks.get(id);
			if (task == null || task.next != tick) {
				continue;
			}
			if (task.period > 0) {
				task.next += task.period;
			} else {
				tasks.remove(id);
			}
			task.runnable.run();
		}
	}
}
