package app.types;

import java.util.List;

import app.util.NumberUtils;

import app.types.j1_2;
import app.types.j_2;
import app.types.v0_2;
import app.types.x0;

public abstract class AbstractKotlinType implements oe.a_2, fg.h_2 {

    /**
     * Zero means the hash is not computed yet. A computed hash of exactly 0 is recomputed on every
     * call.
     */
    public int cachedHash;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AbstractKotlinType)) return false;
        AbstractKotlinType other = (AbstractKotlinType) obj;
        // Nullability is compared first, then the unwrapped forms through a.h_2.R2. Both methods
        // are final, so subclasses cannot change them.
        return (this.isMarkedNullable() == other.isMarkedNullable()) &&
                a.h_2.R2(a.h_2.d, this.getUnwrapped(), other.getUnwrapped());
    }

    @Override
    public final int hashCode() {
        int result = this.cachedHash;
        if (result != 0) {
            return result;
        }

        // Error types fall back to Object's identity hash.
        if (NumberUtils.isErrorType(this)) {
            result = super.hashCode();
        }
        else {
            // With a constructor hash of 2, an arguments hash of 3 and a nullable type:
            // (31*2+3)*31+1 = 2016.
            result = 31 * this.getConstructorRef().hashCode() + this.getArguments().hashCode();
            result = 31 * result + (this.isMarkedNullable() ? 1 : 0);
        }

        this.cachedHash = result;

        return result;
    }

    public abstract List<TypeArgument> getArguments();

    public abstract v0_2 getAnnotationsRaw();

    public abstract x0 getConstructorRef();

    public abstract boolean isMarkedNullable();

    public abstract vf.i_2 getMemberScope();

    public abstract AbstractKotlinType refine(dg.e_2 kotlinTypeRefiner);

    public abstract j1_2 getUnwrapped();

    @Override
    public final oe.h_2 getAnnotations() {
        return j_2.a(this.getAnnotationsRaw());
    }
}
