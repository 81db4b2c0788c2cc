package com.symetor.core.collection;

import java.util.ArrayList;
import java.util.function.Function;

public final class IterFunction implements Function {
	public final int kind;

	public IterFunction(int kind) {
		this.kind = kind;
	}


	@Override
	public final Function compose(Function function) {
		// The compose and andThen methods use the interface defaults for every kind. Only apply
		// depends on kind.
		switch (this.kind) {
			case 0:
				return Function.super.compose(function);
			default:
				return Function.super.compose(function);
		}
	}

	@Override
	public final Function andThen(Function function) {
		switch (this.kind) {
			case 0:
				return Function.super.andThen(function);
			default:
				return Function.super.andThen(function);
		}
	}

	@Override
	public final Object apply(Object obj) {
		// Kind 0 maps an element to itself, and any other kind maps a key to a new value list
		// (IterUtil.toListMap's two functions).
		switch (this.kind) {
			case 0:
				return obj;
			default:
				return new ArrayList<>();
		}
	}
}
