/*
 * Describes a class on top of kotlin-reflect's JavaClassifier and type-parameter owner interfaces
 * and this package's Annotated. It exposes its functions, fields and other member collections, its
 * supertypes, its visibility and flags such as inline, data, value, expect and fun, plus
 * computeSealed and release.
 */
package app.structure;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaConstructor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner;

public interface ClassDescriptor extends JavaClassifier, Annotated, JavaTypeParameterListOwner {

    public Collection<FunctionDescriptor> getCompanionCallables();

    public Collection<PropertyDescriptor> getFields();

    /**
     * The element types differ from what the method names suggest: getNestedTypes yields
     * JavaConstructor values and getConstructors yields ParameterDescriptor values.
     */
    public Collection<JavaConstructor> getNestedTypes();

    /**
     * Returns a raw ArrayList, so nothing checks the element type and callers must cast each
     * element.
     */
    public ArrayList getSuperTypes();

    public Collection<FunctionDescriptor> getFunctions();

    public boolean isInline();

    public boolean isData();

    boolean isValue();

    void computeSealed();

    /**
     * Returns FqName here, whereas ClassMemberScope and ClassifierLink return ClassId from
     * getClassId().
     */
    kotlin.reflect.jvm.internal.impl.name.FqName getClassId();

    kotlin.reflect.jvm.internal.impl.descriptors.Visibility getVisibility();

    void release();

    boolean isExpect();

    boolean isFun();

    Collection<kotlin.reflect.jvm.internal.impl.name.Name> getTypeNames();

    Collection<ParameterDescriptor> getConstructors();

}
