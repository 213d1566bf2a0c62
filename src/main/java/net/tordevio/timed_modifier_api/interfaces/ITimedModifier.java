/*
 * Per-attribute operations for modifiers that carry an int duration, each taking the class_6880
 * attribute first. Adding, overriding and updating return a TimedModifierData. Removal takes
 * either the class_1322 modifier or its class_2960 id, and getContainer exposes the
 * TimedModifierContainer for an attribute. setValue, unsetValue, isValueSet and getValueSet have
 * the same shape as IAttributeInstance's override methods, with the attribute added.
 */
package net.tordevio.timed_modifier_api.interfaces;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.tordevio.timed_modifier_api.api.TimedModifierContainer;
import net.tordevio.timed_modifier_api.api.TimedModifierData;

public interface ITimedModifier {
	public TimedModifierData addModifier(class_6880<class_1320> attribute, class_1322 modifier, int duration);
	public TimedModifierData overrideModifier(class_6880<class_1320> attribute, class_1322 newModifier, int newDuration);
	public void removeModifier(class_6880<class_1320> attribute, class_1322 modifier);
	public void removeModifier(class_6880<class_1320> attribute, class_2960 id);
	public TimedModifierData updateModifier(class_6880<class_1320> attribute, class_2960 id, double value);
	public class_1322 getModifier(class_6880<class_1320> attribute, class_2960 id);
	public void clearModifier(class_6880<class_1320> attribute);
	public int getDuration(class_6880<class_1320> attribute, class_2960 id);
	public void setValue(class_6880<class_1320> attribute, double value);
	public void unsetValue(class_6880<class_1320> attribute);
	public boolean isValueSet(class_6880<class_1320> attribute);
	public double getValueSet(class_6880<class_1320> attribute);
	public TimedModifierContainer getContainer(class_6880<class_1320> attribute);
}
