package span;

/**
 * A piece of text to colour inside a longer text, optionally tappable.
 */
public class ColorSpan {

    public final String text;
    public final int color;
    public final SpanClickCallback clickCallback;

    public ColorSpan(String text, int color) {
        this(text, color, null);
    }

    public ColorSpan(String text, int color, SpanClickCallback clickCallback) {
        this.text = text;
        this.color = color;
        this.clickCallback = clickCallback;
    }
}
