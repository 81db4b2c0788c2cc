/*
 * Drops input that is exactly one space, newline or carriage return. Any other text, even text
 * that contains them, is kept by returning null.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 *
 *  过滤空格和换行
 */

public final class NoSpaceNewlineFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!" ".equals(source.toString()) && !source.toString().contentEquals("\n") && !source.toString().contentEquals("\r")) {
            return null;
        }
        return "";
    }
}
