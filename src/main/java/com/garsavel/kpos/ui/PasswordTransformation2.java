/*
 * Transformation method that displays a text field's content through a MaskedCharSequence wrapper
 * while the stored text stays unchanged; focus changes do nothing.
 */
package com.garsavel.kpos.ui;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import com.garsavel.kpos.utils.MaskedCharSequence;

public final class PasswordTransformation2 implements TransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        return new MaskedCharSequence(charSequence);
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
    }
}
