/*
 * Immutable value describing a type-usage context: an int usage code, an int flexibility code, a
 * flag for annotation parameters, a set of visited type parameters and an optional default type.
 * Two instances are equal when all five fields match, and hashCode mixes the same five fields. New
 * variants are made through copy$default, whose bit mask picks which fields keep the source's
 * values, as withFlexibility and TypeParameterUpperBound do.
 */
package app.typing;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import app.enums.IntEnums;
import app.types.AbstractKotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.Set;

import app.enums.IntEnumSupport;

import kotlin.jvm.internal.Intrinsics;

public final class JavaTypeAttributes {
    public final int howThisTypeIsUsed;
    public final int flexibility;
    public final boolean isForAnnotationParameter;
    public final Set<TypeParameterDescriptor> visitedTypeParameters;
    public final KotlinType defaultType;

    /**
     * Bit 2 of mask sets flexibility to 1, otherwise 0; bit 4 forces the flag to false and bit 8
     * drops the set, while defaultType always starts null.
     */
    public JavaTypeAttributes(int howThisTypeIsUsed, boolean isForAnnotationParameter, Set set, int mask) {
        this(howThisTypeIsUsed, (mask & 2) != 0 ? 1 : 0, (mask & 4) != 0 ? false : isForAnnotationParameter, (mask & 8) != 0 ? null : set, null);
    }

    /**
     * Mask 29 is 1 + 4 + 8 + 16, so usage, annotation flag, visited set and default type are kept
     * and only flexibility changes.
     */
    public final JavaTypeAttributes withFlexibility(int flexibility) {
        IntEnumSupport.checkNotNull(flexibility, "flexibility");
        return copy$default(this, flexibility, null, null, 29);
    }

    /**
     * The int codes are compared directly, while the set and default type go through
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes other = (JavaTypeAttributes) obj;
        int otherHowThisTypeIsUsed = other.howThisTypeIsUsed;
        int thisHowThisTypeIsUsed = this.howThisTypeIsUsed;
        if (thisHowThisTypeIsUsed != otherHowThisTypeIsUsed) {
            return false;
        }
        int otherFlexibility = other.flexibility;
        int thisFlexibility = this.flexibility;
        return thisFlexibility == otherFlexibility && this.isForAnnotationParameter == other.isForAnnotationParameter && Intrinsics.areEqual(this.visitedTypeParameters, other.visitedTypeParameters) && Intrinsics.areEqual(this.defaultType, other.defaultType);
    }

    /**
     * Standard 31-multiplier mixing; ints are hashed via IntEnums.ordinal and a null set or type
     * counts as 0, so instances that are equal hash alike.
     */
    @Override
    public final int hashCode() {
        int c = IntEnums.ordinal(this.howThisTypeIsUsed) * 31;
        int flexibilityOrdinal = IntEnums.ordinal(this.flexibility);
        int hashCode = (c + flexibilityOrdinal) * 31;
        boolean forAnnotationParameter = this.isForAnnotationParameter;
        int annotationHash = forAnnotationParameter ? 1 : 0;
        int withAnnotation = (hashCode + annotationHash) * 31;
        Set<TypeParameterDescriptor> set = this.visitedTypeParameters;
        int hashCode2 = (withAnnotation + (set == null ? 0 : set.hashCode())) * 31;
        KotlinType abstractKotlinType = this.defaultType;
        return hashCode2 + (abstractKotlinType != null ? abstractKotlinType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("JavaTypeAttributes(howThisTypeIsUsed=").append(IntEnumSupport.typeUsageName(this.howThisTypeIsUsed)).append(", flexibility=").append(CommonUtils.flexibilityName(this.flexibility)).append(", isForAnnotationParameter=").append(this.isForAnnotationParameter).append(", visitedTypeParameters=");
        append.append(this.visitedTypeParameters);
        append.append(", defaultType=");
        append.append(this.defaultType);
        append.append(')');
        return append.toString();
    }

    /**
     * The set is stored by reference, so later changes to it by the caller show through this
     * object and its equality.
     */
    public JavaTypeAttributes(int howThisTypeIsUsed, int flexibility, boolean isForAnnotationParameter, Set set, KotlinType kotlinType) {
        IntEnumSupport.checkNotNull(howThisTypeIsUsed, "howThisTypeIsUsed");
        IntEnumSupport.checkNotNull(flexibility, "flexibility");
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = set;
        this.defaultType = kotlinType;
    }

    // Each set bit of mask takes that value from attributes instead of the given one.
    public static JavaTypeAttributes copy$default(JavaTypeAttributes attributes, int flexibility, Set set, KotlinType kotlinType, int mask) {
        // Usage code and annotation flag have no parameter, so without bits 1 and 4 they fall back
        // to 0 and false.
        int howThisTypeIsUsed = 0;
        if ((mask & 1) != 0) {
            howThisTypeIsUsed = attributes.howThisTypeIsUsed;
        }
        if ((mask & 2) != 0) {
            flexibility = attributes.flexibility;
        }
        boolean isForAnnotationParameter = false;
        if ((mask & 4) != 0) {
            isForAnnotationParameter = attributes.isForAnnotationParameter;
        }
        if ((mask & 8) != 0) {
            set = attributes.visitedTypeParameters;
        }
        if ((mask & 16) != 0) {
            kotlinType = attributes.defaultType;
        }
        // Throws NullPointerException on a null source even when mask takes nothing from it.
        attributes.getClass();
        IntEnumSupport.checkNotNull(howThisTypeIsUsed, "howThisTypeIsUsed");
        IntEnumSupport.checkNotNull(flexibility, "flexibility");
        return new JavaTypeAttributes(howThisTypeIsUsed, flexibility, isForAnnotationParameter, set, kotlinType);
    }
}
