package net.tordevio.timed_modifier_api.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_5132;
import net.minecraft.class_6880;
import net.tordevio.timed_modifier_api.TimedModifiers;
import net.tordevio.timed_modifier_api.interfaces.IAttributeInstance;

import org.junit.jupiter.api.Test;

class EntityAttributeInstanceMixinTest {
	@Test
	void aSetValueReplacesTheComputedOne() {
		class_6880<class_1320> attribute = class_6880.method_40223(new class_1320("attribute.name.test", 1.0));
		class_1324 instance = new class_1309(new class_5132(Map.of(attribute, new class_1324(attribute)))).method_5996(attribute);
		instance.method_26837(new class_1322(TimedModifiers.Id("test"), 0.5, class_1322.class_1323.field_6328));
		((IAttributeInstance) instance).set(4.0);
		assertEquals(4.0, instance.method_6194());
		((IAttributeInstance) instance).unset();
		assertEquals(1.5, instance.method_6194());
	}
}
