/*
 * Draws an adjustable red rectangle outline with eight round handles, four at the corners and four
 * at the edge midpoints, and lets the user drag them to resize it. On ACTION_DOWN, onTouchEvent
 * hit-tests each handle with isInHandle and stores the index of the one touched in activeHandle.
 * On each ACTION_MOVE it moves only the edges that handle controls. It keeps the rectangle at
 * least 20 px wide and tall and inside the view, then calls invalidate so onDraw repaints.
 * ACTION_UP clears the selection.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropRectView extends View {
    /**
     * One paint is shared by the outline and the handles, and onDraw changes its style between the
     * two.
     */
    public Paint paint;
    /**
     * The crop area is in view pixels and starts at (100,100)-(400,400). Touch moves edit it in
     * place.
     */
    public RectF cropRect;
    /**
     * Index of the handle being dragged: 0-3 are the corners, 4 the left middle, 5 the top middle,
     * 6 the right middle and 7 the bottom middle. -1 means no drag, so moves are ignored.
     */
    public int activeHandle = -1;

    public CropRectView(Context context) {
        super(context);
        initView();
    }

    public CropRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CropRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor calls this, so paint and cropRect exist before the first draw or touch.
     */
    public final void initView() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true); // 抗锯齿
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        cropRect = new RectF(100, 100, 400, 400);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Needed because the FILL style set for the handles stays on the paint from the previous
        // draw.
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(cropRect, paint);
        // 绘制调节点
        paint.setStyle(Paint.Style.FILL);
        // Handles are drawn with radius 10, which is half the 20 px reach that isInHandle uses for
        // touches.
        canvas.drawCircle(cropRect.left, cropRect.top, 10, paint);
        canvas.drawCircle(cropRect.right, cropRect.top, 10, paint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, 10, paint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, 10, paint);
        canvas.drawCircle(cropRect.left, cropRect.top + cropRect.height() / 2, 10, paint);
        canvas.drawCircle(cropRect.right, cropRect.top + cropRect.height() / 2, 10, paint);
        canvas.drawCircle(cropRect.left + cropRect.width() / 2, cropRect.top, 10, paint);
        canvas.drawCircle(cropRect.left + cropRect.width() / 2, cropRect.bottom, 10, paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                // The checks run in this order and the first hit wins. Where handle squares
                // overlap, as on a side shorter than 40 px, a corner takes priority over an edge
                // midpoint.
                if (isInHandle(x, y, cropRect.left, cropRect.top)) {
                    activeHandle = 0; // 左上角
                } else if (isInHandle(x, y, cropRect.right, cropRect.top)) {
                    activeHandle = 1; // 右上角
                } else if (isInHandle(x, y, cropRect.left, cropRect.bottom)) {
                    activeHandle = 2; // 左下角
                } else if (isInHandle(x, y, cropRect.right, cropRect.bottom)) {
                    activeHandle = 3; // 右下角
                } else if (isInHandle(x, y, cropRect.left, cropRect.top + cropRect.height() / 2)) {
                    activeHandle = 4; // 左中点
                } else if (isInHandle(x, y, cropRect.right, cropRect.top + cropRect.height() / 2)) {
                    activeHandle = 6; // 右中点
                } else if (isInHandle(x, y, cropRect.left + cropRect.width() / 2, cropRect.top)) {
                    activeHandle = 5; // 上中点
                } else if (isInHandle(x, y, cropRect.left + cropRect.width() / 2, cropRect.bottom)) {
                    activeHandle = 7; // 下中点
                } else {
                    // A touch outside every handle selects nothing, and the body of the rectangle
                    // cannot be dragged.
                    activeHandle = -1; // 不在任何调节点区域
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (activeHandle != -1) {
                    x = event.getX();
                    y = event.getY();
                    // 保证调节后裁剪框不超出画布
                    switch (activeHandle) {
                        case 0: // 左上角
                            // Each coordinate is truncated to int, kept 20 px from the opposite
                            // edge, then clamped to the view. Example with right = 400: a finger
                            // at x = 390 gives left = min(390, 380) = 380, and a finger at x = -15
                            // gives left = max(-15, 0) = 0.
                            cropRect.left = Math.min((int)x, cropRect.right - 20);
                            cropRect.top = Math.min((int)y, cropRect.bottom - 20);
                            cropRect.left = Math.max(cropRect.left, 0);
                            cropRect.top = Math.max(cropRect.top, 0);
                            break;
                        case 1: // 右上角
                            cropRect.right = Math.max((int)x, cropRect.left + 20);
                            cropRect.top = Math.min((int)y, cropRect.bottom - 20);
                            // getWidth and getHeight give the right and bottom limits. The clamp
                            // runs after the minimum-size step, so near the view edge the bound
                            // wins over the 20 px minimum.
                            cropRect.right = Math.min(cropRect.right, getWidth());
                            cropRect.top = Math.max(cropRect.top, 0);
                            break;
                        case 2: // 左下角
                            cropRect.left = Math.min((int)x, cropRect.right - 20);
                            cropRect.bottom = Math.max((int)y, cropRect.top + 20);
                            cropRect.left = Math.max(cropRect.left, 0);
                            cropRect.bottom = Math.min(cropRect.bottom, getHeight());
                            break;
                        case 3: // 右下角
                            cropRect.right = Math.max((int)x, cropRect.left + 20);
                            cropRect.bottom = Math.max((int)y, cropRect.top + 20);
                            cropRect.right = Math.min(cropRect.right, getWidth());
                            cropRect.bottom = Math.min(cropRect.bottom, getHeight());
                            break;
                        case 4: // 左中点
                            cropRect.left = Math.min((int)x, cropRect.right - 20);
                            cropRect.left = Math.max(cropRect.left, 0);
                            break;
                        case 5: // 上中点
                            cropRect.top = Math.min((int)y, cropRect.bottom - 20);
                            cropRect.top = Math.max(cropRect.top, 0);
                            break;
                        case 6: // 右中点
                            cropRect.right = Math.max((int)x, cropRect.left + 20);
                            cropRect.right = Math.min(cropRect.right, getWidth());
                            break;
                        case 7: // 下中点
                            cropRect.bottom = Math.max((int)y, cropRect.top + 20);
                            cropRect.bottom = Math.min(cropRect.bottom, getHeight());
                            break;
                    }
                    // The view redraws only while a handle is active. The event is consumed either
                    // way.
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                activeHandle = -1;
                break;
        }
        // Returning true for every action keeps this view receiving the MOVE and UP events that
        // follow DOWN.
        return true;
    }

    // 判断触摸点是否在调节点区域内
    public static boolean isInHandle(float x, float y, float px, float py) {
        // The touch area is an inclusive square reaching 20 px each way from the handle point, not
        // a circle. Example: a handle at (100,100) accepts x and y from 80 to 120.
        int handleRadius = 20; // 触摸判定范围
        return x >= px - handleRadius && x <= px + handleRadius && y >= py - handleRadius && y <= py + handleRadius;
    }

}
