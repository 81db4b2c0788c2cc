package com.welterex.common.commonutils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the presenter and model of an MVP owner from the type arguments of its generic
 * superclass.
 */
public final class TUtil {

    /**
     * Returns a new instance of the index-th type argument of the object's generic superclass, or
     * null when the superclass is raw or the type cannot be created with its no-arg constructor.
     */
    public static <T> T instantiate(int index, Object o) {
        Type superclass = o.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) superclass).getActualTypeArguments();
        if (index >= arguments.length) {
            return null;
        }
        Type argument = arguments[index];
        // A type argument such as Foo<Bar> is created through its raw class.
        if (argument instanceof ParameterizedType) {
            argument = ((ParameterizedType) argument).getRawType();
        }
        if (!(argument instanceof Class)) {
            return null;
        }
        try {
            return (T) ((Class<?>) argument).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T createTypeArgument(int index, Object o) {
        return instantiate(index, o);
    }
}
