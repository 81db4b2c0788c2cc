package app.typing;

import app.types.AbstractKotlinType;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

/**
 * Erases a type parameter to its upper bound under the given attributes.
 */
public interface EnterKeyListener {
    AbstractKotlinType eraseUpperBound(TypeParameterDescriptor typeParameter, boolean isRaw, JavaTypeAttributes attributes);
}
