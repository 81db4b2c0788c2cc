/*
 * Wraps a TextView's text in a MaskedCharSequence for display only, leaving the stored text
 * unchanged; PosInfoActivity puts it on the server address.
 */
package com.garsavel.kpos.ui;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import com.garsavel.kpos.utils.MaskedCharSequence;

public final class PasswordMaskTransformation implements TransformationMethod {
  @Override public final CharSequence getTransformation(CharSequence source, View view) {
    return new MaskedCharSequence(source);
  }

  /**
   * Focus changes leave the masked display as it is.
   */
  @Override public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

  }
}
