/*
 * Makes a text view display its text wrapped in MaskedCharSequence, with nothing done when focus
 * changes.
 */
package com.garsavel.kpos.ui;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import com.garsavel.kpos.utils.MaskedCharSequence;

/**
 * 掩码显示
 */
public final class MaskingTransformationMethod implements TransformationMethod {

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // A new wrapper is built around the current source on each call.
        return new MaskedCharSequence(source);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
