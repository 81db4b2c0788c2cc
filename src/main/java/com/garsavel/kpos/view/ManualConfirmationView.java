/*
 * A floating, draggable badge that shows a manual payment way and an optional key hint. On attach
 * it is placed near the right edge at mid-height. Touch moves it by the pointer's raw-coordinate
 * delta, clamped to the screen, and a release within 150 ms of the press counts as a click. The
 * click listener is held here rather than by the base View, so clicks arrive only through that
 * timing test.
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

import com.welterex.common.commonutils.ScreenUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public class ManualConfirmationView extends FrameLayout {
    /**
     * Last raw pointer position, used as the reference for the next move delta; on attach it is
     * set to the view's starting position.
     */
    public float touchX = 0.0f;
    public float touchY = 0.0f;
    /**
     * Screen size is captured once at construction; it bounds dragging and is not refreshed
     * afterwards.
     */
    public int parentWidth = 0;
    public int parentHeight = 0;
    /**
     * Time of the last ACTION_DOWN in milliseconds, compared against the time of ACTION_UP.
     */
    public long pressTime = 0L;
    public OnClickListener clickListener;
    public TextView payWayView;
    public TextView payWayKeyView;

    public ManualConfirmationView(Context context) {
        this(context, null);
    }

    public ManualConfirmationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManualConfirmationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_manual_confirmation, this, true);
        parentWidth = ScreenUtils2.getScreenWidth(context);
        parentHeight = ScreenUtils2.getScreenHeight(context);
        payWayView = findViewById(R.id.tv_manual_pay_way);
        payWayKeyView = findViewById(R.id.tv_manual_pay_way_key);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Start position is the screen width minus the R160 dimension, at half the screen height;
        // for example, a 1080 px screen with R160 at 160 px gives x = 920.
        touchX = ScreenUtils2.getScreenWidth(getContext()) - getContext().getResources().getDimension(R.dimen.R160);
        touchY = ScreenUtils2.getScreenHeight(getContext()) / 2.0F;
        setX(touchX);
        setY(touchY);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下事件的时间
                pressTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算移动的距离
                float xOffset = event.getRawX() - touchX;
                float yOffset = event.getRawY() - touchY;
                // 计算新位置
                float newX = getX() + xOffset;
                float newY = getY() + yOffset;
                // 限制在屏幕边界内
                newX = Math.max(0, Math.min(newX, parentWidth - getWidth()));
                newY = Math.max(0, Math.min(newY, parentHeight - getHeight()));
                // 更新View位置
                setX(newX);
                setY(newY);
                break;
            case MotionEvent.ACTION_UP:
                // 检查是否在指定时间内释放，若是则触发点击事件
                if (System.currentTimeMillis() - pressTime < 150 && clickListener != null) {
                    clickListener.onClick(this);
                    return true;
                }
                return true;
            default:
                return true;
        }
        // 更新touchX和touchY
        touchX = event.getRawX();
        touchY = event.getRawY();
        // 返回true表示我们处理了触摸事件
        return true;
    }

    public void setManualPayWay(String payWay) {
        payWayView.setText(payWay);
    }

    public void setManualPayWayKey(String keyText) {
        payWayKeyView.setText(keyText);
        // The key text is shown only when AppUtils.isLFlagZeroOrTwo() holds and the text is
        // non-empty; otherwise it is removed from layout with GONE.
        payWayKeyView.setVisibility(AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(keyText) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }
}
