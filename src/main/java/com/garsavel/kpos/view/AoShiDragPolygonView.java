package com.garsavel.kpos.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the shapes it holds as closed outlines with their corners, and lets a corner be dragged.
 * The AoShi crop screen keeps one four-corner shape here and reads its corners back on confirm.
 */
public class AoShiDragPolygonView extends View {
    public final List<PolygonShape> shapes = new ArrayList<>();
    public Paint paint;
    public PolygonShape activeShape;
    public int activeIndex = -1;

    public AoShiDragPolygonView(Context context) {
        super(context);
        initPaint();
    }

    public AoShiDragPolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PolygonShape shape : shapes) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(shape.path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < shape.pointCount; i++) {
                canvas.drawCircle(shape.points[i].x, shape.points[i].y, 10, paint);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A corner is picked when the touch lands within 40 px of it.
                activeShape = null;
                activeIndex = -1;
                for (PolygonShape shape : shapes) {
                    for (int i = 0; i < shape.pointCount; i++) {
                        if (Math.abs(shape.points[i].x - x) <= 40 && Math.abs(shape.points[i].y - y) <= 40) {
                            activeShape = shape;
                            activeIndex = i;
                            return true;
                        }
                    }
                }
                return activeShape != null;
            case MotionEvent.ACTION_MOVE:
                if (activeShape != null) {
                    activeShape.points[activeIndex].set(Math.max(0, Math.min(x, getWidth())), Math.max(0, Math.min(y, getHeight())));
                    activeShape.refresh();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activeShape = null;
                activeIndex = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * A closed polygon through the first pointCount points; refresh rebuilds its outline after the
     * points change.
     */
    public static class PolygonShape {
        public PointF[] points;
        public int pointCount;
        public final Path path = new Path();

        public PolygonShape(PointF[] points) {
            this.points = points;
            this.pointCount = points.length;
            refresh();
        }

        public final void refresh() {
            path.reset();
            if (pointCount == 0) {
                return;
            }
            path.moveTo(points[0].x, points[0].y);
            for (int i = 1; i < pointCount; i++) {
                path.lineTo(points[i].x, points[i].y);
            }
            path.close();
        }
    }
}
