/*
 * A Kotlin one-argument function object that refines a captured type constructor and its argument
 * list for a given KotlinTypeRefiner. The constructor captures the type constructor, the arguments
 * and the member scope. Each invoke passes the type constructor, the arguments and the refiner to
 * KotlinTypeFactory's synthetic static accessor by reflection, with the factory singleton as the
 * first argument.
 */
package app.types;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public final class LazyRefinedScope extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TypeConstructor constructor;
    public final List<TypeArgument> arguments;
    public final kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope memberScope;

    public LazyRefinedScope(List<TypeArgument> arguments, kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope memberScope, TypeAttributes annotations, TypeConstructor constructor, boolean nullable) {
        // Arity 1 matches the Function1 contract that invoke fulfils.
        super(1);
        this.constructor = constructor;
        this.arguments = arguments;
        this.memberScope = memberScope;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any argument that is not a KotlinTypeRefiner throws ClassCastException here.
        kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner kotlinTypeRefiner = (kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner) arg;
        // refineConstructor is private to kotlin-reflect's KotlinTypeFactory, so its accessor is
        // called reflectively.
        try {
            KotlinTypeFactory.class.getMethod("access$refineConstructor", KotlinTypeFactory.class, TypeConstructor.class,
                    kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner.class, List.class)
                    .invoke(null, KotlinTypeFactory.INSTANCE, this.constructor, kotlinTypeRefiner, this.arguments);
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside refineConstructor arrives as InvocationTargetException,
            // which is a ReflectiveOperationException, so it is wrapped here too, as is
            // NoSuchMethodException when the accessor is absent.
            throw new IllegalStateException(e);
        }
        // The accessor's result is not passed on, so every call that returns normally gives null.
        return null;
    }
}
