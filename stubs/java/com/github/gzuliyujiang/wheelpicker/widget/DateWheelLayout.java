/*
 * Stand-in for AndroidPicker (com.github.gzuliyujiang, served by JitPack only): com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout. Year, month
 * and day wheels side by side, kept within the range: a new year narrows the months, a new month
 * the days; each selection tells the OnDateSelectedListener.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout implements OnWheelChangedListener {

    public static final int YEAR_MONTH_DAY = 0;

    private final NumberWheelView yearWheelView;
    private final NumberWheelView monthWheelView;
    private final NumberWheelView dayWheelView;
    private DateEntity startValue = DateEntity.target(1900, 1, 1);
    private DateEntity endValue = DateEntity.target(2100, 12, 31);
    private boolean resetWhenLinkage = true;
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheelView = new NumberWheelView(context);
        monthWheelView = new NumberWheelView(context);
        dayWheelView = new NumberWheelView(context);
        for (NumberWheelView wheel : new NumberWheelView[]{yearWheelView, monthWheelView, dayWheelView}) {
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            wheel.setOnWheelChangedListener(this);
        }
        setRange(startValue, endValue, DateEntity.today());
    }

    /** Only YEAR_MONTH_DAY is laid out. */
    public void setDateMode(int dateMode) {
    }

    public void setDateFormatter(final DateFormatter formatter) {
        yearWheelView.setFormatter(item -> formatter.formatYear((Integer) item));
        monthWheelView.setFormatter(item -> formatter.formatMonth((Integer) item));
        dayWheelView.setFormatter(item -> formatter.formatDay((Integer) item));
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        yearWheelView.setRange(startValue.getYear(), endValue.getYear(), 1);
        yearWheelView.setDefaultValue(defaultValue != null ? defaultValue.getYear() : startValue.getYear());
        changeMonths(defaultValue != null ? defaultValue.getMonth() : 0);
        changeDays(defaultValue != null ? defaultValue.getDay() : 0);
    }

    /** When false, the lower wheels keep their value (clamped) as a higher one changes. */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setTextColor(int color) {
        yearWheelView.setTextColor(color);
        monthWheelView.setTextColor(color);
        dayWheelView.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        yearWheelView.setSelectedTextColor(color);
        monthWheelView.setSelectedTextColor(color);
        dayWheelView.setSelectedTextColor(color);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public NumberWheelView getYearWheelView() {
        return yearWheelView;
    }

    public NumberWheelView getMonthWheelView() {
        return monthWheelView;
    }

    public NumberWheelView getDayWheelView() {
        return dayWheelView;
    }

    public int getSelectedYear() {
        return yearWheelView.<Integer>getCurrentItem();
    }

    public int getSelectedMonth() {
        return monthWheelView.<Integer>getCurrentItem();
    }

    public int getSelectedDay() {
        return dayWheelView.<Integer>getCurrentItem();
    }

    private void changeMonths(int wanted) {
        int year = getSelectedYear();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        Integer current = monthWheelView.getCurrentItem();
        monthWheelView.setRange(min, max, 1);
        int value = wanted > 0 ? wanted : (resetWhenLinkage || current == null ? min : current);
        monthWheelView.setDefaultValue(Math.max(min, Math.min(max, value)));
    }

    private void changeDays(int wanted) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int min = year == startValue.getYear() && month == startValue.getMonth() ? startValue.getDay() : 1;
        int max = year == endValue.getYear() && month == endValue.getMonth() ? endValue.getDay()
                : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Integer current = dayWheelView.getCurrentItem();
        dayWheelView.setRange(min, max, 1);
        int value = wanted > 0 ? wanted : (resetWhenLinkage || current == null ? min : current);
        dayWheelView.setDefaultValue(Math.max(min, Math.min(max, value)));
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view == yearWheelView) {
            changeMonths(0);
            changeDays(0);
        } else if (view == monthWheelView) {
            changeDays(0);
        }
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }

    @Override
    public void onWheelScrolled(WheelView view, int offset) {
    }

    @Override
    public void onWheelScrollStateChanged(WheelView view, int state) {
    }

    @Override
    public void onWheelLoopFinished(WheelView view) {
    }
}
