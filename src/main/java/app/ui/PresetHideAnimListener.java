/*
 * Listens to the preset keyboard's hide animation. lockedHidden is held while it runs; when it
 * ends, the keyboard and any parent view are hidden and the listener's input is cleared.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import app.text.KeypadCallback;

import com.garsavel.kpos.view.PresetKeyboardView;

public final class PresetHideAnimListener implements Animation.AnimationListener {
    public final PresetKeyboardView view;

    public PresetHideAnimListener(PresetKeyboardView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        view.lockedHidden = true;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (view.parentView != null) {
            view.parentView.setVisibility(View.GONE);
        }
        view.setVisibility(View.GONE);
        KeypadCallback callback = view.keyboardListener;
        if (callback != null) {
            callback.clearInput();
        }
        // Released only after hiding and clearing finish, so the flag spans the whole hide
        // sequence.
        view.lockedHidden = false;
    }
}
