package com.garsavel.kpos.fragment;

import android.view.View;
import android.widget.ImageView;

import com.garsavel.kpos.R;
import app.text.KeypadAdapter;

/**
 * Keyboard callback for {@link CustomPaySettingInfoFragment}. Keeps each row's keyboard
 * icon and the empty spacer in step with the keyboard's visibility and updates the
 * keyboard visibility on request.
 */
public final class CustomPayKeyboardCallback extends KeypadAdapter {
    public final CustomPaySettingInfoFragment fragment;

    public CustomPayKeyboardCallback(CustomPaySettingInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void clearInput() {
        for (int i = 0; i < this.fragment.llContent.getChildCount(); i++) {
            View childAt = this.fragment.llContent.getChildAt(i);
            // Every child of llContent must contain an ImageView with id iv_union_keyboard,
            // otherwise the lookup or the cast fails.
            ImageView keyboardIcon = (ImageView) childAt.findViewById(R.id.iv_union_keyboard);
            // Sets an image instead of the selected state: icon_key_code while the keyboard is
            // shown, icon_key_code_press while it is hidden.
            if (this.fragment.hkvKeyboard.isKeyboardShown()) {
                keyboardIcon.setImageResource(R.mipmap.icon_key_code);
            } else {
                keyboardIcon.setImageResource(R.mipmap.icon_key_code_press);
            }
        }
        CustomPaySettingInfoFragment customPaySettingInfoFragment = this.fragment;
        View view = customPaySettingInfoFragment.viewEmpty;
        // Starts at View.VISIBLE (0) and becomes View.GONE (8) while the keyboard is hidden.
        int visibility = View.VISIBLE;
        if (!customPaySettingInfoFragment.hkvKeyboard.isKeyboardShown()) {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
        // Posted rather than run directly, so it runs from the UI thread's queue after this method
        // returns.
        this.fragment.scrollView.post(() -> scrollToKeyboard(this));
    }

    @Override
    public final void onBackspace() {
        // Unlike the union-pay callback, the show/hide decision is left to the fragment.
        this.fragment.updateKeyboardVisibility();
    }

    /**
     * Scrolls the content to the scroll view's height while the keyboard is shown,
     * otherwise back to the top.
     */
    public static void scrollToKeyboard(CustomPayKeyboardCallback customPayKeyboardCallback) {
        int root_top;
        CustomPaySettingInfoFragment customPaySettingInfoFragment = customPayKeyboardCallback.fragment;
        // These are distances from the current position. With scrollX 30, scrollY 100 and height
        // 400 while shown, the values are -30 and 300.
        int scrollX = 0 - customPaySettingInfoFragment.scrollView.getScrollX();
        if (customPaySettingInfoFragment.hkvKeyboard.isKeyboardShown()) {
            root_top = customPaySettingInfoFragment.scrollView.getHeight();
        } else {
            root_top = 0;
        }
        customPaySettingInfoFragment.scrollView.smoothScrollBy(scrollX, root_top - customPaySettingInfoFragment.scrollView.getScrollY());
    }
}
