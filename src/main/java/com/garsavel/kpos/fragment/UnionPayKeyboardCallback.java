package com.garsavel.kpos.fragment;

import android.view.View;

import com.garsavel.kpos.R;
import app.text.KeypadAdapter;

/**
 * Keyboard callback for {@link UnionPaySettingFragment}. Keeps each row's keyboard
 * icon and the empty spacer in step with the keyboard's visibility and toggles the
 * keyboard on request.
 */
public final class UnionPayKeyboardCallback extends KeypadAdapter {
    public final UnionPaySettingFragment fragment;

    public UnionPayKeyboardCallback(UnionPaySettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Brings the row icons and the spacer in line with the current keyboard state, then queues a
     * task on the scroll view.
     */
    @Override
    public final void clearInput() {
        int visibility;
        for (int i = 0; i < this.fragment.llContent.getChildCount(); i++) {
            View child = this.fragment.llContent.getChildAt(i);
            // Every child of llContent must contain iv_union_keyboard. A child without it gives
            // null here, and the next line throws.
            View keyboardIcon = child.findViewById(R.id.iv_union_keyboard);
            keyboardIcon.setSelected(this.fragment.hkvKeyboard.isKeyboardShowing());
        }
        UnionPaySettingFragment unionPaySettingFragment = this.fragment;
        if (unionPaySettingFragment.hkvKeyboard.isKeyboardShowing()) {
            // 0 and 8 are View.VISIBLE and View.GONE: the spacer is shown only while the keyboard
            // is showing.
            visibility = 0;
        } else {
            visibility = 8;
        }
        unionPaySettingFragment.viewEmpty.setVisibility(visibility);
        // Posted rather than run directly, so it runs from the UI thread's queue after this method
        // returns.
        this.fragment.scrollView.post(() -> scrollToKeyboard(this));
    }

    /**
     * Toggles the keyboard. Nothing happens while hkvKeyboard is null.
     */
    @Override
    public final void onBackspace() {
        if (this.fragment.hkvKeyboard != null) {
            if (this.fragment.hkvKeyboard.isKeyboardShowing()) {
                this.fragment.hkvKeyboard.hide();
            } else {
                this.fragment.hkvKeyboard.show();
            }
        }
    }

    /**
     * Scrolls the content to the scroll view's height while the keyboard is showing,
     * otherwise back to the top.
     */
    public static void scrollToKeyboard(UnionPayKeyboardCallback unionPayKeyboardCallback) {
        int root_top;
        UnionPaySettingFragment unionPaySettingFragment = unionPayKeyboardCallback.fragment;
        // The values passed below are distances from the current position. With scrollX 30,
        // scrollY 100 and a height of 400 while the keyboard shows, they are -30 and 300.
        int scrollX = 0 - unionPaySettingFragment.scrollView.getScrollX();
        if (unionPaySettingFragment.hkvKeyboard.isKeyboardShowing()) {
            // The target is the scroll view's own height while the keyboard shows, and 0
            // otherwise.
            root_top = unionPaySettingFragment.scrollView.getHeight();
        } else {
            root_top = 0;
        }
        unionPaySettingFragment.scrollView.smoothScrollBy(
                scrollX, root_top - unionPaySettingFragment.scrollView.getScrollY());
    }
}
