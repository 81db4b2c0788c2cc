/*
 * Draws a red quadrilateral over the view and lets the user drag its four corners. The corners
 * start 100 pixels inside each edge and are reset whenever the size changes. A touch down picks
 * the corner under the finger, a move drags it within the view bounds and redraws, and lifting the
 * finger releases it.
 */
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

public class QuadCropView extends View {
	public Paint paint;
	public final Path path = new Path();
	/**
	 * At reset the order is top-left, top-right, bottom-right, bottom-left, and the outline joins
	 * the corners in that order.
	 */
	public final PointF[] corners = new PointF[4];
	/**
	 * -1 means no corner is being dragged.
	 */
	public int activeCornerIndex = -1;

	public QuadCropView(Context context) {
		super(context);
		initPaintAndCorners();
	}

	public QuadCropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaintAndCorners();
	}

	public QuadCropView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaintAndCorners();
	}

	public final void initPaintAndCorners() {
		paint = new Paint();
		paint.setColor(Color.RED);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(5);

		for (int i = 0; i < corners.length; i++) {
			corners[i] = new PointF();
		}

		// During construction the size is still 0, so these first positions lie partly off-screen;
		// onSizeChanged corrects them once the view is measured.
		resetCorners();
	}

	public final void resetCorners() {
		final int padding = 100; // 初始框的内边距
		// 初始化为一个四边形
		corners[0].set(padding, padding); // 左上
		// For an 800 by 600 view, the corners become (100,100), (700,100), (700,500) and
		// (100,500).
		corners[1].set(getWidth() - padding, padding); // 右上
		corners[2].set(getWidth() - padding, getHeight() - padding); // 右下
		corners[3].set(padding, getHeight() - padding); // 左下
		invalidate(); // 重绘
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetCorners(); // 视图尺寸改变时，重置角点
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		// 绘制边框
		paint.setStyle(Paint.Style.STROKE);
		path.reset();
		path.moveTo(corners[0].x, corners[0].y);
		for (int i = 1; i < corners.length; i++) {
			path.lineTo(corners[i].x, corners[i].y);
		}
		path.close();
		canvas.drawPath(path, paint);

		// 绘制角点
		Paint cornerPaint = new Paint(paint);
		cornerPaint.setStyle(Paint.Style.FILL);
		for (PointF corner : corners) {
			canvas.drawCircle(corner.x, corner.y, 10, cornerPaint); // 简单的角点表示
		}
		cornerPaint.setStyle(Paint.Style.STROKE);
		cornerPaint.setStrokeWidth(2);
		for (PointF corner : corners) { // 绘制角点的描边
			canvas.drawCircle(corner.x, corner.y, 10, cornerPaint);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 判断是否点击在角点上
				activeCornerIndex = -1;
				float touchX = event.getX();
				float touchY = event.getY();
				for (int i = 0; i < corners.length; i++) {
					PointF corner = corners[i];
					// A hit is a 40 by 40 pixel square centred on the corner; where squares
					// overlap, the lower index wins.
					if (touchX >= corner.x - 20 && touchX <= corner.x + 20 && touchY >= corner.y - 20 && touchY <= corner.y + 20) {
						activeCornerIndex = i;
						break;
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (activeCornerIndex != -1) {
					// 移动对应的角点
					float moveX = event.getX();
					float moveY = event.getY();
					if (activeCornerIndex >= 0 && activeCornerIndex < corners.length) {
						corners[activeCornerIndex].set(moveX, moveY);
						// 防止角点移出View边界
						corners[activeCornerIndex].x = Math.max(0, Math.min(corners[activeCornerIndex].x, getWidth()));
						corners[activeCornerIndex].y = Math.max(0, Math.min(corners[activeCornerIndex].y, getHeight()));
					}
					invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
				activeCornerIndex = -1;
				break;
			default:
				break;
		}
		// Returning true for every event keeps the move and up events of the gesture arriving
		// here.
		return true;
	}
}
