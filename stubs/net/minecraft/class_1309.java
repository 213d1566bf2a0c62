// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 {
	private final class_5131 attributes;

	public class_1309(class_5132 defaults) {
		attributes = new class_5131(defaults);
	}

	public class_5131 method_6127() {
		return attributes;
	}

	public class_1324 method_5996(class_6880<class_1320> attribute) {
		return attributes.method_45329(attribute);
	}

	/**
	 * Does nothing; Minecraft's updates the entity.
	 */
	public void method_5773() {
	}
}
