/*
 * Loads a GlideModule by class name through reflection. createModule resolves the class, calls its
 * no-arg constructor and checks the result's type, while throwInstantiationError turns each
 * reflective construction failure into one RuntimeException that keeps the cause.
 */
package app.module.loader;

import app.log.layout.MiscUtils;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {

    /**
     * Builds className through its public or private no-arg constructor. A missing class gives
     * IllegalArgumentException; a failed construction or a non-GlideModule result gives
     * RuntimeException.
     */
    public static GlideModule createModule(String className) {
        Class<?> clazz;
        Object module;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            // The helper always throws, but the compiler cannot see that, so each catch ends with
            // an unreachable return null to satisfy the method's return and module's definite
            // assignment.
            throwInstantiationError(clazz, e);
            return null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            return null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            return null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            return null;
        }

        // A class that loads and constructs but does not implement GlideModule is rejected here,
        // with the built object's toString in the message.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: "
                    + module);
        }

        return (GlideModule) module;
    }

    public static void throwInstantiationError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException(MiscUtils.concat("Unable to instantiate GlideModule implementation for ", clazz), e);
    }
}
