/*
 * Stand-in for AndroidPicker (com.github.gzuliyujiang, served by JitPack only): com.github.gzuliyujiang.wheelview.widget.WheelView. A vertical wheel of
 * items: the selected item sits in the middle row in the selected text colour, the others above
 * and below it; dragging moves the selection one row per item height and tells the listener.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private static final int VISIBLE_ITEM_COUNT = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentPosition;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private OnWheelChangedListener onWheelChangedListener;
    private WheelFormatter formatter;
    private float lastY;
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        currentPosition = Math.max(0, Math.min(currentPosition, data.size() - 1));
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    /** Selects the position without telling the listener. */
    public void setDefaultPosition(int position) {
        if (position >= 0 && position < data.size()) {
            currentPosition = position;
            invalidate();
        }
    }

    public void setDefaultValue(Object value) {
        setDefaultPosition(data.indexOf(value));
    }

    /** Selects the position and tells the listener. */
    public void scrollTo(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        currentPosition = position;
        invalidate();
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelSelected(this, position);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    public String formatItem(Object item) {
        return formatter != null ? formatter.formatItem(item) : String.valueOf(item);
    }

    private int itemHeight() {
        int h = getHeight() / VISIBLE_ITEM_COUNT;
        return h > 0 ? h : (int) (paint.getTextSize() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (paint.getTextSize() * 2) * VISIBLE_ITEM_COUNT, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        for (int offset = -VISIBLE_ITEM_COUNT / 2; offset <= VISIBLE_ITEM_COUNT / 2; offset++) {
            int position = currentPosition + offset;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? selectedTextColor : textColor);
            float y = centerY + offset * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(formatItem(data.get(position)), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += lastY - event.getY();
                lastY = event.getY();
                int steps = (int) (dragged / itemHeight());
                if (steps != 0) {
                    dragged -= steps * itemHeight();
                    int position = Math.max(0, Math.min(data.size() - 1, currentPosition + steps));
                    if (position != currentPosition) {
                        currentPosition = position;
                        invalidate();
                        if (onWheelChangedListener != null) {
                            onWheelChangedListener.onWheelScrolled(this, steps);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                    onWheelChangedListener.onWheelSelected(this, currentPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
