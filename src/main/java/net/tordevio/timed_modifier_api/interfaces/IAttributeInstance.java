/*
 * Value override for one attribute instance, plus initEntity to link its owning entity.
 */
package net.tordevio.timed_modifier_api.interfaces;

import net.minecraft.class_1309;

public interface IAttributeInstance {
	public void set(double value);
	public void unset();
	public boolean isValueSet();
	public double getValueSet();
	public void initEntity(class_1309 entity);
}
