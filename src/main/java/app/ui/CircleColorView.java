/*
 * Draws a filled, anti-aliased circle centred in the view, using the colour last given to
 * setColor. The circle's radius is half the shorter side. Each colour change repaints the view.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class CircleColorView extends View {
    public int color;
    public final Paint paint;

    public CircleColorView(Context context) {
        this(context, null);
    }

    public CircleColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
    }

    /**
     * Returns the stored field, which stays 0 until setColor is called, even though the paint has
     * its own default colour.
     */
    public int getColor() {
        return this.color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Integer halves give both the centre and the radius. For example, a 100×61 view gives
        // centre (50,30) and radius 30, so the circle touches the shorter sides.
        int width = getWidth() / 2;
        int height = getHeight() / 2;
        canvas.drawCircle(width, height, Math.min(width, height), this.paint);
    }

    /**
     * The field and the paint must change together: getColor reads the field, while onDraw uses
     * the paint. invalidate schedules the redraw.
     */
    public void setColor(int color) {
        this.color = color;
        this.paint.setColor(color);
        invalidate();
    }
}
