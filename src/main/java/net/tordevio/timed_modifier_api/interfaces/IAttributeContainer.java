/*
 * Gives access to a container's attribute instances as one list.
 */
package net.tordevio.timed_modifier_api.interfaces;

import java.util.List;

import net.minecraft.class_1324;

public interface IAttributeContainer {
	public List<class_1324> GetInstances();
}
