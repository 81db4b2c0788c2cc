/*
 * Listens to the preset keyboard's show animation. At the start it sets lockedShown and makes the
 * keyboard and any parent view visible so the animation can be seen.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import app.text.KeypadCallback;

import com.garsavel.kpos.view.PresetKeyboardView;

public final class PresetShowAnimListener implements Animation.AnimationListener {
    public final PresetKeyboardView view;

    public PresetShowAnimListener(PresetKeyboardView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        view.lockedShown = true;
        if (view.parentView != null) {
            view.parentView.setVisibility(View.VISIBLE);
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Input is cleared when the animation ends, and lockedShown is released only afterwards.
        KeypadCallback callback = view.keyboardListener;
        if (callback != null) {
            callback.clearInput();
        }
        view.lockedShown = false;
    }
}
