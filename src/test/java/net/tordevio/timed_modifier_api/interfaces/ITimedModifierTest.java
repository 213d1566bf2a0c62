/*
 * Drives the timed-modifier calls on a bare class_1309 cast to ITimedModifier, with one attribute
 * whose fallback is 1 and modifiers whose amounts add to it. Each expected value is therefore 1
 * plus the amounts still applied, and JUnit gives each test method a fresh entity.
 */
package net.tordevio.timed_modifier_api.interfaces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_6880;
import net.tordevio.timed_modifier_api.TimedModifiers;
import net.tordevio.timed_modifier_api.events.AttributeModifierEvents;

import org.junit.jupiter.api.Test;

class ITimedModifierTest {
	private static final class_6880<class_1320> ATTRIBUTE = class_6880.method_40223(new class_1320("test", 1));
	private static final class_2960 A = TimedModifiers.Id("a"), B = TimedModifiers.Id("b");
	private final class_1309 entity = Entity();
	private final ITimedModifier timed = (ITimedModifier) entity;

	private static class_1309 Entity() {
		return new class_1309(new class_5132(Map.of(ATTRIBUTE, new class_1324(ATTRIBUTE))));
	}

	private static class_1322 Modifier(class_2960 id, double value) {
		return new class_1322(id, value, class_1322.class_1323.field_6328);
	}

	private double Value() {
		return entity.method_5996(ATTRIBUTE).method_6194();
	}

	@Test
	void modifiersRunOutAfterTheirDuration() {
		timed.addModifier(ATTRIBUTE, Modifier(A, 0.5), 1);
		timed.addModifier(ATTRIBUTE, Modifier(B, 0.25), 2);
		entity.method_5773();
		// After one call, A's count drops from 1 to 0 and A is dropped, so its duration reads 0.
		// B's count drops from 2 to 1, which gives 1 + 0.25.
		assertEquals(List.of(0, 1, 1.25), List.of(timed.getDuration(ATTRIBUTE, A), timed.getDuration(ATTRIBUTE, B), Value()));
		entity.method_5773();
		assertEquals(1, Value());
	}

	@Test
	void removeAndClearTakeOffOnlyTimedModifiers() {
		timed.addModifier(ATTRIBUTE, Modifier(A, 0.5), 5);
		timed.removeModifier(ATTRIBUTE, Modifier(A, 0.5));
		timed.addModifier(ATTRIBUTE, Modifier(A, 0.5), 5);
		timed.removeModifier(ATTRIBUTE, A);
		timed.addModifier(ATTRIBUTE, Modifier(A, 0.5), 5);
		entity.method_5996(ATTRIBUTE).method_26837(Modifier(B, 4));
		timed.clearModifier(ATTRIBUTE);
		// The first two adds are undone, leaving timed A at 0.5 and untimed B at 4. Clearing takes
		// off only A, which leaves 1 + 4.
		assertEquals(5, Value());
	}

	@Test
	void overrideAndUpdateChangeATimedModifier() {
		timed.addModifier(ATTRIBUTE, Modifier(A, 0.5), 5);
		// The instance rejects a second add under a tracked id; override removes the old one
		// first, so it succeeds.
		assertThrows(IllegalArgumentException.class, () -> timed.addModifier(ATTRIBUTE, Modifier(A, 2), 1));
		timed.overrideModifier(ATTRIBUTE, Modifier(A, 2), 3);
		timed.updateModifier(ATTRIBUTE, A, 4);
		// Update keeps override's duration of 3 and changes only the amount, giving 1 + 4 = 5.0.
		assertEquals(List.of(Modifier(A, 4), 3, 5.0), List.of(timed.getModifier(ATTRIBUTE, A), timed.getDuration(ATTRIBUTE, A), Value()));
		assertNull(timed.updateModifier(ATTRIBUTE, B, 2));
		assertNull(timed.getModifier(ATTRIBUTE, B));
		entity.method_5996(ATTRIBUTE).method_6200(A);
		// Once A is taken off the instance directly, update gives null, although the container
		// still tracks A until its next tick.
		assertNull(timed.updateModifier(ATTRIBUTE, A, 1));
	}

	@Test
	void aSetValueReplacesTheComputedOne() {
		timed.addModifier(ATTRIBUTE, Modifier(A, 0.5), 3);
		// Before the set, the value is 1 + 0.5 = 1.5; setting 4 replaces it, and unsetting brings
		// 1.5 back.
		timed.setValue(ATTRIBUTE, 4);
		assertEquals(List.of(true, 4.0, 4.0), List.of(timed.isValueSet(ATTRIBUTE), timed.getValueSet(ATTRIBUTE), Value()));
		timed.unsetValue(ATTRIBUTE);
		assertEquals(List.of(false, 1.5), List.of(timed.isValueSet(ATTRIBUTE), Value()));
	}

	@Test
	void eventsNameTheEntity() {
		List<Object> events = new ArrayList<>();
		AttributeModifierEvents.BEFORE_ADD.register((who, modifier, isPermanent) -> events.addAll(List.of(who, modifier, isPermanent)));
		AttributeModifierEvents.AFTER_ADD.register((who, modifier, isPermanent) -> events.addAll(List.of(who, modifier, isPermanent)));
		AttributeModifierEvents.BEFORE_REMOVE.register((who, id) -> events.addAll(List.of(who, id)));
		AttributeModifierEvents.AFTER_REMOVE.register((who, modifier) -> events.addAll(List.of(who, modifier)));
		class_1309 other = Entity();
		class_1324 instance = other.method_5996(ATTRIBUTE);
		class_1322 a = Modifier(A, 0.5), b = Modifier(B, 1);
		timed.addModifier(ATTRIBUTE, a, 1);
		entity.method_5773();
		other.method_5773();
		instance.method_26837(b);
		// Expected: A's add, reported before and after as not permanent; its expiry on the first
		// tick, before by id and after by modifier; then b, added straight to other's instance as
		// permanent and naming other because other's method_5773 ran first.
		assertEquals(List.of(entity, a, false, entity, a, false, entity, A, entity, a, other, b, true, other, b, true), events);
	}
}
