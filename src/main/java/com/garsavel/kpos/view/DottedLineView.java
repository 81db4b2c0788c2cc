/*
 * Draws a single dashed line through the middle of the view, either horizontal or vertical. The
 * attribute constructor reads the stroke width, dash length, gap, colour resource and orientation,
 * and builds the dashed paint once. onDraw only computes the end points from the current size.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import app.util.NumberUtils;

import skin.support.content.res.SkinCompatResources;

public class DottedLineView extends View {

    public Paint paint;
    /**
     * 0 draws a horizontal line, and any other value draws a vertical one.
     */
    public int orientation = 0;

    public DottedLineView(Context context) {
        super(context, null);
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, NumberUtils.DottedLineView, 0, 0);

        int paintWidth, dashWidth, dashGap, color;

        try {
            // When an attribute is absent these pixel defaults apply: stroke 3, dash 5 and gap 5.
            paintWidth = ta.getDimensionPixelSize(2, 3);
            dashWidth = ta.getDimensionPixelSize(0, 5);
            dashGap = ta.getDimensionPixelSize(1, 5);
            color = ta.getResourceId(3, 0);
            orientation = ta.getInt(4, 0);
        } finally {
            ta.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        // A colour resource is resolved through the skin library so it follows the active skin.
        // With none set, a fixed colour int is used.
        paint.setColor(color != 0 ? SkinCompatResources.getColor(context,color) : -13421773);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintWidth);

        // Dash and gap alternate starting at phase 0, so the line begins with a dash.
        PathEffect effects = new DashPathEffect(new float[]{dashWidth, dashGap}, 0);
        paint.setPathEffect(effects);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float endX = 0f, endY = 0f, stopX = 0f, stopY = 0f;


        if (orientation == 0) {
            // Horizontal runs from (0, h/2) to (width, h/2). For example, a 200x10 view draws from
            // (0,5) to (200,5).
            endY = stopY = 0.5f * getHeight();
            stopX = getWidth();

        } else {
            endX = stopX = 0.5f * getWidth();
            stopY = getHeight();
        }

        canvas.drawLine(endX, endY, stopX, stopY, paint);
    }
}
