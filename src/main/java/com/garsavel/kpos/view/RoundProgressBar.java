/*
 * Draws a circular progress ring with three parts: a full background circle, a gradient-shaded arc
 * (or filled pie) whose sweep is progress/max of 360 degrees, and an optional centred percentage
 * label. The constructor reads color resource ids from XML attributes. refreshColors resolves
 * those ids into colors through the skin library, and runs again whenever applySkin reports a skin
 * change. setProgress stores the value and posts a redraw, so it can be called off the UI thread.
 * onDraw rebuilds the gradient from the current progress on every pass, and reaching 99 switches
 * both gradient ends to the completion color.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.garsavel.kpos.R;

import app.base.AppContextHolder;
import app.util.NumberUtils;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class RoundProgressBar extends View implements SkinCompatSupportable
    {
	 /**
     * 画笔对象
     */
    public Paint paint;
    /**
     * A separate paint for the progress arc, because it carries the sweep shader and round caps
     * that the background circle and the text must not pick up.
     */
    public final Paint arcPaint;
    /**
     * 圆环的颜色
     */
    public int roundColor;
    /**
     * Resource ids are kept alongside the resolved colors so refreshColors can resolve them again
     * under a new skin.
     */
    public final int roundColorId;
    /**
     * 圆环当前进度颜色
     */
    public int roundProgressColor;
    /**
     * 中间进度百分比的字符串的颜色
     */
    public int textColor;
    public final int textColorId;
    /**
     * 中间进度百分比的字符串的字体
     */
    public float textSize;
    /**
     * 圆环的宽度
     */
    public float roundWidth;
    /**
     * 最大进度
     */
    public int max;
    /**
     * Degrees the canvas is turned before the arc is drawn. drawArc starts at 0 (three o'clock)
     * and sweeps clockwise, so the arc begins 275 degrees further on, just past twelve o'clock.
     */
    public final int startAngle = 275;
    /**
     * Rebuilt on each draw because its second color stop depends on the current progress.
     */
    public SweepGradient sweepShader; //扫描渐变
    public int progressStartColor;
    public final int progressStartColorId;
    public int progressEndColor;
    public final int progressEndColorId;

    public int completeColor;
    public final int completeColorId;
    public final int styleColorId;

    public RectF arcRect;
    /**
     * 当前进度
     */
    public int progress;
    /**
     * 是否显示中间的进度
     */
    public boolean displayText;
    /**
     * 进度的风格，实心或者空心
     */
    public int style;

    public RoundProgressBar(Context context)
    {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // 读取加载提示文字，结果未使用
        getContext().getResources().getString(R.string.tip_loading___);
        paint = new Paint();
        arcPaint = new Paint();
        // The indexes below are positions in the RoundProgressBar styleable array. Each
        // getResourceId falls back to the given color when the attribute is absent.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        //获取自定义属性和默认值
        roundColorId=mTypedArray.getResourceId(2,R.color.bg_module);
        roundProgressColor = mTypedArray.getResourceId(3, R.color.transparent);
        this.progressStartColorId=mTypedArray.getResourceId(6,R.color.main_standard_10);
        this.progressEndColorId=mTypedArray.getResourceId(4,R.color.v2_theme_1c87ff);
        this.completeColorId=mTypedArray.getResourceId(5,R.color.v2_text_3cc254);
        this.styleColorId=mTypedArray.getResourceId(0,0);
        // The fallbacks 5 and 15 are raw pixels, because getDimension returns the default value
        // unchanged.
        roundWidth = mTypedArray.getDimension(7, 5);  //圆环的宽度
        textColorId=mTypedArray.getResourceId(9, R.color.v2_theme_1c87ff);
        textSize = mTypedArray.getDimension(11, 15);
        max = mTypedArray.getInteger(1, 100);
        //default set STROKE
        style = mTypedArray.getInt(8, 0);
        //default true
        displayText = mTypedArray.getBoolean(10, true);
        mTypedArray.recycle();
        // Colors are resolved only after every id field is read, since refreshColors reads all of
        // them.
        refreshColors();
    }

    /**
     * For each id, the result of the id check is assigned to the color field first. When that
     * check yields 0, the field keeps 0 (fully transparent); otherwise the color is looked up from
     * the active skin. The method ends with invalidate so the new colors show on the next frame.
     */
    public final void refreshColors() {
        if ((roundColor=SkinCompatHelper.checkResourceId(roundColorId))!=0){
            roundColor=SkinCompatResources.getColor(getContext(),roundColorId);
        }
        if ((progressStartColor=SkinCompatHelper.checkResourceId(progressStartColorId))!=0){
            progressStartColor=SkinCompatResources.getColor(AppContextHolder.appContext,progressStartColorId);
        }
        if ((progressEndColor=SkinCompatHelper.checkResourceId(progressEndColorId))!=0){
            progressEndColor=SkinCompatResources.getColor(AppContextHolder.appContext,progressEndColorId);
        }
        if (SkinCompatHelper.checkResourceId(styleColorId)!=0){
            SkinCompatResources.getColor(AppContextHolder.appContext,styleColorId);
        }
        if ((textColor=SkinCompatHelper.checkResourceId(textColorId))!=0){
            textColor=SkinCompatResources.getColor(getContext(),textColorId);
        }
        if ((completeColor=SkinCompatHelper.checkResourceId(completeColorId))!=0){
            completeColor=SkinCompatResources.getColor(getContext(),completeColorId);
        }

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        /**
         * 画最外层的大圆环
         */
        int centre = getWidth() / 2; //获取圆心的x坐标
        int centreY = getHeight() / 2; //获取圆心的y坐标
        // The radius comes from half the width only and subtracts half the stroke so the ring
        // stays inside the view. For example, width 200 and roundWidth 10 give centre 100 and
        // radius 95.
        int radius = (int) (centre - roundWidth / 2); //圆环的半径
        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centreY, radius, paint); //画出圆环
        int progressColors[] = {this.progressStartColor,progressEndColor};
        // The gradient runs from the start color at 0 to the end color at the fraction done. For
        // example, progress 40 of 100 puts the end color at 0.4, and past that stop the end color
        // is held.
        float[] positions = {0,progress/(float) max};
        sweepShader = new SweepGradient(centre,centreY,progressColors,positions);
        Matrix matrix = new Matrix();
        // Turns the gradient 3 degrees back from the arc start, so its seam lies a little behind
        // where the rounded cap begins.
        matrix.setRotate(-3,centre,centreY);
        sweepShader.setLocalMatrix(matrix);
        // save and the later restore confine the 275-degree rotation to the arc, so the text is
        // still drawn upright.
        canvas.save();
        canvas.rotate(startAngle,centre,centreY);
        arcPaint.setAntiAlias(true);  //消除锯齿
        arcPaint.setStrokeWidth(roundWidth); //设置圆环的宽度
        arcPaint.setShader(sweepShader);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.TRANSPARENT);
        // Created on the first draw and reset on every draw, so it follows size and roundWidth
        // changes.
        if (arcRect==null){
            arcRect=new RectF();
        }
        // A square of side 2 * radius around the centre, the same as the background circle, so the
        // arc lies on top of it.
        arcRect.set(centre- radius,centreY- radius,centre+ radius,centreY+ radius);
        // Style 0 strokes an arc along the ring and style 1 fills a pie slice. Any other value
        // draws no progress at all and, since the label needs style 0, no text either.
        switch (style)
        {
            case 0: // 空心
            {
                arcPaint.setStyle(Paint.Style.STROKE);
                // Integer arithmetic: progress 25 with max 100 gives a 90-degree sweep.
                // Multiplying before dividing keeps small ratios from truncating to 0.
                canvas.drawArc(arcRect, 0, 360 * progress / max, false, arcPaint);  //根据进度画圆弧
                break;
            }
            case 1: // 实心
            {
                arcPaint.setStyle(Paint.Style.FILL);
                if(progress !=0)
                    canvas.drawArc(arcRect, 0, 360 * progress / max, true, arcPaint);  //根据进度画ArcRect
                break;
            }
        }
        canvas.rotate(-startAngle,centre,centreY);
        canvas.restore();

        /**
         *设置百分比字体
         */
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL); //设置实心
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        // The percentage truncates toward zero. For example, progress 37 of 50 gives 74, and 199
        // of 200 gives 99.
        int percent =(int) (((float)progress/max)*100);
        // From 99 percent on, the label switches to the completion color.
        if (percent>=99){
            paint.setColor(completeColor);
        }
        // The measured width centres the label horizontally. The bounds height centres it
        // vertically by putting the baseline half the glyph height below the centre.
        float textWidth_if_percent = paint.measureText(percent + "%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        Rect rect=new Rect();
        paint.getTextBounds(NumberUtils.concatIntString((percent),"%"),0,(percent + "%").length(),rect);
        int tHeight = rect.height();

        // The label appears only in stroke style and is hidden at 0 percent, leaving an empty
        // ring.
        if (displayText && style == 0)
        {
            if (percent != 0){
                canvas.drawText(NumberUtils.concatIntString((percent),"%"), centre-textWidth_if_percent/2, centreY+tHeight/2, paint); //画出进度百分比

            }
        }
    }
    public void setWenBen(String text){
    }

    public synchronized int getMax()
    {
        return max;
    }

    /**
     * 设置进度的最大值
     * @param max
     */
    public synchronized void setMax(int max)
    {
        // Only negative values are rejected. A new max does not request a redraw by itself.
        if (max < 0)
        {
            throw new IllegalArgumentException("max must more than 0");
        }
        this.max = max;
    }

    /**
     * 获取进度.需要同步
     * @return
     */
    public synchronized int getProgress()
    {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     * @param progress
     */
    public synchronized void setProgress(int progress)
    {
        if (progress < 0)
        {
            throw new IllegalArgumentException("progress must more than 0");
        }
        // Values above max are stored without posting a redraw. Values within range are stored and
        // redrawn through postInvalidate.
        if (progress > max)
        {
            this.progress = progress;
        }
        if (progress <= max)
        {
            this.progress = progress;
            postInvalidate();
        }
        // This compares raw progress: at 99 or more, both gradient ends and roundProgressColor
        // become completeColor. They stay that way for lower values until refreshColors runs
        // again.
        if (progress >=99){
            this.progressStartColor=completeColor;
            this.progressEndColor=completeColor;
            setRoundProgressColor(completeColor);
        }

    }

    public int getRoundColor()
    {
        return roundColor;
    }

    /**
     * This and the setters below only store the value, which is used at the next draw; none of
     * them requests a redraw.
     */
    public void setRoundColor(int roundColor)
    {
        this.roundColor = roundColor;
    }


    public int getRoundProgressColor()
    {
        return roundProgressColor;
    }


    public void setRoundProgressColor(int roundProgressColor)
    {
        this.roundProgressColor = roundProgressColor;
    }


    public float getRoundWidth()
    {
        return roundWidth;
    }


    public void setRoundWidth(float roundWidth)
    {
        this.roundWidth = roundWidth;
    }


    public int getTextColor()
    {
        return textColor;
    }


    public void setTextColor(int textColor)
    {
        this.textColor = textColor;
    }


    public float getTextSize()
    {
        return textSize;
    }


    public void setTextSize(float textSize)
    {
        this.textSize = textSize;
    }


    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setDisplayText(boolean displayText){
        this.displayText = displayText;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public final void applySkin() {
        refreshColors();
    }
}
