package app.types;

import app.types.k1_2;

public interface TypeArgument extends fg.k_2 {
    public AbstractKotlinType getType();
    public k1_2 getProjectionKind();
    boolean isStarProjection();

    public TypeArgument refine(dg.e_2 kotlinTypeRefiner);
}
