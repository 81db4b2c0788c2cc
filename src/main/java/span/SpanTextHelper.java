package span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Colours every occurrence of each span's text inside a text; a span with a click callback is
 * also tappable (the TextView needs LinkMovementMethod for that).
 */
public final class SpanTextHelper {

    public static SpannableString build(String text, ColorSpan... spans) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (text == null) {
            return spannable;
        }
        for (final ColorSpan span : spans) {
            if (span == null || TextUtils.isEmpty(span.text)) {
                continue;
            }
            int start = text.indexOf(span.text);
            while (start >= 0) {
                int end = start + span.text.length();
                if (span.clickCallback != null) {
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            span.clickCallback.onClick();
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(span.color);
                            ds.setUnderlineText(false);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannable.setSpan(new ForegroundColorSpan(span.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(span.text, end);
            }
        }
        return spannable;
    }

    public static SpannableString buildText(String text, ColorSpan... spans) {
        return build(text, spans);
    }

    public static SpannableString highlight(String text, ColorSpan... spans) {
        return build(text, spans);
    }

    public static SpannableString applySpans(TextView textView, String text, ColorSpan... spans) {
        return build(text, spans);
    }

    public static SpannableString buildSpannable(TextView textView, String text, ColorSpan... spans) {
        return build(text, spans);
    }

    public static SpannableString highlightFor(TextView textView, String text, ColorSpan... spans) {
        return build(text, spans);
    }
}
