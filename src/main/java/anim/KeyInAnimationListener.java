package anim;

import android.view.View;
import android.view.animation.Animation;

import app.text.KeypadCallback;

import com.garsavel.kpos.v2.view.PresetKeyboardView;

/**
 * Listener of the preset keyboard's show animation: the parent and the keyboard are shown at its
 * start so the slide-in is visible, and the input is cleared once it ends.
 */
public final class KeyInAnimationListener implements Animation.AnimationListener {
    public final PresetKeyboardView view;

    public KeyInAnimationListener(PresetKeyboardView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        view.forceShown = true;
        if (view.parentView != null) {
            view.parentView.setVisibility(View.VISIBLE);
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        KeypadCallback callback = view.keyboardListener;
        if (callback != null) {
            callback.clearInput();
        }
        view.forceShown = false;
    }
}
