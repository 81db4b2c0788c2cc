/*
 * Extends ValueMember with a default value typed as JavaType, a vararg flag, bounds listed as
 * ValueParameter entries, and its own type parameters.
 */
package app.structure;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

/**
 * 继承自 ValueMember , JavaTypeParameterListOwner
 */
public interface ParameterDescriptor extends ValueMember, JavaTypeParameterListOwner {
    public JavaType getDefaultValue();
    public boolean isVararg();
    public List<ValueParameter> getBounds();
}
