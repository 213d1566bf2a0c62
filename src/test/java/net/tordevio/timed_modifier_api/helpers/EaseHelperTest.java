/*
 * Checks EaseHelper curves and the name-based codecs of EasingTypes.
 */
package net.tordevio.timed_modifier_api.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_9129;
import net.tordevio.timed_modifier_api.helpers.EaseHelper.EasingTypes;

import org.junit.jupiter.api.Test;

class EaseHelperTest {
	@Test
	void curvesRunFromZeroToOne() {
		assertEquals(0.3f, EaseHelper.evaluate(EasingTypes.NONE, 0.3f));
		// At 0.5, QUAD_IN must give 0.25 within 1e-6.
		assertEquals(0.25f, EaseHelper.evaluate(EasingTypes.QUAD_IN, 0.5f), 1e-6);
		// Every type must map 0 to 0 and 1 to 1, within 1e-6.
		for(EasingTypes easing : EasingTypes.values())
		{
			assertEquals(0f, EaseHelper.evaluate(easing, 0f), 1e-6);
			assertEquals(1f, EaseHelper.evaluate(easing, 1f), 1e-6);
		}
	}

	@Test
	void codecsCarryTheTypeByName() {
		assertEquals(EasingTypes.CIRC_OUT, EasingTypes.CODEC.decode("CIRC_OUT"));
		assertEquals("QUINT_IN", EasingTypes.CODEC.encode(EasingTypes.QUINT_IN));
		// An unknown name such as BOUNCE must decode to SINE_IN instead of failing.
		assertEquals(EasingTypes.SINE_IN, EasingTypes.CODEC.decode("BOUNCE"));
		class_9129 buf = new class_9129();
		// Round trip through class_9129: the encoded constant must decode back unchanged.
		EasingTypes.PACKET_CODEC.encode(buf, EasingTypes.QUAD_IN_OUT);
		assertEquals(EasingTypes.QUAD_IN_OUT, EasingTypes.PACKET_CODEC.decode(buf));
	}
}
