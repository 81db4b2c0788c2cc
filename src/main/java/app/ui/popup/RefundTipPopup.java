/*
 * Shows a refund tip at a fixed screen position taken from dimension resources, scales it in and
 * closes it on its own after six seconds. createContentView builds the view and a 500 ms scale
 * animation that every show reuses. Each call to showNearView cancels any pending close, closes a
 * tip already showing, shows again and posts a fresh close.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import com.symetor.core.date.ClockTaskRunnable;
import com.garsavel.kpos.R;

import app.base.BaseActivity;
import app.base.BasePopupWindow;

/**
 * 退款 提示
 */
public final class RefundTipPopup extends BasePopupWindow {
    public final Context context;
    public final int displayDuration;
    public View tipView;
    public ScaleAnimation scaleAnimation;
    public final Handler handler;
    public final ClockTaskRunnable dismissTask;

    @Override
    public final View createContentView(Context context) {
        tipView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_refund_tip, null);

        // Scales from 0 to full size with the pivot at the view's bottom-right corner, so the tip
        // grows out of that corner.
        scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 1f, ScaleAnimation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(500);
        return tipView;
    }

    public RefundTipPopup(BaseActivity context) {
        super(context);
        // Milliseconds from each show until dismissTask runs.
        this.displayDuration = 6000;
        this.context = context;
        // Bound to the looper of the constructing thread, so dismissTask runs on that thread.
        this.handler = new Handler();
        this.dismissTask = new ClockTaskRunnable(this, 14);
        //点击其他是否取消popUpWindow
        setOutsideTouchable(false);
    }

    public void showNearView(View anchor) {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.v2_bg_transparent)));
        // Removing the earlier close first makes each call restart the full 6000 ms instead of
        // letting a stale close cut the new tip short.
        handler.removeCallbacks(dismissTask);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        tipView.measure(0, 0);
        int contentHeight = tipView.getMeasuredHeight();

        if (isShowing()) {
            dismiss();
        }

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        tipView.startAnimation(scaleAnimation);
        int x = (int) context.getResources().getDimension(R.dimen.R669);
        int y = (int) context.getResources().getDimension(R.dimen.R330);
        // The position comes only from resources, so the anchor supplies the window to attach to,
        // not the placement.
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        handler.postDelayed(dismissTask, displayDuration);
    }
}
