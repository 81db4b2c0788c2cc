package com.symetor.core.collection;

import java.util.function.Function;

import java.lang.reflect.Method;

public final class IterOrEnumFunction implements Function {
	public final int kind;

	public IterOrEnumFunction(int kind) {
		this.kind = kind;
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
		// Kind 0 maps a value to itself (IterUtil.toMap). Any other kind expects a Method, gives
		// its parameter type (EnumConverter's key for the method), and any other object throws
		// ClassCastException.
		switch (this.kind) {
			case 0:
				return obj;
			default:
				return ((Method) obj).getParameterTypes()[0];
		}
	}
}
