/*
 * Masks an input's displayed text by wrapping the source in a MaskedCharSequence each time a
 * transformation is requested. It does nothing when focus changes.
 */
package com.garsavel.kpos.v2.view;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import com.garsavel.kpos.utils.MaskedCharSequence;

public final class MaskTransformation implements TransformationMethod {

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
