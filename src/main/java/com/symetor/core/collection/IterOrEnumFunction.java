package com.symetor.core.collection;

import com.symetor.core.convert.impl.EnumConverter;

import java.util.function.Function;

import java.lang.reflect.Method;

public final class IterOrEnumFunction implements Function {
	public final int kind;

	public IterOrEnumFunction(int i) {
		this.kind = i;
	}

	@Override
	public final Function compose(Function function) {
		// Both branches are identical, so kind changes only apply.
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
		// Kind 0 maps a key. Any other kind expects a Method, and any other object throws
		// ClassCastException.
		switch (this.kind) {
			case 0:
				return IterUtil.mapKey(obj);
			default:
				return EnumConverter.fromMethod((Method) obj);
		}
	}
}
