/*
 * Draggable floating pay button that remembers where it was left. On attach it restores its
 * position from a JSON value kept in preferences under the class name, or else uses a default spot
 * near the bottom-right corner. On detach it saves its current position back under the same key.
 * onTouchEvent consumes every event: a press records the time, moves shift the view by the
 * finger's travel while keeping it on screen, and a release within 150 ms fires the stored
 * listener. lastTouchX and lastTouchY are shared by the restore code and the drag code.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.ScreenUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.FloatWindowXyBean;
import com.garsavel.kpos.utils.AppUtils;
import state.SharedState;

public class FastVipPayFloatView extends FrameLayout {
    /**
     * Holds the restored view position after attach, then the last raw finger position during a
     * drag; ACTION_DOWN overwrites it before any move reads it.
     */
    public float lastTouchX = 0;
    public float lastTouchY = 0;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public long lastTouchTime = 0;
    public View.OnClickListener clickListener;

    public TextView payText;
    public TextView payKeyText;

    public FastVipPayFloatView(Context context) {
        this(context, null);
    }

    public FastVipPayFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastVipPayFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.float_window_vip_fast_pay, this, true);
        screenWidth = ScreenUtils2.getScreenWidth(context);
        screenHeight = ScreenUtils2.getScreenHeight(context);

        payText = findViewById(R.id.tv_vip_fast_pay);
        payKeyText = findViewById(R.id.tv_vip_fast_pay_key);
        payKeyText.setText(SharedState.title);

        // The key label shows only when AppUtils.isLFlagZeroOrTwo() holds and SharedState.title is
        // non-empty; the title is read only here, so later changes to it do not reach this view.
        payKeyText.setVisibility(AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(SharedState.title) ? VISIBLE : GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        FloatWindowXyBean xyBean = JsonUtils.fromJsonByType(FloatWindowXyBean.class,
                SpUtils.getStringValue("FastVipPayFloatView"));

        if (xyBean != null) {
            lastTouchX = xyBean.x;
            lastTouchY = xyBean.y;
        } else {
            // With no saved position, the top-left corner sits R430 in from the right edge and
            // R540 up from the bottom.
            lastTouchX = ScreenUtils2.getScreenWidth(getContext()) - getContext().getResources().getDimension(R.dimen.R430);
            lastTouchY = ScreenUtils2.getScreenHeight(getContext()) - getContext().getResources().getDimension(R.dimen.R540);
        }
        setX(lastTouchX);
        setY(lastTouchY);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FloatWindowXyBean xyBean = new FloatWindowXyBean();
        // Positions are truncated to whole pixels before saving, so a view at x 120.7 comes back
        // at 120.
        xyBean.x = (int) getX();
        xyBean.y = (int) getY();
        LogUtils2.logWithTag("FastVipPayFloatView_onDetachedFromWindow", "lastX=" + xyBean.x +
                ",lastY=" + xyBean.y);
        SpUtils.saveString("FastVipPayFloatView", JsonUtils.toJson(xyBean));
    }

    public View getContainerView() {
        return findViewById(R.id.ll_contain);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Breaks to the shared update below, so the finger's raw position replaces the
                // restored position before the first move.
                lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the delta stable while the view itself moves under
                // the finger.
                float deltaX = event.getRawX() - lastTouchX;
                float deltaY = event.getRawY() - lastTouchY;

                float newX = getX() + deltaX;
                float newY = getY() + deltaY;

                // Keeps the whole view on screen: on a 1080-pixel-wide screen a 200-pixel-wide
                // view stays within 0..880, so a computed 900 becomes 880.
                newX = Math.max(0, Math.min(newX, screenWidth - getWidth()));
                newY = Math.max(0, Math.min(newY, screenHeight - getHeight()));

                setX(newX);
                setY(newY);
                break;
            case MotionEvent.ACTION_UP:
                long touchTime = System.currentTimeMillis() - lastTouchTime;
                // A release under 150 ms after the press counts as a click however far the view
                // was dragged.
                if (touchTime < 150) {
                    if (clickListener != null) {
                        clickListener.onClick(this);
                    }
                }
                // Returns before the shared update, so the last touch position is left as the
                // final move set it.
                return true;
            default:
                return true;
        }
        lastTouchX = event.getRawX();
        lastTouchY = event.getRawY();
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Kept in a field rather than passed to the base class, because onTouchEvent never calls
        // super and invokes this listener itself.
        this.clickListener = listener;
    }

    public void setTextAlpha(float alpha) {
        payText.setAlpha(alpha);
        payKeyText.setAlpha(alpha);
    }
}
