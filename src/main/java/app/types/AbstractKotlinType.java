/*
 * Serves as a base for types in kotlin-reflect's model. Subclasses supply the type constructor,
 * the arguments, nullability, raw attributes, a member scope and the unwrapped form. From these,
 * this class derives equality, hashing and annotations. equals compares the unwrapped forms
 * structurally, and hashCode combines the constructor, the arguments and nullability, caching the
 * result after the first call.
 */
package app.types;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttributeKt;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public abstract class AbstractKotlinType implements kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated, kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker {

    /**
     * Zero means the hash is not computed yet. A computed hash that is itself 0 therefore cannot
     * be cached, and it is recomputed on every call.
     */
    public int cachedHash;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AbstractKotlinType)) return false;
        AbstractKotlinType other = (AbstractKotlinType) obj;
        // Nullability is compared first, then the unwrapped forms through StrictEqualityTypeChecker.strictEqualTypes. Both methods
        // are final, so subclasses cannot change them.
        return (this.isMarkedNullable() == other.isMarkedNullable()) &&
                kotlin.reflect.jvm.internal.impl.types.checker.StrictEqualityTypeChecker.INSTANCE.strictEqualTypes(this.getUnwrapped(), other.getUnwrapped());
    }

    @Override
    public final int hashCode() {
        int result = this.cachedHash;
        if (result != 0) {
            return result;
        }

        // Error types fall back to the Object identity hash, so each error type object gets its
        // own value.
        if (KotlinTypeKt.isError(this.getUnwrapped())) {
            result = super.hashCode();
        }
        else {
            // For example, a constructor hash of 7, an argument list hash of 3 and a nullable type
            // give 31*7+3 = 220, then 31*220+1 = 6821.
            result = 31 * this.getConstructorRef().hashCode() + this.getArguments().hashCode();
            result = 31 * result + (this.isMarkedNullable() ? 1 : 0);
        }

        this.cachedHash = result;

        return result;
    }

    public abstract List<TypeArgument> getArguments();

    public abstract TypeAttributes getAnnotationsRaw();

    public abstract TypeConstructor getConstructorRef();

    public abstract boolean isMarkedNullable();

    public abstract kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope getMemberScope();

    public abstract AbstractKotlinType refine(kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner kotlinTypeRefiner);

    public abstract UnwrappedType getUnwrapped();

    @Override
    public final kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations getAnnotations() {
        // Annotations are rebuilt from the raw TypeAttributes on each call rather than stored in
        // this object.
        return AnnotationsTypeAttributeKt.getAnnotations(this.getAnnotationsRaw());
    }
}
