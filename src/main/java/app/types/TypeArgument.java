/*
 * Describes one type argument: its AbstractKotlinType, its projection variance and a
 * star-projection flag, plus refine, which returns a TypeArgument for a given refiner.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public interface TypeArgument extends kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker {
    public AbstractKotlinType getType();
    public Variance getProjectionKind();
    boolean isStarProjection();

    public TypeArgument refine(kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner kotlinTypeRefiner);
}
