/*
 * A red outlined rectangle whose four edges can each be dragged to mark a region. A press near an
 * edge selects it. Each move sets that edge to the pointer within fixed outer limits and a minimum
 * size of 25, and release clears the selection. The getters expose the current bounds.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MarkRectView extends View {
    /**
     * Edge coordinates in view pixels; these are the source of truth, and rect is rebuilt from
     * them in updateRect.
     */
    public int left = 200, right = 700, top = 150, bottom = 400;
    public Paint paint;
    public Rect rect;
    public final int handleSize = 10;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP; pressing on a corner can set one horizontal and
     * one vertical flag together.
     */
    public boolean dragLeft = false, dragRight = false, dragTop = false, dragBottom = false;
    public final int touchSlop = 50; // 增大拖动响应范围

    public MarkRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStrokeWidth(10);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        rect = new Rect(left, top, right, bottom);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(rect, paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 提高拖动区域范围，根据距离判断哪一边被选中
                if (x >= left - touchSlop && x <= right + touchSlop) {
                    if (y <= top + handleSize * 5 && y >= top - handleSize * 5) {
                        dragTop = true;
                    } else if (y <= bottom + handleSize * 5 && y >= bottom - handleSize * 5) {
                        dragBottom = true;
                    }
                }
                if (y >= top - touchSlop && y <= bottom + touchSlop) {
                    if (x <= left + handleSize * 5 && x >= left - handleSize * 5) {
                        dragLeft = true;
                    } else if (x <= right + handleSize * 5 && x >= right - handleSize * 5) {
                        dragRight = true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only one edge moves per event, in the order left, right, top, bottom, so after a
                // corner press only the left or right edge follows the pointer.
                if (dragLeft) {
                    left = (int) x;
                    // Left stays between 25 and right - 25; for example, with right at 700, x =
                    // 690 gives left = 675.
                    if (left < 25) left = 25; // 最小坐标
                    if (left > right - 25) left = right - 25; // 最小宽度
                } else if (dragRight) {
                    right = (int) x;
                    if (right > 935) right = 935; // 最大坐标
                    if (right < left + 25) right = left + 25; // 最小宽度
                } else if (dragTop) {
                    top = (int) y;
                    if (top < 20) top = 20; // 最小坐标
                    if (top > bottom - 25) top = bottom - 25; // 最小高度
                } else if (dragBottom) {
                    bottom = (int) y;
                    if (bottom > 520) bottom = 520; // 最大坐标
                    if (bottom < top + 25) bottom = top + 25; // 最小高度

                } else {
                    // With no edge held, the event is consumed without a redraw.
                    return true;
                }
                // Rebuilds rect from the four edges and schedules onDraw.
                updateRect();
                break;
            case MotionEvent.ACTION_UP:
                dragLeft = dragRight = dragTop = dragBottom = false;
                break;
        }
        // Consuming every event, including DOWN, keeps the following MOVE and UP events arriving
        // here.
        return true;
    }

    public final void updateRect() {
        rect.set(left, top, right, bottom);
        invalidate();
    }

    public int getCurrentLeft() {
        return left;
    }

    public int getCurrentTop() {
        return top;
    }

    public int getCurrentWidth() {
        // Width and height are read from rect, which is 500 by 250 before any drag.
        return rect.width();
    }

    public int getCurrentHeight() {
        return rect.height();
    }
}
