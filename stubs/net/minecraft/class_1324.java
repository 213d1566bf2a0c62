// Stand-in for Minecraft's EntityAttributeInstance.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1324 {
	private final class_6880<class_1320> attribute;
	private final Map<class_2960, class_1322> modifiers = new HashMap<>();
	private boolean field_23705 = true;
	private double value;

	public class_1324(class_6880<class_1320> attribute) {
		this.attribute = attribute;
	}

	public void method_26835(class_1322 modifier) {
		addModifier(modifier);
	}

	public void method_26837(class_1322 modifier) {
		addModifier(modifier);
	}

	private void addModifier(class_1322 modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
			throw new IllegalArgumentException();
		}
		field_23705 = true;
	}

	public boolean method_6200(class_2960 id) {
		class_1322 modifier = modifiers.remove(id);
		field_23705 = true;
		return modifier != null;
	}

	public class_1322 method_6199(class_2960 id) {
		return modifiers.get(id);
	}

	public void method_55696(class_1322 modifier) {
		modifiers.put(modifier.id(), modifier);
		field_23705 = true;
	}

	public double method_6194() {
		if (field_23705) {
			value = method_26840();
			field_23705 = false;
		}
		return value;
	}

	/**
	 * Adds every amount whatever its operation and clamps nothing, whereas Minecraft applies each
	 * operation in turn and clamps the result.
	 */
	private double method_26840() {
		double value = attribute.comp_349().fallback();
		for (class_1322 modifier : modifiers.values()) {
			value += modifier.comp_2449();
		}
		return value;
	}
}
