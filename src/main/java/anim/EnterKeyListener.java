package anim;

import android.view.View;
import android.view.animation.Animation;

import app.text.KeypadCallback;

import com.garsavel.kpos.v2.view.PresetKeyboardView;

/**
 * Listener of the preset keyboard's hide animation: the views are hidden once it ends, then the
 * pending input is cleared.
 */
public final class EnterKeyListener implements Animation.AnimationListener {
    public final PresetKeyboardView view;

    public EnterKeyListener(PresetKeyboardView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        view.forceHidden = true;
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
        view.forceHidden = false;
    }
}
