/*
 * Builds a row of three text views (countdown, key label and content) from a layout and styles
 * them from XML attributes that are read once in the constructor. refreshContent decides the
 * visibility, size and color of the key and content texts from whether the key text is empty and
 * from AppUtils.isLFlagZeroOrTwo(). It reads plain resources in the layout editor and skin-aware
 * colors otherwise. A CountDownTextTimer is built with the total time and a one-second tick. When
 * the context is a ComponentActivity, the view observes its lifecycle and cancels the timer on
 * destroy, and the enabled and selected states dim the whole view to half alpha.
 */
package com.garsavel.kpos.v2.view;

import app.util.NumberUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import skin.support.content.res.SkinCompatResources;

public class CountDownTkTextView extends LinearLayout implements LifecycleObserver {

    public TextView countDownTextView;
    public TextView keyTextView;
    public TextView contentTextView;
    // 统一单位
    public String timeUnit;
    // 默认主题色
    public int normalColorRes;
    // 高亮主题色
    public int highlightColorRes;
    /**
     * 总倒计时毫秒数
     */
    public long totalTimeMillis;
    /**
     * Tick length passed to each timer built by setTotalTime; the constructor passes the same 1000
     * as a literal.
     */
    public final long intervalMillis = 1000L;

    public CharSequence keyText = "";
    public CharSequence contentText = "";
    // 正常尺寸
    public final float normalTextSize;
    // 缩小尺寸
    public final float compactTextSize;
    /**
     * Set to null in pageDestroy, so any use after the host activity is destroyed has to check for
     * null; setTotalTime replaces it with a new instance.
     */
    public CountDownTextTimer timer;

    public CountDownListener countListener;

    public CountDownTkTextView(Context context) {
        this(context, null);
    }


    public CountDownTkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by index from the NumberUtils.countDownTkTextView styleable array, and
        // each getter falls back to the given default when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, NumberUtils.countDownTkTextView);
        // Sizes fall back to the R24 and R22 dimensions, already converted to pixels by
        // getDimension.
        float normalSize = ta.getDimension(5, context.getResources().getDimension(R.dimen.R24));
        float compactSize = ta.getDimension(6, context.getResources().getDimension(R.dimen.R22));
        int keyText1 = 3;
        // getText gives null when the attribute is unset; refreshContent below stores null as an
        // empty string.
        keyText = ta.getText(keyText1);
        contentText = ta.getText(4);
        normalColorRes = ta.getResourceId(1, R.color.txt_sec60);
        highlightColorRes = ta.getResourceId(2, R.color.txt_sec60);
        // The attribute is in seconds and defaults to 60, so an unset value gives 60 * 1000 =
        // 60000 ms; the long literal makes the product long, so large second counts do not
        // overflow int.
        totalTimeMillis = ta.getInt(7, 60) * 1000L;
        timeUnit = ta.getString(0);
        // A missing or empty unit becomes "s".
        timeUnit = TextUtils.isEmpty(timeUnit) ? "s" : timeUnit;
        // Recycled before inflation; no attribute is read after this point.
        ta.recycle();

        // Rounds to whole pixels, for example 23.6 px becomes 24.0.
        normalTextSize = Math.round(normalSize);
        compactTextSize = Math.round(compactSize);

        // Inflates with this LinearLayout as parent, so the three child views are found on it
        // directly.
        inflate(getContext(), R.layout.view_count_down_tk_text, this);
        countDownTextView = findViewById(R.id.tv_count_down);
        keyTextView = findViewById(R.id.tv_key);
        contentTextView = findViewById(R.id.tv_text);
        // Must run after the findViewById calls, because refreshContent writes to all three views.
        refreshContent(keyText, contentText);
        // With any other context pageDestroy is never registered, and cancelling the timer is left
        // to the caller.
        if (getContext() instanceof ComponentActivity) {
            ((ComponentActivity) getContext()).getLifecycle().addObserver(this);
        }
        timer = new CountDownTextTimer(this, totalTimeMillis, 1000L);
    }

    /**
     * Runs on the host activity's ON_DESTROY; afterwards timer stays null until setTotalTime
     * builds a new one.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void pageDestroy() {
        timer.cancel();
        timer = null;
    }

    @Override
    public final boolean performClick() {
        // A disabled view reports the click as unhandled and does not reach click listeners.
        if (this.isEnabled()) {
            return super.performClick();
        }
        return false;
    }

    /**
     * Null or empty texts are stored as ""; the key text always gets a trailing space so it stands
     * apart from the content.
     */
    public final void refreshContent(CharSequence keyText, CharSequence contentText) {
        this.keyText = keyText;
        this.contentText = contentText;
        if (TextUtils.isEmpty(keyText)) {
            this.keyText = "";
        }
        if (TextUtils.isEmpty(this.contentText)) {
            this.contentText = "";
        }
        keyTextView.setText(this.keyText + " ");
        contentTextView.setText(this.contentText);
        // The layout-editor preview reads colors from plain resources and leaves the key view's
        // visibility as inflated, while the normal path uses the skin library and hides the key
        // view unless it has text and isLFlagZeroOrTwo() is true.
        if (isInEditMode()) {
            countDownTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextUtils.isEmpty(this.keyText) ? normalTextSize : compactTextSize);
            countDownTextView.setTextColor(getContext().getResources().getColorStateList(normalColorRes));
            keyTextView.setTextColor(getContext().getResources().getColorStateList(normalColorRes));
            contentTextView.setTextColor(getContext().getResources().getColorStateList(AppUtils.isLFlagZeroOrTwo() && !TextUtils.isEmpty(this.keyText) ? highlightColorRes : normalColorRes));
        } else {
            keyTextView.setVisibility(TextUtils.isEmpty(this.keyText) || !AppUtils.isLFlagZeroOrTwo() ? GONE : VISIBLE);
            countDownTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            // Content shrinks to compactTextSize only when the key view is shown; otherwise it
            // matches the countdown at normalTextSize.
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextUtils.isEmpty(this.keyText) || !AppUtils.isLFlagZeroOrTwo() ? normalTextSize : compactTextSize);
            countDownTextView.setTextColor(SkinCompatResources.getColorStateList(getContext(), normalColorRes));
            keyTextView.setTextColor(SkinCompatResources.getColorStateList(getContext(), normalColorRes));
            // Content gets the highlight color under the same condition that shows the key view.
            contentTextView.setTextColor(SkinCompatResources.getColorStateList(getContext(), !TextUtils.isEmpty(this.keyText) && AppUtils.isLFlagZeroOrTwo() ? highlightColorRes : normalColorRes));
        }
    }

    /**
     * Reapplies the skin colors on every invalidate, so a skin change shows without calling
     * refreshContent; sizes and visibility are not touched.
     */
    @Override
    public final void invalidate() {
        super.invalidate();
        int cacheNormalColor = normalColorRes;
        int cacheHighlightColor = highlightColorRes;
        normalColorRes = cacheNormalColor;
        highlightColorRes = cacheHighlightColor;
        countDownTextView.setTextColor(SkinCompatResources.getColorStateList(getContext(), normalColorRes));
        keyTextView.setTextColor(SkinCompatResources.getColorStateList(getContext(), normalColorRes));
        contentTextView.setTextColor(SkinCompatResources.getColorStateList(getContext(), !TextUtils.isEmpty(this.keyText) && AppUtils.isLFlagZeroOrTwo() ? highlightColorRes : normalColorRes));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling dims the whole view to half alpha and passes the state to each child so their
        // color state lists can react.
        setAlpha(enabled ? 1f : 0.5f);
        countDownTextView.setEnabled(enabled);
        keyTextView.setEnabled(enabled);
        contentTextView.setEnabled(enabled);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selection drives the same alpha and the same child enabled state that setEnabled does.
        setAlpha(selected ? 1f : 0.5f);
        countDownTextView.setEnabled(selected);
        keyTextView.setEnabled(selected);
        contentTextView.setEnabled(selected);
    }

    /**
     * Takes seconds, so 30 gives 30000 ms, and builds a new timer with intervalMillis as the tick.
     */
    public void setTotalTime(long second) {
        totalTimeMillis = second * 1000L;
        timer = new CountDownTextTimer(this, totalTimeMillis, intervalMillis);
    }

    public void setCountDownText(CharSequence countDownTime) {
        // Null or empty text clears the view; otherwise a trailing space separates the countdown
        // from the key text.
        this.countDownTextView.setText(TextUtils.isEmpty(countDownTime) ? "" : (countDownTime + " "));
    }

    public void setCountListener(CountDownListener countListener) {
        this.countListener = countListener;
    }

    public interface CountDownListener {

    }

}
