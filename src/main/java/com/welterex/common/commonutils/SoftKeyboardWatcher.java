/*
 * Detects the soft keyboard opening and closing by checking the activity's visible window height
 * on every global layout pass and reporting large jumps to the listener.
 */
package com.welterex.common.commonutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class SoftKeyboardWatcher {

    public interface SoftKeyboardListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    public final View decorView;
    public SoftKeyboardListener listener;

    /**
     * Holds the last visible height in pixels; 0 means no sample has been taken yet, so the first
     * layout only records a baseline.
     */
    public int previousHeight;

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int heightDifference = rect.height();
                if (previousHeight == 0) {
                    previousHeight = heightDifference;
                    return;
                }
                if (previousHeight == heightDifference) return;
                int heightDiff = previousHeight - heightDifference;
                // Only jumps of more than 100 pixels count: 1800 to 1000 is a shift of 800 and
                // reports shown. Smaller changes leave the baseline alone, so small steps add up
                // against it, and the baseline moves even when no listener is set.
                if (heightDiff > 100) { // 键盘弹出
                    if (listener != null) listener.onKeyboardShown();
                    previousHeight = heightDifference;
                    return;
                }
                heightDiff = heightDifference - previousHeight;
                if (heightDiff > 100) { // 键盘隐藏
                    if (listener != null) listener.onKeyboardHidden();
                    previousHeight = heightDifference;
                }
            }
        });
    }
}
