/*
 * Draggable floating button for the manual pay way, with a key label that can be changed at run
 * time. Its position is saved as JSON in preferences under the class name on detach and restored
 * on attach. When nothing is saved, it uses downTouchX and downTouchY if either is above zero, or
 * else a spot near the bottom-right corner. Touch handling moves the view by the finger's travel,
 * clamped to the screen, and treats a release within 150 ms as a click. setManualPayWayKey writes
 * the label to SharedState.subtitle, which each new instance reads in its constructor.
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

public class GiftCardPayFloatView extends FrameLayout {
    public long lastTouchTime = 0;
    /**
     * Fallback start position that onAttachedToWindow reads when no saved position exists; no
     * method in this class assigns it.
     */
    public float downTouchX = 0;
    public float downTouchY = 0;
    /**
     * Restored view position after attach, then the last raw finger position during a drag;
     * ACTION_DOWN replaces it before any move reads it.
     */
    public float viewX = 0;
    public float viewY = 0;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public View.OnClickListener clickListener;

    public TextView manualPayWayText;
    public TextView manualPayWayKeyText;


    public GiftCardPayFloatView(Context context) {
        this(context, null);
    }

    public GiftCardPayFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftCardPayFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_gift_card_pay, this, true);
        screenWidth = ScreenUtils2.getScreenWidth(context);
        screenHeight = ScreenUtils2.getScreenHeight(context);

        manualPayWayText = findViewById(R.id.tv_manual_pay_way);
        manualPayWayKeyText = findViewById(R.id.tv_manual_pay_way_key);
        manualPayWayKeyText.setText(SharedState.subtitle);

        // The key label shows only when AppUtils.isLFlagZeroOrTwo() holds and the shared subtitle
        // is non-empty.
        manualPayWayKeyText.setVisibility(AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(SharedState.subtitle) ? VISIBLE : GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        FloatWindowXyBean xyBean = JsonUtils.fromJsonByType(FloatWindowXyBean.class,
                SpUtils.getStringValue("GiftCardPayFloatView"));

        if (xyBean != null) {
            viewX = xyBean.x;
            viewY = xyBean.y;
        } else {
            // Either coordinate above zero is enough, so a down position of (0, 300) is used as it
            // is.
            if (downTouchX > 0 || downTouchY > 0) {
                viewX = downTouchX;
                viewY = downTouchY;
            } else {
                // Default: the top-left corner sits R430 in from the right edge and R540 up from
                // the bottom.
                viewX = ScreenUtils2.getScreenWidth(getContext()) - getContext().getResources().getDimension(R.dimen.R430);
                viewY = ScreenUtils2.getScreenHeight(getContext()) - getContext().getResources().getDimension(R.dimen.R540);
            }
        }
        setX(viewX);
        setY(viewY);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FloatWindowXyBean xyBean = new FloatWindowXyBean();
        // Truncated to whole pixels, so the saved position can be up to one pixel short of the
        // real one.
        xyBean.x = (int) getX();
        xyBean.y = (int) getY();
        LogUtils2.logWithTag("GiftCardPayFloatView_onDetachedFromWindow", "lastX=" + xyBean.x +
                ",lastY=" + xyBean.y);
        SpUtils.saveString("GiftCardPayFloatView", JsonUtils.toJson(xyBean));
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is the finger's travel since the previous event, in screen
                // coordinates.
                float deltaX = event.getRawX() - viewX;
                float deltaY = event.getRawY() - viewY;

                float newX = getX() + deltaX;
                float newY = getY() + deltaY;

                // Clamping keeps the whole view visible: with a 1920-pixel-tall screen and a
                // 150-pixel-tall view, y stays in 0..1770, so a computed -40 becomes 0.
                newX = Math.max(0, Math.min(newX, screenWidth - getWidth()));
                newY = Math.max(0, Math.min(newY, screenHeight - getHeight()));
                setX(newX);
                setY(newY);
                break;
            case MotionEvent.ACTION_UP:
                long timeCost = System.currentTimeMillis() - lastTouchTime;
                // Any gesture that ends less than 150 ms after the press is a click, even if the
                // view moved.
                if (timeCost < 150) {
                    if (clickListener != null) {
                        clickListener.onClick(GiftCardPayFloatView.this);
                    }
                }
                // Returns before the update below, so viewX and viewY keep the last move's finger
                // position.
                return true;
            default:
                return true;
        }
        viewX = event.getRawX();
        viewY = event.getRawY();
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Stored here because onTouchEvent never calls super, so the base class would never invoke
        // it.
        this.clickListener = listener;
    }

    public void setTextAlpha(float alpha) {
        manualPayWayText.setAlpha(alpha);
        manualPayWayKeyText.setAlpha(alpha);
    }

    public void setManualPayWayKey(String manualPayWayKey) {
        // The shared subtitle is written first, so views built later start with this key; the
        // label then follows the constructor's visibility rule, and an empty or null key hides it.
        SharedState.subtitle = manualPayWayKey;
        manualPayWayKeyText.setText(manualPayWayKey);
        manualPayWayKeyText.setVisibility(AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(manualPayWayKey) ? VISIBLE :GONE);
    }
}
