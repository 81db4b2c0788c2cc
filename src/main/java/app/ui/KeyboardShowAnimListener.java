/*
 * Listens to the keyboard's show animation. At the start it sets forceShow and makes the keyboard
 * and any parent view visible so the animation can be seen; at the end it clears the listener's
 * input.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import app.text.KeypadCallback;

import com.garsavel.kpos.view.HoverKeyboardView;

public final class KeyboardShowAnimListener implements Animation.AnimationListener {
    public final HoverKeyboardView view;

    public KeyboardShowAnimListener(HoverKeyboardView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        view.forceShow = true;
        if (view.parentView != null) {
            view.parentView.setVisibility(View.VISIBLE);
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Input is cleared only after the animation ends, while forceShow is still set; forceShow
        // is released last.
        KeypadCallback callback = view.keyboardListener;
        if (callback != null) {
            callback.clearInput();
        }
        view.forceShow = false;
    }
}
