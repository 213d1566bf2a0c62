// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.util.ArrayDeque;

public class class_9129 {
	private final ArrayDeque<String> strings = new ArrayDeque<>();

	/**
	 * Unlimited length, unlike Minecraft's.
	 */
	public void method_10814(String string) {
		strings.add(string);
	}

	public String method_19772() {
		return strings.remove();
	}
}
