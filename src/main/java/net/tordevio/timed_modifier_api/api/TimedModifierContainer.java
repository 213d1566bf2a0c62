/*
 * Counts down modifiers placed on one class_1324 instance and takes each one off when its count
 * ends. The instance holds the modifiers and the map holds a TimedModifierData per id. Adding
 * writes to both, removing touches the instance only for tracked ids, and tick forgets ids already
 * gone from the instance.
 */
package net.tordevio.timed_modifier_api.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;

public class TimedModifierContainer {
	private final class_1324 instance;
	private final Map<class_2960, TimedModifierData> modifiers = new HashMap<>();

	public TimedModifierContainer(class_1324 instance) {
		this.instance = instance;
	}

	// Temporary: the game does not save it
	public TimedModifierData addModifier(class_1322 modifier, int duration) {
		// The instance is written first, so if it rejects a duplicate id (the test expects
		// IllegalArgumentException), the map stays unchanged.
		instance.method_26835(modifier);
		TimedModifierData data = new TimedModifierData(modifier.id(), duration);
		modifiers.put(modifier.id(), data);
		return data;
	}

	public TimedModifierData overrideModifier(class_1322 modifier, int duration) {
		removeModifier(modifier.id());
		return addModifier(modifier, duration);
	}

	public void removeModifier(class_2960 id) {
		if(modifiers.remove(id) != null)
		{
			instance.method_6200(id);
		}
	}

	public TimedModifierData updateModifier(class_2960 id, double value) {
		// Gives null unless the id is tracked and still on the instance; the new modifier keeps
		// the old operation, and the duration is left as it was.
		TimedModifierData data = instance.method_6199(id) == null ? null : modifiers.get(id);
		if(data != null)
		{
			instance.method_55696(new class_1322(id, value, instance.method_6199(id).operation()));
		}
		return data;
	}

	public class_1322 getModifier(class_2960 id) {
		return modifiers.containsKey(id) ? instance.method_6199(id) : null;
	}

	public void clearModifiers() {
		List.copyOf(modifiers.keySet()).forEach(this::removeModifier);
	}

	public int getDuration(class_2960 id) {
		TimedModifierData data = modifiers.get(id);
		return data == null ? 0 : data.getDuration();
	}

	// A copy: listeners may change it
	public void tick() {
		for(TimedModifierData data : List.copyOf(modifiers.values()))
		{
			if(instance.method_6199(data.getId()) == null)
			{
				modifiers.remove(data.getId());
			}
			else if(data.tick() <= 0)
			{
				// tick decrements before the check, so duration 2 survives one call and expires on
				// the second, and a duration of 1 or less expires on the first call.
				modifiers.remove(data.getId());
				instance.method_6200(data.getId());
			}
		}
	}
}
