/*
 * Stand-in for the reflection helper (Reflector) that the ZenbeVan SDK client sources use (the
 * helper library is not available here). Only the members those sources call.
 */
package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Wraps an object (and its class) for reflective calls; a call's result comes back wrapped too.
 */
public class Reflector {
    public final Class<?> type;
    public final Object value;

    public Reflector(Class<?> type, Object value) {
        this.type = type;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Invokes method on target; the result is wrapped, with its runtime class.
     */
    public static Reflector invoke(Method method, Object target, Object[] args) throws NoSuchMethodException {
        try {
            method.setAccessible(true);
            Object result = method.invoke(target, args);
            return new Reflector(result == null ? method.getReturnType() : result.getClass(), result);
        } catch (IllegalAccessException | InvocationTargetException e) {
            NoSuchMethodException failure = new NoSuchMethodException(method.getName());
            failure.initCause(e);
            throw failure;
        }
    }

    /**
     * The first method of the wrapped class or its superclasses whose parameter types are
     * parameterTypes.
     */
    public Method findSimilarMethod(Class<?>[] parameterTypes) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (Arrays.equals(m.getParameterTypes(), parameterTypes)) {
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(type.getName());
    }

    public static class LookupException extends RuntimeException {
        public LookupException(Throwable cause) {
            super(cause);
        }
    }
}
