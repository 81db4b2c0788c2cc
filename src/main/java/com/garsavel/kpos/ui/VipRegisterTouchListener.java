/*
 * On each touch-down, scrolls VipRegisterActivity's nested scroll view by the overflow height
 * computed for the memo container while the keyboard is showing, and back to the top otherwise.
 */
package com.garsavel.kpos.ui;

import android.view.MotionEvent;
import android.view.View;

import com.garsavel.kpos.utils.AppUtils;

public final class VipRegisterTouchListener implements View.OnTouchListener {
    public final VipRegisterActivity activity;

    public VipRegisterTouchListener(VipRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        VipRegisterActivity activity = this.activity;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.hkvKeyboard.isKeyboardShowing()) {
                activity.nestedScrollView.smoothScrollBy(0, AppUtils.getOverflowHeight(activity.context, activity.llMemoContainer));
            } else {
                activity.nestedScrollView.smoothScrollTo(0, 0);
            }
        }

        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }
}
