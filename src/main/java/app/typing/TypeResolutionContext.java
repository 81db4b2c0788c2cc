package app.typing;

/**
 * What resolving a type parameter's bounds needs: the eraser of upper bounds.
 */
public final class TypeResolutionContext {
    public final EnterKeyListener upperBoundEraser;

    public TypeResolutionContext(EnterKeyListener upperBoundEraser) {
        this.upperBoundEraser = upperBoundEraser;
    }
}
