package net.tordevio.timed_modifier_api.events;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_2960;

public final class AttributeModifierEvents {
	public static final Event<PreAddModifier> BEFORE_ADD = EventFactory.createArrayBacked(PreAddModifier.class, moduleEvents -> (entity, modifier, isPermanent) -> {
		for(PreAddModifier lister : moduleEvents)
		{
			lister.adding(entity, modifier, isPermanent);
		}
	});
	public static final Event<PostAddModifier> AFTER_ADD = EventFactory.createArrayBacked(PostAddModifier.class, moduleEvents -> (entity, modifier, isPermanent) -> {
		for(PostAddModifier lister : moduleEvents)
		{
			lister.added(entity, modifier, isPermanent);
		}
	});
	public static final Event<PreRemoveModifier> BEFORE_REMOVE = EventFactory.createArrayBacked(PreRemoveModifier.class, moduleEvents -> (entity, id) -> {
		for(PreRemoveModifier lister : moduleEvents)
		{
			lister.removing(entity, id);
		}
	});
	public static final Event<PostRemoveModifier> AFTER_REMOVE = EventFactory.createArrayBacked(PostRemoveModifier.class, moduleEvents -> (entity, modifier) -> {
		for(PostRemoveModifier lister : moduleEvents)
		{
			lister.removed(entity, modifier);
		}
	});

	public interface PreAddModifier {
		void adding(class_1309 entity, class_1322 modifier, boolean isPermanent);
	}

	public interface PostAddModifier {
		void added(class_1309 entity, class_1322 modifier, boolean isPermanent);
	}

	public interface PreRemoveModifier {
		void removing(class_1309 entity, class_2960 id);
	}

	public interface PostRemoveModifier {
		void removed(class_1309 entity, class_1322 modifier);
	}
}
