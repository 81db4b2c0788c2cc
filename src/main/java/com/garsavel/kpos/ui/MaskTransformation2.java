/*
 * Display transformation that shows a view's text through a MaskedCharSequence wrapper, leaving
 * the stored text itself unchanged.
 */
package com.garsavel.kpos.ui;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import com.garsavel.kpos.utils.MaskedCharSequence;

public final class MaskTransformation2 implements TransformationMethod {
 @Override public final CharSequence getTransformation(CharSequence source, View view) {
  return new MaskedCharSequence(source);
 }

 /**
  * Focus changes have no effect, so the mask applies whether or not the view is focused.
  */
 @Override public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
 }
}
