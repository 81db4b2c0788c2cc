package text;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

/**
 * Texts with one highlighted part.
 */
public final class SpanTextUtils {

    /**
     * prefix, then value in the skin colour colorRes at ratio of the view's size (bold when asked),
     * then suffix; e.g. "A total of " "3" " pieces".
     */
    public static void setHighlightText(TextView view, CharSequence prefix, String value, CharSequence suffix, int colorRes, float ratio, boolean bold) {
        String first = prefix == null ? "" : prefix.toString();
        String middle = value == null ? "" : value;
        SpannableString spannable = new SpannableString(first + middle + (suffix == null ? "" : suffix));
        int end = first.length() + middle.length();
        spannable.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(view.getContext(), colorRes)),
                first.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(ratio), first.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), first.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
    }
}
