/*
 * Mixin into class_1324 that adds a value override and fires AttributeModifierEvents around
 * modifier changes. set stores a value that a HEAD injection into method_26840 returns in place of
 * the normal result until unset is called. Events fire only after initEntity has linked an entity,
 * so an instance never given one stays silent. method_26835 reports isPermanent false and
 * method_26837 reports true, each with a before and an after event.
 */
package net.tordevio.timed_modifier_api.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.tordevio.timed_modifier_api.events.AttributeModifierEvents;
import net.tordevio.timed_modifier_api.interfaces.IAttributeInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1324.class)
public class EntityAttributeInstanceMixin implements IAttributeInstance {
	@Shadow private boolean field_23705;

	@Unique private boolean hasSetValue = false;
	/**
	 * Read only while hasSetValue is true; unset keeps the last number here, so getValueSet may
	 * still return it afterwards.
	 */
	@Unique private double setValue = 0f;
	@Unique
	private class_1309 entity;

	// A set value replaces the computed attribute value
	@Inject(method = "method_26840()D", at = @At("HEAD"), cancellable = true)
	private void SetValue(CallbackInfoReturnable<Double> returnable)
	{
		// With no override the callback returns without acting, and the original method runs.
		if(hasSetValue)
		{
			returnable.setReturnValue(setValue);
		}
	}

	@Inject(method = "method_26835(Lnet/minecraft/class_1322;)V", at = @At("HEAD"))
	private void OnTempModifierAdding(class_1322 modifier, CallbackInfo ci)
	{
		if(entity != null)
		{
			AttributeModifierEvents.BEFORE_ADD.invoker().adding(entity, modifier, false);
		}
	}
	@Inject(method = "method_26835(Lnet/minecraft/class_1322;)V", at = @At("TAIL"))
	private void OnTempModifierAdded(class_1322 modifier, CallbackInfo ci)
	{
		if(entity != null)
		{
			AttributeModifierEvents.AFTER_ADD.invoker().added(entity, modifier, false);
		}
	}
	@Inject(method = "method_26837(Lnet/minecraft/class_1322;)V", at = @At("HEAD"))
	private void OnModifierAdding(class_1322 modifier, CallbackInfo ci)
	{
		if(entity != null)
		{
			AttributeModifierEvents.BEFORE_ADD.invoker().adding(entity, modifier, true);
		}
	}
	@Inject(method = "method_26837(Lnet/minecraft/class_1322;)V", at = @At("TAIL"))
	private void OnModifierAdded(class_1322 modifier, CallbackInfo ci)
	{
		if(entity != null)
		{
			AttributeModifierEvents.AFTER_ADD.invoker().added(entity, modifier, true);
		}
	}
	/**
	 * Fires at HEAD, before it is known whether a modifier with this id exists.
	 */
	@Inject(method = "method_6200(Lnet/minecraft/class_2960;)Z", at = @At("HEAD"))
	private void OnModifierRemoving(class_2960 id, CallbackInfoReturnable<Boolean> info)
	{
		if(entity != null)
		{
			AttributeModifierEvents.BEFORE_REMOVE.invoker().removing(entity, id);
		}
	}
	@Inject(method = "method_6200(Lnet/minecraft/class_2960;)Z", at = @At(value = "RETURN"))
	private void OnModifierRemoved(class_2960 id, CallbackInfoReturnable<Boolean> info, @Local class_1322 modifier)
	{
		// RETURN covers each return of the method, and checking its result limits AFTER_REMOVE to
		// removals reported as true; @Local takes the class_1322 local from the target method.
		if(entity != null && info.getReturnValue())
		{
			AttributeModifierEvents.AFTER_REMOVE.invoker().removed(entity, modifier);
		}
	}

	@Override
	public void set(double value) {
		// set and unset both raise field_23705 along with changing the override.
		this.field_23705 = true;
		hasSetValue = true;
		setValue = value;
	}

	@Override
	public void unset() {
		this.field_23705 = true;
		hasSetValue = false;
	}

	@Override
	public boolean isValueSet() {
		return hasSetValue;
	}

	@Override
	public double getValueSet() {
		return setValue;
	}

	@Override
	public void initEntity(class_1309 entity)
	{
		this.entity = entity;
	}
}
