/*
 * A draggable floating view that shows two order counts and switches between a collapsed ball and
 * an expanded info panel when tapped briefly. Its screen position is restored on attach from JSON
 * stored under "takeOutFloatBean" and saved back on detach, and dragging is clamped to the screen
 * size read at construction. Callers set orderData and then call refreshCounts to update the three
 * count labels. The switch mirrors the "auto_print_switch" preference.
 */
package com.garsavel.kpos.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.ScreenUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.FloatWindowXyBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.v2.view.V2SwitchButton;

import app.util.NumberUtils;
import com.welterex.common.commonutils.LogUtils2;
import app.base.AppContextHolder;

public class TakeOutFloatView extends FrameLayout {
    public interface OnOperateListener {
    }

    public FrameLayout floatingBall;
    public TextView floatingText;
    public FrameLayout infoPanel;
    public LinearLayout waitDealLayout;
    public TextView waitDealCount;
    public LinearLayout waitSelfShippingLayout;
    public TextView waitSelfShippingCount;
    public V2SwitchButton switchButton;
    /**
     * Starts true, so the panel is shown and the ball is hidden after construction; each tap
     * recomputes it from the panel's current visibility.
     */
    public boolean expanded = true;
    /**
     * Holds the last raw pointer position while dragging; onAttachedToWindow also seeds it with
     * the restored view coordinates.
     */
    public float touchX = 0;
    public float touchY = 0;
    public long touchDownTime;
    public int screenWidth = 0;
    public int screenHeight = 0;

    public TakeOutFloatView(Context context) {
        this(context, null);
    }

    public TakeOutFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The preference uses ZERO + 1, which is 1, for on and ZERO for off.
     */
    public static final int ZERO = 0;

    public TakeOutFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.float_window_takeout, this, true);

        screenWidth = ScreenUtils2.getScreenWidth(context);
        screenHeight = ScreenUtils2.getScreenHeight(context);
        FrameLayout rootLayout = findViewById(R.id.fl_root);
        floatingBall = findViewById(R.id.fl_floating_ball);
        floatingText = findViewById(R.id.tv_floating);
        infoPanel = findViewById(R.id.fl_info);
        waitDealLayout = findViewById(R.id.ll_wait_deal);
        waitDealCount = findViewById(R.id.tv_wait_deal_count);
        waitSelfShippingLayout = findViewById(R.id.ll_wait_zi_ti);
        waitSelfShippingCount = findViewById(R.id.tv_wait_zi_ti_count);
        TextView statusTxt = findViewById(R.id.tv_print_status);
        switchButton = findViewById(R.id.switch_button);
        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;

        // The switch shows as checked only when the stored int equals 1; any other stored value
        // shows it unchecked.
        switchButton.setChecked(SpUtils.getInt("auto_print_switch") == ZERO + 1);
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            // Each toggle writes 1 or 0, so the next construction restores the same state.
            SpUtils.putInt("auto_print_switch", isChecked ? ZERO + 1 : ZERO);
        });


        waitDealLayout.setOnClickListener(v -> {
        });
        waitSelfShippingLayout.setOnClickListener(v -> {
        });

        // 初始化状态
        infoPanel.setVisibility(expanded ? VISIBLE : GONE);
        floatingBall.setVisibility(expanded ? GONE : VISIBLE);


    }

    /**
     * Set by callers; refreshCounts leaves all labels unchanged while this is null.
     */
    public WebSocketInfoBean.DataDTO orderData;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no saved bean, the view goes to the left edge, the R410 dimension above the screen
        // bottom; for example, height 1920 and dimension 410 give y = 1510.
        FloatWindowXyBean floatWindowXyBean = JsonUtils.fromJsonByType(FloatWindowXyBean.class, SpUtils.getString("takeOutFloatBean"));
        float lastX = 0;
        float lastY = 0;
        if (floatWindowXyBean != null) {
            lastX = floatWindowXyBean.x;
            lastY = floatWindowXyBean.y;
        } else {
            lastX = 0;
            lastY = ScreenUtils2.getScreenHeight(getContext()) - getContext().getResources().getDimension(R.dimen.R410);
        }
        touchX = lastX;
        touchY = lastY;
        setX(lastX);
        setY(lastY);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FloatWindowXyBean floatWindowXyBean = new FloatWindowXyBean();
        // Casting to int drops any fractional part of the position before it is saved.
        floatWindowXyBean.x = (int) getX();
        floatWindowXyBean.y = (int) getY();
        LogUtils2.debug("takeOutFloatBean_onDetachedFromWindow", "lastX=" + floatWindowXyBean.x + ",lastY=" + floatWindowXyBean.y);
        SpUtils.putString("takeOutFloatBean", JsonUtils.toJson(floatWindowXyBean));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getRawX();
                touchY = event.getRawY();
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算移动距离
                float dx = event.getRawX() - touchX;
                float dy = event.getRawY() - touchY;

// 计算新坐标
                float newX = getX() + dx;
                float newY = getY() + dy;

// 限制在屏幕范围内
                newX = Math.max(0, Math.min(newX, screenWidth - getWidth()));
                newY = Math.max(0, Math.min(newY, screenHeight - getHeight()));

                setX(newX);
                setY(newY);
                touchX = event.getRawX();
                touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 判断是否为点击事件（按下时间短于150ms）
                if (System.currentTimeMillis() - touchDownTime < 150) {
                    // Inverts the current state: a hidden panel becomes expanded, and a visible
                    // one collapses to the ball.
                    expanded = infoPanel.getVisibility() == GONE;
                    infoPanel.setVisibility(expanded ? VISIBLE : GONE);
                    floatingBall.setVisibility(expanded ? GONE : VISIBLE);
                    refreshCounts();
                }
                // Returning here skips the anchor update below, so that update runs only after
                // DOWN and MOVE.
                return true;
            default:
                // Every other action is consumed and leaves the anchor unchanged.
                return true;
        }
        touchX = event.getRawX();
        touchY = event.getRawY();
        return true;
    }

    public final void refreshCounts() {
        if (orderData != null) {
            // Counts above 99 show as "99+"; for example, "120" displays "99+" and "7" displays as
            // is.
            floatingText.setText(NumberUtils.toInt(orderData.untreated_count) > 99 ? "99+" : orderData.untreated_count);
            waitDealCount.setText(NumberUtils.toInt(orderData.untreated_count) > 99 ? "99+" : orderData.untreated_count);
            waitSelfShippingCount.setText(NumberUtils.toInt(orderData.wait_self_shipping_count) > 99 ? "99+" : orderData.wait_self_shipping_count);
        }
    }

    /**
     * Stored for callers, but the interface declares no methods.
     */
    public OnOperateListener onelistener;

    public void setOnOperateListener(OnOperateListener onelistener) {
        this.onelistener = onelistener;
    }

    public void setSbCheck(boolean isChecked) {

        // Lets outside code set the switch state directly.
        switchButton.setChecked(isChecked);
    }
}
