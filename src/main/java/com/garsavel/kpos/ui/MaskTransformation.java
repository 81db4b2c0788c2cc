/*
 * Makes a text view display its text through a MaskedCharSequence built from the original text;
 * the view's stored text is left as is, and focus changes do nothing.
 */
package com.garsavel.kpos.ui;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class MaskTransformation implements TransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence s, View view) {
        return new com.garsavel.kpos.utils.MaskedCharSequence(s);
    }

    @Override
    public void onFocusChanged(View view, CharSequence s, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
