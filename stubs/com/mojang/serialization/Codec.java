// Stand-in for Mojang's Codec: a value to its text and back.
package com.mojang.serialization;

import java.util.function.Function;

public record Codec<A>(Function<String, A> decoder, Function<A, String> encoder) {
	public static final Codec<String> STRING = new Codec<>(Function.identity(), Function.identity());

	public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return new Codec<>(text -> to.apply(decode(text)), value -> encode(from.apply(value)));
	}

	/**
	 * Mojang's decode returns a DataResult, not the bare value.
	 */
	public A decode(String text) {
		return decoder.apply(text);
	}

	public String encode(A value) {
		return encoder.apply(value);
	}
}
