/*
 * Serves as a base for type arguments, giving them value-style equals, hashCode and toString built
 * from the projection kind, the star-projection flag and the argument type. Two arguments are
 * equal only when all three agree. toString shows a star projection as *, an invariant argument as
 * the bare type, and any other argument as the kind followed by the type.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class AbstractTypeArgument implements TypeArgument {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Any TypeArgument is accepted, not only subclasses, so equality with another
        // implementation also depends on that class's own equals agreeing.
        if (!(obj instanceof TypeArgument)) return false;
        TypeArgument other = (TypeArgument) obj;
        if (this.isStarProjection() != other.isStarProjection()) return false;
        if (this.getProjectionKind() != other.getProjectionKind()) return false;
        // The types are compared with AbstractKotlinType.equals, so both nullability and strict
        // structural equality count.
        if (!this.getType().equals(other.getType())) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.getProjectionKind().hashCode();
        // When TypeUtils.noExpectedType holds, the fixed 19 is used even for star projections. Otherwise, with a
        // kind hash of 5, a star projection gives 5*31+17 = 172.
        if (TypeUtils.noExpectedType(this.getType().getUnwrapped())) {
            result = result * 31 + 19;
        }
        else {
            // The kind hash keeps an in and an out projection of the same type apart, unless their
            // enum hashes collide.
            result = result * 31 + (this.isStarProjection() ? 17 : this.getType().hashCode());
        }

        return result;
    }

    @Override
    public final String toString() {
        if (this.isStarProjection()) {
            return "*";
        }
        else if (this.getProjectionKind() == Variance.INVARIANT) {
            return this.getType().toString();
        }
        else {
            return (this.getProjectionKind() + " " + this.getType());
        }
    }
}
