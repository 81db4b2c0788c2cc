/*
 * Countdown button that shows a seconds label ticking down once a second and then tells a
 * LoadingCallback the count has run out. startCountdown resets the child views and posts
 * countdownTask on a main-thread Handler. The task redraws the label, decrements countdownSeconds
 * and posts itself again until the count drops below zero. Detaching cancels any pending tick, so
 * the callback cannot fire after that.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.NumberUtils;

import com.welterex.common.commonutils.ScreenUtils2;
import com.garsavel.kpos.R;

import me.jessyan.autosize.internal.CustomAdapt;

import skin.support.content.res.SkinCompatResources;

public class GiftLoadingView extends LinearLayout implements CustomAdapt {

    public TextView timeText;
    public LinearLayout rootLayout;
    public LinearLayout loadingLayout;
    public ProgressBar loadingProgress;
    public ImageView successIcon;

    public int countdownSeconds = 5;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LoadingCallback callback;

    /**
     * Inflates nothing, so the child view fields stay null; startCountdown, setText and
     * setTextColor need the two-argument constructor.
     */
    public GiftLoadingView(Context context) {
        super(context);
    }

    public GiftLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.gift_loading_button_layout,this);
        // Attributes are read by index into NumberUtils.GIFT_LOADING_VIEW_ATTRS: index 4 is the
        // text size, falling back to R36, and index 1 is the progress drawable, falling back to
        // the white animation.
        TypedArray a = context.obtainStyledAttributes(attrs, NumberUtils.GIFT_LOADING_VIEW_ATTRS);
        // The text colour comes from the skin resources, not from the attributes.
        int currentTextColor = SkinCompatResources.getColor(context, R.color.universal_ffffff);
        float textSize = a.getDimension(4, context.getResources().getDimension(R.dimen.R36));
        int loadingProgressResId = a.getResourceId(1, R.drawable.anim_progress_white);
        a.getResourceId(0, R.color.v2_theme_1c87ff);
        a.recycle();

        rootLayout = findViewById(R.id.ll_root);
        loadingLayout = findViewById(R.id.ll_loading);
        loadingProgress = findViewById(R.id.loading_pb);
        timeText = findViewById(R.id.tv_time);
        timeText.setTextColor(currentTextColor);
        timeText.setTextSize(ScreenUtils2.dpToPx(textSize));
        successIcon = findViewById(R.id.iv_success);


        rootLayout.setBackgroundResource(R.drawable.bg_r4_right_1c87ff);
        // Loading the drawable through the skin resources lets the active skin supply its own
        // version.
        loadingProgress.setIndeterminateDrawable(SkinCompatResources.getDrawable(context, loadingProgressResId));
    }

    public void setText(String text) {
        timeText.setText(text);
    }

    public void setTextColor(int color) {
        timeText.setTextColor(color);
    }

    public final void startCountdown(int timeSeconds) {
        successIcon.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
        timeText.setVisibility(VISIBLE);
        loadingProgress.setVisibility(GONE);

        // Removing any pending tick first keeps a single countdown running when this is called
        // again mid-count.
        handler.removeCallbacks(countdownTask);
        countdownSeconds = timeSeconds;
        // Set at once so the label is right before the posted task first runs.
        timeText.setText(countdownSeconds + "s");
        handler.post(countdownTask);
    }

    public final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Shows the value, then decrements: startCountdown(3) shows 3s, 2s, 1s and 0s one
            // second apart, and the run that shows 0s leaves the count at -1 and calls the
            // callback.
            timeText.setText(countdownSeconds-- + "s");
            if (countdownSeconds >= 0) {
                handler.postDelayed(this, 1000);
            } else {
                if (callback != null) {
                    callback.resetVerificationCode();
                }
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops ticks from touching the views or calling the callback once the
        // view is gone.
        handler.removeCallbacks(countdownTask);
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }


    public void setOnCallBack(LoadingCallback callBack) {
        this.callback = callBack;
    }

    /**
     * Once ticking starts this is one below the shown label, and it is -1 when the count has
     * finished.
     */
    public int getCurrentTime() {
        return countdownSeconds;
    }

    public interface LoadingCallback {
        void resetVerificationCode();
    }
}
