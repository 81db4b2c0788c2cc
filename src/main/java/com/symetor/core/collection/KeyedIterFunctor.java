package com.symetor.core.collection;

import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.util.ReflectUtil;

public final class KeyedIterFunctor implements Func1 {
	public final int kind;
	public final String fieldName;
	/**
	 * The string comes first and the kind second, the reverse of the field order.
	 */
	public KeyedIterFunctor(String fieldName, int kind) {
		this.kind = kind;
		this.fieldName = fieldName;
	}
	@Override
	public final Object call(Object obj) {
		// Kind 0 reads a field value, and any other kind reads a key value, both the field named
		// by fieldName.
		switch (this.kind) {
			case 0:
				return ReflectUtil.getFieldValue(obj, this.fieldName);
			default:
				return ReflectUtil.getFieldValue(obj, this.fieldName);
		}
	}

	@Override
	public final Object callWithRuntimeException(Object obj) {
		// Both branches delegate identically, so kind matters only in call.
		switch (this.kind) {
			case 0:
				return Func1.super.callWithRuntimeException(obj);
			default:
				return Func1.super.callWithRuntimeException(obj);
		}
	}
}
