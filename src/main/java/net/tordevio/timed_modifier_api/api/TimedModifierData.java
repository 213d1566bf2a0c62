/*
 * Pairs a modifier id with a remaining tick count; tick lowers the count by one and returns the
 * new count.
 */
package net.tordevio.timed_modifier_api.api;

import net.minecraft.class_2960;

public class TimedModifierData {
	private final class_2960 id;
	private int duration;

	public TimedModifierData(class_2960 id, int duration) {
		this.id = id;
		this.duration = duration;
	}

	public class_2960 getId() {
		return id;
	}

	public int getDuration() {
		return duration;
	}

	public int tick() {
		return --duration;
	}
}
