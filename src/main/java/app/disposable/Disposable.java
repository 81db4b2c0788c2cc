package app.disposable;

/**
 * Something that can be disposed, and can report whether it has been.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
