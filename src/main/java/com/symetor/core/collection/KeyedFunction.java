package com.symetor.core.collection;

import java.util.function.Function;

public final class KeyedFunction implements Function {
    public final String key;

    public KeyedFunction(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object o) {
        // Each element is mapped to its property named by key.
        return CollUtil.propertyOf(o, this.key);
    }
}
