package com.symetor.core.collection;

import com.symetor.core.lang.func.Func1;

import funcsupport.Func1Support;

public final class KeyedIterFunctor implements Func1 {
	public final int kind;
	public final String arg;
	/**
	 * The string comes first and the kind second, the reverse of the field order.
	 */
	public KeyedIterFunctor(String str, int i) {
		this.kind = i;
		this.arg = str;
	}
	@Override
	public final Object call(Object obj) {
		// Kind 0 reads a field value, and any other kind reads a key value, both by arg.
		switch (this.kind) {
			case 0:
				return IterUtil.toFieldValue(obj, this.arg);
			default:
				return IterUtil.toKeyValue(obj, this.arg);
		}
	}

	@Override
	public final Object callWithRuntimeException(Object obj) {
		// Both branches delegate identically, so kind matters only in call.
		switch (this.kind) {
			case 0:
				return Func1Support.callWithRuntimeException(this, obj);
			default:
				return Func1Support.callWithRuntimeException(this, obj);
		}
	}
}
