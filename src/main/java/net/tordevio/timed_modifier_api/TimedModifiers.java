/*
 * Mod entry point with an empty startup hook; it holds the mod id and logger shared across the mod
 * and builds class_2960 values under that id.
 */
package net.tordevio.timed_modifier_api;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimedModifiers implements ModInitializer {
	public static final String MOD_ID = "timed_modifier_api";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
	}

	public static class_2960 Id(String id) {
		return class_2960.method_60655(MOD_ID, id);
	}
}
