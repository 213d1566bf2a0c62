// Stand-in for Minecraft's AttributeContainer.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5131 {
	private final Map<class_6880<class_1320>, class_1324> field_23709 = new HashMap<>();
	private final class_5132 field_23711;

	public class_5131(class_5132 defaults) {
		field_23711 = defaults;
	}

	public class_1324 method_45329(class_6880<class_1320> attribute) {
		return field_23709.computeIfAbsent(attribute, field_23711::method_26863);
	}
}
