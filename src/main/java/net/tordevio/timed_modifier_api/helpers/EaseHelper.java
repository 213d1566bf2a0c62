/*
 * Maps progress values through easing curves chosen by EasingTypes. evaluate returns the input
 * unchanged for NONE and otherwise looks the curve up in EASING_MAP, which the static block fills
 * with sine, power and circular functions. QUAD to QUINT share three power functions with
 * exponents 2 to 5. EasingTypes also carries a string codec and a packet codec, both keyed on the
 * constant's name.
 */
package net.tordevio.timed_modifier_api.helpers;

import com.mojang.serialization.Codec;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class EaseHelper {
    /**
     * Curves map progress 0 to 0 and 1 to 1, but nothing clamps the input, so values outside 0 to
     * 1 extrapolate or, for CIRC curves, give NaN; for example, QUAD_IN at 0.5 gives 0.25.
     */
    public static float evaluate(EasingTypes easing, float value)
    {
        // NONE has no EASING_MAP entry, so this check must come before the lookup, or get would
        // return null.
        if(easing == EasingTypes.NONE)
        {
            return value;
        }
        // No registered function reads its second argument, so the 0 passed here has no effect.
        return EASING_MAP.get(easing).apply(value, 0f);
    }

    private static final Map<EasingTypes, BiFunction<Float, Float, Float>> EASING_MAP = new EnumMap<>(EasingTypes.class);

    static {
        EASING_MAP.put(EasingTypes.SINE_IN, EaseHelper::SineEaseIn);
        EASING_MAP.put(EasingTypes.SINE_OUT, EaseHelper::SineEaseOut);
        EASING_MAP.put(EasingTypes.SINE_IN_OUT, EaseHelper::SineEaseBoth);

        EASING_MAP.put(EasingTypes.QUAD_IN, (value, amplitude) -> ExponentialEaseIn(value, 2));
        EASING_MAP.put(EasingTypes.QUAD_OUT, (value, amplitude) -> ExponentialEaseOut(value, 2));
        EASING_MAP.put(EasingTypes.QUAD_IN_OUT, (value, amplitude) -> ExponentialEaseBoth(value, 2));

        EASING_MAP.put(EasingTypes.CUBIC_IN, (value, amplitude) -> ExponentialEaseIn(value, 3));
        EASING_MAP.put(EasingTypes.CUBIC_OUT, (value, amplitude) -> ExponentialEaseOut(value, 3));
        EASING_MAP.put(EasingTypes.CUBIC_IN_OUT, (value, amplitude) -> ExponentialEaseBoth(value, 3));

        EASING_MAP.put(EasingTypes.QUART_IN, (value, amplitude) -> ExponentialEaseIn(value, 4));
        EASING_MAP.put(EasingTypes.QUART_OUT, (value, amplitude) -> ExponentialEaseOut(value, 4));
        EASING_MAP.put(EasingTypes.QUART_IN_OUT, (value, amplitude) -> ExponentialEaseBoth(value, 4));

        EASING_MAP.put(EasingTypes.QUINT_IN, (value, amplitude) -> ExponentialEaseIn(value, 5));
        EASING_MAP.put(EasingTypes.QUINT_OUT, (value, amplitude) -> ExponentialEaseOut(value, 5));
        EASING_MAP.put(EasingTypes.QUINT_IN_OUT, (value, amplitude) -> ExponentialEaseBoth(value, 5));

        EASING_MAP.put(EasingTypes.CIRC_IN, EaseHelper::CircEaseIn);
        EASING_MAP.put(EasingTypes.CIRC_OUT, EaseHelper::CircEaseOut);
        EASING_MAP.put(EasingTypes.CIRC_IN_OUT, EaseHelper::CircEaseBoth);
    }

    private static float SineEaseIn(float progress, float amplitude) {
        return 1 - (float) Math.cos((progress * Math.PI) / 2);
    }

    private static float SineEaseOut(float progress, float amplitude) {
        return (float) Math.sin((progress * Math.PI) / 2);
    }

    private static float SineEaseBoth(float progress, float amplitude) {
        // Example: progress 0.5 gives -(cos(pi/2) - 1) / 2 = 0.5, the curve's midpoint.
        return -((float) Math.cos(Math.PI * progress) - 1) / 2;
    }

    private static float ExponentialEaseIn(float progress, float exponent)
    {
        return (float) Math.pow(progress, exponent);
    }

    private static float ExponentialEaseOut(float progress, float exponent)
    {
        return 1 - (float) Math.pow((1 - progress), exponent);
    }

    private static float ExponentialEaseBoth(float progress, float exponent)
    {
        // Below 0.5 the curve is 2^(n-1)·p^n, and above it 1 - (2 - 2p)^n / 2; with n = 3, p =
        // 0.25 gives 4 · 0.015625 = 0.0625 and p = 0.75 gives 1 - 0.125/2 = 0.9375.
        return progress < 0.5 ? (float) (Math.pow(2, (exponent - 1)) * (Math.pow(progress, exponent))) : (1 - (float) (Math.pow(((-2 * progress) + 2), exponent) / 2));
    }

    private static float CircEaseIn(float progress, float amplitude) { return 1 - (float) Math.sqrt(1 - Math.pow(progress, 2)); }

    private static float CircEaseOut(float progress, float amplitude)
    {
        return   (float) Math.sqrt(1 - Math.pow(progress - 1, 2));
    }

    private static float CircEaseBoth(float progress, float amplitude)
    {
        // Splits at 0.5 like the power curve: p = 0.25 gives (1 - sqrt(0.75)) / 2 ≈ 0.067, and
        // both halves meet at 0.5.
        return progress < 0.5f
                ? (1 - (float) Math.sqrt(1 - Math.pow(2 * progress, 2))) / 2
                : ((float) Math.sqrt(1 - Math.pow(-2 * progress + 2, 2)) + 1) / 2;
    }

    public enum EasingTypes
    {
        NONE,
        SINE_IN, SINE_OUT, SINE_IN_OUT,
        QUAD_IN, QUAD_OUT, QUAD_IN_OUT,
        CUBIC_IN, CUBIC_OUT, CUBIC_IN_OUT,
        QUART_IN, QUART_OUT, QUART_IN_OUT,
        QUINT_IN, QUINT_OUT, QUINT_IN_OUT,
        CIRC_IN, CIRC_OUT, CIRC_IN_OUT;

        // Unknown names fall back to SINE_IN
        public static final Codec<EasingTypes> CODEC = Codec.STRING.xmap(
                str -> {
                    // valueOf matches the exact constant name, so a different case such as sine_in
                    // also takes the fallback.
                    try{
                        return EasingTypes.valueOf(str);
                    }
                    catch (Exception e)
                    {
                        return EasingTypes.SINE_IN;
                    }
                }, EasingTypes::name);
        /**
         * Writes and reads the constant name as a string; the read side has no fallback, so
         * valueOf throws on a name this enum lacks.
         */
        public static final class_9139<class_9129, EasingTypes> PACKET_CODEC = class_9139.method_56438(
                (val, buf) -> buf.method_10814(val.name()),
                buf -> EasingTypes.valueOf(buf.method_19772())
        );
    }
}
