package com.garsavel.kpos.ui;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import com.garsavel.kpos.utils.MaskedCharSequence;

/**
 * Displays a masked view of the text while the stored text stays unchanged.
 */
public final class PasswordMaskTransformation implements TransformationMethod {
    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }

    /**
     * Focus changes do nothing, so the mask stays on whether or not the view has focus.
     */
    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

    }
}
