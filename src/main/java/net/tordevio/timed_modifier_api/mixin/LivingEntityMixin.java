/*
 * Adds the ITimedModifier calls to class_1309 and keeps one TimedModifierContainer per attribute,
 * made the first time that attribute is used. Modifier calls go to that container, while the
 * set-value calls cast the entity's class_1324 instance to IAttributeInstance and need no
 * container. At the end of each method_5773 call, each instance listed by GetInstances gets this
 * entity through initEntity and each existing container ticks, so durations count those calls.
 */
package net.tordevio.timed_modifier_api.mixin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.tordevio.timed_modifier_api.api.TimedModifierContainer;
import net.tordevio.timed_modifier_api.api.TimedModifierData;
import net.tordevio.timed_modifier_api.interfaces.IAttributeContainer;
import net.tordevio.timed_modifier_api.interfaces.IAttributeInstance;
import net.tordevio.timed_modifier_api.interfaces.ITimedModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin implements ITimedModifier {
	/**
	 * Only attributes reached through getContainer appear here, so an attribute never used through
	 * this interface has nothing to tick.
	 */
	@Unique
	private final Map<class_6880<class_1320>, TimedModifierContainer> containers = new HashMap<>();

	@Shadow
	public abstract class_1324 method_5996(class_6880<class_1320> attribute);

	@Inject(method = "method_5773()V", at = @At("TAIL"))
	private void TickModifiers(CallbackInfo ci)
	{
		// GetInstances may give null. The events test relies on this loop: after another entity's
		// method_5773 runs, adding to that entity's instance reports that entity in the events.
		List<class_1324> instances = ((IAttributeContainer) ((class_1309) (Object) this).method_6127()).GetInstances();
		if(instances != null)
		{
			for(class_1324 instance : instances)
			{
				((IAttributeInstance) instance).initEntity((class_1309) (Object) this);
			}
		}
		for(TimedModifierContainer container : containers.values())
		{
			container.tick();
		}
	}

	@Override
	public TimedModifierData addModifier(class_6880<class_1320> attribute, class_1322 modifier, int duration) {
		// Each call below gets or makes the container first, so even getDuration or getModifier on
		// an unused attribute leaves an empty container behind.
		return getContainer(attribute).addModifier(modifier, duration);
	}

	@Override
	public TimedModifierData overrideModifier(class_6880<class_1320> attribute, class_1322 newModifier, int newDuration) {
		return getContainer(attribute).overrideModifier(newModifier, newDuration);
	}

	@Override
	public void removeModifier(class_6880<class_1320> attribute, class_1322 modifier) {
		// Only the id counts, so any modifier with the same id removes the tracked one.
		removeModifier(attribute, modifier.id());
	}

	@Override
	public void removeModifier(class_6880<class_1320> attribute, class_2960 id) {
		getContainer(attribute).removeModifier(id);
	}

	@Override
	public TimedModifierData updateModifier(class_6880<class_1320> attribute, class_2960 id, double value) {
		return getContainer(attribute).updateModifier(id, value);
	}

	@Override
	public class_1322 getModifier(class_6880<class_1320> attribute, class_2960 id) {
		return getContainer(attribute).getModifier(id);
	}

	@Override
	public void clearModifier(class_6880<class_1320> attribute) {
		getContainer(attribute).clearModifiers();
	}

	@Override
	public int getDuration(class_6880<class_1320> attribute, class_2960 id) {
		return getContainer(attribute).getDuration(id);
	}

	/**
	 * These four skip the containers and go straight to the instance. In the test, setting 4
	 * replaces the computed 1.5, and unsetting brings 1.5 back.
	 */
	@Override
	public void setValue(class_6880<class_1320> attribute, double value) {
		((IAttributeInstance) method_5996(attribute)).set(value);
	}

	@Override
	public void unsetValue(class_6880<class_1320> attribute) {
		((IAttributeInstance) method_5996(attribute)).unset();
	}

	@Override
	public boolean isValueSet(class_6880<class_1320> attribute) {
		return ((IAttributeInstance) method_5996(attribute)).isValueSet();
	}

	@Override
	public double getValueSet(class_6880<class_1320> attribute) {
		return ((IAttributeInstance) method_5996(attribute)).getValueSet();
	}

	@Override
	public TimedModifierContainer getContainer(class_6880<class_1320> attribute) {
		// computeIfAbsent makes the container once per attribute, and initEntity first gives the
		// instance this entity, before anything is added through the container.
		return containers.computeIfAbsent(attribute, key -> {
			class_1324 instance = method_5996(key);
			((IAttributeInstance) instance).initEntity((class_1309) (Object) this);
			return new TimedModifierContainer(instance);
		});
	}
}
