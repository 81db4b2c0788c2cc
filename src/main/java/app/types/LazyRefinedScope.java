package app.types;

import java.util.List;

import app.types.b0_2;
import app.types.v0_2;
import app.types.x0;

public final class LazyRefinedScope extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The fields are set once in the constructor. The arguments list is kept by reference, so
     * later changes to the caller's list show through.
     */
    public final x0 constructor;
    public final List<TypeArgument> arguments;
    public final vf.i_2 memberScope;

    public LazyRefinedScope(List<TypeArgument> arguments, vf.i_2 memberScope, v0_2 annotations, x0 constructor, boolean nullable) {
        super(1);
        this.constructor = constructor;
        this.arguments = arguments;
        this.memberScope = memberScope;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any argument that is not a dg.e_2 throws ClassCastException here.
        dg.e_2 kotlinTypeRefiner = (dg.e_2) arg;
        b0_2.a(this.constructor, kotlinTypeRefiner, this.arguments);
        return null;
    }
}
