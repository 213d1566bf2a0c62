/*
 * Mixin into class_5131 that implements IAttributeContainer by listing the instances of its
 * class_5132 field followed by those in its own field_23709 map.
 */
package net.tordevio.timed_modifier_api.mixin;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_5131;
import net.minecraft.class_5132;
import net.minecraft.class_6880;
import net.tordevio.timed_modifier_api.interfaces.IAttributeContainer;
import net.tordevio.timed_modifier_api.interfaces.IDefaultAttributeContainer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_5131.class)
public class AttributeContainerMixin implements IAttributeContainer {
	@Final
	@Shadow
	private class_5132 field_23711;
	@Final
	@Shadow
	private Map<class_6880<class_1320>, class_1324> field_23709;

	// Default instances followed by the custom ones; null if the base container is not mixed in
	@Override
	public List<class_1324> GetInstances() {
		if(field_23711 instanceof IDefaultAttributeContainer container)
		{
			List<class_1324> list = container.GetInstances();
			// Appending works because DefaultAttributeContainerMixin returns a fresh ArrayList. No
			// de-duplication is done, so an attribute present in both maps yields two entries.
			list.addAll(field_23709.values());
			return list;
		}
		return null;
	}
}
