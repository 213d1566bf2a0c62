/*
 * Defines four callback interfaces and one array-backed Fabric event for each, fired before and
 * after attribute modifiers are added to or removed from an entity. Each invoker calls every
 * registered listener in turn with the same arguments. All callbacks return void, so listeners
 * observe the change but cannot cancel or alter it.
 */
package net.tordevio.timed_modifier_api.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_2960;

public final class AttributeModifierEvents {
	public static final Event<PreAddModifier> BEFORE_ADD = EventFactory.createArrayBacked(PreAddModifier.class, listeners -> (entity, modifier, isPermanent) -> {
		for(PreAddModifier listener : listeners)
		{
			listener.adding(entity, modifier, isPermanent);
		}
	});
	public static final Event<PostAddModifier> AFTER_ADD = EventFactory.createArrayBacked(PostAddModifier.class, listeners -> (entity, modifier, isPermanent) -> {
		for(PostAddModifier listener : listeners)
		{
			listener.added(entity, modifier, isPermanent);
		}
	});
	public static final Event<PreRemoveModifier> BEFORE_REMOVE = EventFactory.createArrayBacked(PreRemoveModifier.class, listeners -> (entity, id) -> {
		for(PreRemoveModifier listener : listeners)
		{
			listener.removing(entity, id);
		}
	});
	public static final Event<PostRemoveModifier> AFTER_REMOVE = EventFactory.createArrayBacked(PostRemoveModifier.class, listeners -> (entity, modifier) -> {
		for(PostRemoveModifier listener : listeners)
		{
			listener.removed(entity, modifier);
		}
	});

	public interface PreAddModifier {
		void adding(class_1309 entity, class_1322 modifier, boolean isPermanent);
	}

	public interface PostAddModifier {
		void added(class_1309 entity, class_1322 modifier, boolean isPermanent);
	}

	public interface PreRemoveModifier {
		/**
		 * Gets only the id because the mixin fires this before removal, even when no modifier with
		 * that id is present; the after event carries the removed modifier instead.
		 */
		void removing(class_1309 entity, class_2960 id);
	}

	public interface PostRemoveModifier {
		void removed(class_1309 entity, class_1322 modifier);
	}
}
