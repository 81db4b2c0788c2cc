/*
 * Deferred computation that, when invoked, asks the context's upperBoundEraser for the erased
 * upper bound of one type parameter. It passes whether the owning function is suspend and a copy
 * of the stored attributes whose default type is replaced by the default type of the bound
 * constructor's declared classifier.
 */
package app.typing;

import app.structure.FunctionDescriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import app.types.AbstractKotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypeParameterUpperBound extends Lambda implements Function0 {
    public final TypeResolutionContext context;
    public final TypeParameterDescriptor typeParameter;
    public final FunctionDescriptor owner;
    public final JavaTypeAttributes attributes;
    public final TypeConstructor bound;

    public TypeParameterUpperBound(TypeResolutionContext context, TypeParameterDescriptor typeParameter, FunctionDescriptor owner, JavaTypeAttributes attributes, TypeConstructor bound) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.context = context;
        this.typeParameter = typeParameter;
        this.owner = owner;
        this.attributes = attributes;
        this.bound = bound;
    }

    @Override
    public final Object invoke() {
        EnterKeyListener listener = context.upperBoundEraser;
        TypeParameterDescriptor typeParameter = this.typeParameter;
        boolean isSuspend = owner.isSuspend();
        ClassifierDescriptor classifier = bound.getDeclarationDescriptor();
        // A constructor with no declaration descriptor leaves the default type null in the copied
        // attributes.
        KotlinType defaultType = classifier != null ? classifier.getDefaultType() : null;
        JavaTypeAttributes javaTypeAttributes = attributes;
        javaTypeAttributes.getClass();
        // Mask 15 keeps usage, flexibility, annotation flag and visited set, so the 0 passed for
        // flexibility is ignored and only defaultType is replaced.
        AbstractKotlinType upperBound = listener.eraseUpperBound(typeParameter, isSuspend, JavaTypeAttributes.copy$default(javaTypeAttributes, 0, null, defaultType, 15));
        // Fails with an exception if the eraser returns null, so callers always get a non-null
        // bound.
        Intrinsics.checkNotNullExpressionValue(upperBound, "typeParameterUpperBoundE…efaultType)\n            )");
        return upperBound;
    }
}
