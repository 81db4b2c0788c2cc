/*
 * A TextView that holds countdown settings (total time, tick interval, prefix and suffix text,
 * normal and counting colours) read from attributes, and a CountDownTextTimer built from them. It
 * observes the hosting ComponentActivity's lifecycle to cancel the timer on destroy. It also
 * forwards background and skin changes to a SkinCompatBackgroundHelper and exposes a CountListener
 * for tick and finish callbacks.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.NumberUtils;

import com.garsavel.kpos.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * 具有倒计时功能的TextView
 */
public class CountDownTextView extends TextView implements LifecycleObserver, SkinCompatSupportable {
    /**
     * These defaults hold only until the three-argument constructor replaces them from attributes.
     */
    public long totalMillis = 60 * 1000;
    public long intervalMillis = 1 * 1000;
    public String prefixText = "";
    public String suffixText  = "s";
    public CountDownTextTimer timer = null;
    public CountListener countListener;
    public int normalColor, countingColor;
    public SkinCompatBackgroundHelper backgroundHelper;

    /**
     * Converts seconds to milliseconds, e.g. 30 gives 30000, and builds a new timer with the
     * current interval.
     */
    public void setTotalTime(long totalSeconds){
        totalMillis = totalSeconds*1000;
        timer = new CountDownTextTimer(this, totalMillis, intervalMillis);
    }

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // The helper is created after the three-argument constructor returns, so it is null while
        // that constructor runs; hence the null checks below.
        backgroundHelper = new SkinCompatBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, 0);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, NumberUtils.COUNT_DOWN_TEXT_VIEW);
        // Attribute values are in seconds; multiplying by 1000L does the arithmetic in long.
        totalMillis = a.getInt(6, 60) * 1000L;
        intervalMillis = a.getInt(5, 1) * 1000L;
        String tmp = a.getString(2);
        prefixText = !TextUtils.isEmpty(tmp) ? tmp : "";
        tmp = a.getString(4);
        suffixText = !TextUtils.isEmpty(tmp) ? tmp : "s";
        // Resource ids are read first and then resolved through the skin resources, so both fields
        // hold colour values once the constructor finishes.
        normalColor = a.getResourceId(1, R.color.v2_text_80ffffff);
        countingColor = a.getResourceId(3, R.color.v2_text_80ffffff);
        a.recycle();
        normalColor = SkinCompatResources.getColor(getContext(),normalColor);
        countingColor = SkinCompatResources.getColor(getContext(),countingColor);
        // Only a ComponentActivity context registers the observer; in any other context
        // pageDestroy never runs.
        if (context instanceof ComponentActivity) {
            ((ComponentActivity) context).getLifecycle().addObserver(this);
        }
        timer = new CountDownTextTimer(this, totalMillis, intervalMillis);
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void pageDestroy() {
        timer.cancel();
        timer = null;
    }
    @Override
    public void applySkin() {
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
    }
    @Override public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Telling the helper about the new resource lets a later applySkin reload the right
        // background.
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }
    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    public interface CountListener {
        void onTick(long l, String str);
        void onFinish();
    }
}
