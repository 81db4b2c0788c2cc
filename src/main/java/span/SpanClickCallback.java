package span;

/**
 * Tap on a ColorSpan's text.
 */
public interface SpanClickCallback {
    void onClick();
}
