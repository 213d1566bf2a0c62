/*
 * Mixin into class_5132 that implements IDefaultAttributeContainer by copying its field_23713
 * values into a new list on each call.
 */
package net.tordevio.timed_modifier_api.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_5132;
import net.minecraft.class_6880;
import net.tordevio.timed_modifier_api.interfaces.IDefaultAttributeContainer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_5132.class)
public class DefaultAttributeContainerMixin implements IDefaultAttributeContainer {
	@Final
	@Shadow
	private Map<class_6880<class_1320>, class_1324> field_23713;

	@Override
	public List<class_1324> GetInstances() {
		// A copy is needed because AttributeContainerMixin appends to the result, which a map's
		// values view does not permit.
		return new ArrayList<>(field_23713.values());
	}
}
