// Stand-in for Minecraft's DefaultAttributeContainer.
package net.minecraft;

import java.util.Map;

public class class_5132 {
	private final Map<class_6880<class_1320>, class_1324> field_23713;

	public class_5132(Map<class_6880<class_1320>, class_1324> instances) {
		field_23713 = instances;
	}

	/**
	 * Ignores the stored instance; Minecraft copies it.
	 */
	public class_1324 method_26863(class_6880<class_1320> attribute) {
		return field_23713.containsKey(attribute) ? new class_1324(attribute) : null;
	}
}
