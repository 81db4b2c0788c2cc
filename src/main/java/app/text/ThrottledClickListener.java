/*
 * Passes a click on to onThrottledClick only when at least one second has passed since the last
 * click that got through; faster clicks are dropped.
 */
package app.text;

import android.view.View;

/** 带限流的点击监听器 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    public final long intervalMillis;

    public ThrottledClickListener() {
        this.intervalMillis = 1000L;
    }

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes. A click at 1500 ms after
        // one accepted at 1000 ms is dropped, and dropped clicks do not reset the timer.
        if (currentTime - lastClickTime >= intervalMillis) {
            lastClickTime = currentTime;
            onThrottledClick();
        }
    }

    /** 触发点击 */
    public abstract void onThrottledClick();
}
