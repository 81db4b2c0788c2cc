/*
 * Shows a text view's content masked by wrapping it in MaskedCharSequence each time the view asks
 * for its transformation; the source text itself is left as is, and focus changes do nothing.
 */
package com.garsavel.kpos.ui;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import com.garsavel.kpos.utils.MaskedCharSequence;

/**
 * 以掩码形式显示输入内容。
 */
public final class PasswordTransformation implements TransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
                               int direction, Rect previouslyFocusedRect) {
    }
}
