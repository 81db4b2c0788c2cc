/*
 * Card that clips its drawing to a rounded rectangle with a separate radius for each corner, read
 * from layout attributes. setRadius is overridden to set all four values without calling the
 * card's own setRadius. onDraw builds the clip path from those values before the normal drawing
 * runs.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.garsavel.kpos.R;

import com.google.android.material.card.MaterialCardView;

public class RadiusCardView extends MaterialCardView {
	/**
	 * 左上角弧度
	 */
	public float topLeftRadius;
	/**
	 * 右上角弧度
	 */
	public float topRightRadius;
	/**
	 * 左下角弧度
	 */
	public float bottomLeftRadius;
	/**
	 * 右下角弧度
	 */
	public float bottomRightRadius;

	public RadiusCardView(Context context) {
		this(context, null);
	}

	public RadiusCardView(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.materialCardViewStyle);
	}

	public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setRadius(0);
		TypedArray dataArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
		// Styleable indices 0 to 3 map to bottom-left, bottom-right, top-left and top-right; a
		// missing attribute gives 0, which is a square corner.
		topLeftRadius = dataArray.getDimension(2, 0);
		topRightRadius = dataArray.getDimension(3, 0);
		bottomLeftRadius = dataArray.getDimension(0, 0);
		bottomRightRadius = dataArray.getDimension(1, 0);
		dataArray.recycle();
		// A ColorDrawable created without a color is transparent.
		setBackground(new ColorDrawable());
	}

	/**
	 * 创建一个矩形
	 */
	private RectF getRectF()
	{
		// 首先创建一个矩形
		Rect rect = new Rect();
		// The drawing rect is offset by the scroll position, so the clip follows scrolled content.
		this.getDrawingRect(rect);

		RectF rectF = new RectF(rect);
		return rectF;
	}

	@Override
	public final void onDraw(Canvas canvas)
	{
		// super..必须后调用，如果先调用，后面我们新增要绘制的部分，就不受这个范围的限制了
		Path path = new Path();
		RectF rectF = getRectF();
		// Eight values form x,y radius pairs going clockwise from top-left; both values of a pair
		// are equal, so each corner is a circular arc.
		float[] rids = new float[8];
		rids[0] = rids[1] = topLeftRadius;// 左上
		rids[2] = rids[3] = topRightRadius;// 右上
		rids[4] = rids[5] = bottomRightRadius;// 右下
		rids[6] = rids[7] = bottomLeftRadius;// 左下
		path.addRoundRect(rectF, rids, Path.Direction.CW);
		canvas.clipPath(path, Region.Op.INTERSECT);
		super.onDraw(canvas);
	}

	/**
	 * 四个角都设置为radius的圆角
	 */
	@Override
	public void setRadius(float radius)
	{
		topLeftRadius = radius;
		topRightRadius = radius;
		bottomLeftRadius = radius;
		bottomRightRadius = radius;
		// The new radii take effect at the next onDraw.
		invalidate();
	}
}
