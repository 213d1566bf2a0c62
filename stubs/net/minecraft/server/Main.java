// Stand-in for the game, for the example.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_5132;
import net.minecraft.class_6880;
import net.tordevio.timed_modifier_api.TimedModifiers;
import net.tordevio.timed_modifier_api.interfaces.ITimedModifier;

public class Main {
	/**
	 * Minecraft's server Main starts a dedicated server; this one reads three numbers from args.
	 */
	public static void main(String[] args) {
		class_6880<class_1320> attribute = class_6880.method_40223(new class_1320("example", Double.parseDouble(args[0])));
		class_1309 entity = new class_1309(new class_5132(Map.of(attribute, new class_1324(attribute))));
		int duration = Integer.parseInt(args[2]);
		((ITimedModifier) entity).addModifier(attribute, new class_1322(TimedModifiers.Id("example"), Double.parseDouble(args[1]), class_1322.class_1323.field_6328), duration);
		for (int tick = 0; tick < duration; tick++) {
			System.out.println(entity.method_5996(attribute).method_6194());
			entity.method_5773();
		}
		System.out.println(entity.method_5996(attribute).method_6194());
	}
}
