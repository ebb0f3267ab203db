// Stand-in for the Bukkit server API: a firework's effect, made by its builder.
package org.bukkit;

public class FireworkEffect {
	public enum Type {
		CREEPER
	}

	private final Color color;
	private final Type type;

	private FireworkEffect(Color color, Type type) {
		this.color = color;
		this.type = type;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {
		private Color color;
		private Type type;

		public Builder withColor(Color color) {
			this.color = color;
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		/**
		 * Builds even with no colour, unlike Bukkit, which throws IllegalStateException then.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(color, type);
		}
	}

	@Override
	public String toString() {
		return color + " " + type;
	}
}
