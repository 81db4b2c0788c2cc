/*
 * Shows a gift message in a popup above an anchor, scales it in and closes it on its own after a
 * delay. The message is fixed at construction and written into the text view on each show, while
 * createContentView prepares the view and the scale animation that show reuses. Each show cancels
 * the close posted by the previous one before posting its own, so only the latest show's timer can
 * close the tip.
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
import android.widget.TextView;

import com.garsavel.kpos.R;

import app.base.BasePopupWindow;
import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;

/**
 * vip 礼品 提示
 */
public final class VipGiftTipPopup extends BasePopupWindow {
    public final Context context;
    public final String message;
    /**
     * Set to 6000, so each shown tip stays up six seconds unless closed sooner.
     */
    public final int displayDuration;
    public View rootView;
    public TextView tipText;
    public ScaleAnimation scaleAnimation;
    /**
     * Created on the constructing thread, whose looper runs the delayed dismissTask.
     */
    public final Handler handler;
    public final ActionRunnable dismissTask;

    @Override
    public final View createContentView(Context context) {
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_vip_gift_tip, null);

        // The pivot is the tip's bottom-right corner, which show places at the anchor's top-right,
        // so the tip grows out from the anchor.
        scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 1f, ScaleAnimation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(500);
        tipText = (TextView) rootView.findViewById(R.id.tv_tip);
        return rootView;
    }

    public VipGiftTipPopup(Context context, String message) {
        super(context);
        this.displayDuration = 6000;
        this.context = context;
        this.message = message;
        this.handler = new Handler();
        this.dismissTask = new ActionRunnable(this, 10);
        //点击其他是否取消popUpWindow
        setOutsideTouchable(false);
    }

    /**
     * Shows the message above the anchor, right edges lined up, growing in over 500 ms; it closes
     * itself after displayDuration. A tip still showing is closed first.
     */
    public void show(View anchor) {
        tipText.setText(message);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.v2_bg_transparent)));
        // A dismiss still queued from an earlier show must not close this one early.
        handler.removeCallbacks(dismissTask);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A spec of 0 means UNSPECIFIED, giving the natural size the placement below needs.
        rootView.measure(0, 0);
        if (isShowing()) {
            dismiss();
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // x lines up right edges and y puts the tip's bottom on the anchor's top: an anchor at
        // (300, 400) and 100 wide with a 150 x 60 tip gives x 250 and y 340.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() - rootView.getMeasuredWidth(), location[1] - rootView.getMeasuredHeight());
        rootView.startAnimation(scaleAnimation);
        handler.postDelayed(dismissTask, displayDuration);
    }
}
