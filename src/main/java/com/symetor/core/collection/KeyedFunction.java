package com.symetor.core.collection;

import cn.hutool.core.util.ReflectUtil;

import java.util.Map;
import java.util.function.Function;

public final class KeyedFunction implements Function {
    public final String key;

    public KeyedFunction(String key) {
        this.key = key;
    }

    @Override
    public final Object apply(Object o) {
        // Each element is mapped to its property named by key: a map's entry, or else a field.
        return o instanceof Map ? ((Map) o).get(this.key) : ReflectUtil.getFieldValue(o, this.key);
    }
}
