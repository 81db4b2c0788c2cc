/*
 * A draggable floating button. Each move shifts the view by the finger's raw screen delta, clamped
 * so the view stays on screen, and a press released within 150 ms counts as a click. onTouchEvent
 * consumes every event and calls the stored listener itself, so setOnClickListener only records
 * the listener rather than using the View's own click handling.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garsavel.kpos.R;

import display.SelfDisplayHelper;

public class SelfUnattendedFloatView extends FrameLayout{

    public float lastRawX = 0f;
    public float lastRawY = 0f;
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * Used as the view's size when clamping; it is read from a dimension resource rather than
     * measured.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    public long pressTime = 0L;

    public View.OnClickListener onClickListener;

    public SelfUnattendedFloatView(Context context) {
        this(context,null);
    }

    public SelfUnattendedFloatView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelfUnattendedFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.self_float_unattended,this,true);
        DisplayMetrics displayMetrics = SelfDisplayHelper.getInstance(getContext()).metrics;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // 悬浮窗宽高取自尺寸资源
        viewWidth = viewHeight = (int) context.getResources().getDimension(R.dimen.R160);
        ImageView iv_unattended = findViewById(R.id.iv_unattended);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.onClickListener = l;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event){
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // After this break the raw coordinates are recorded below, so the first move
                // measures from the press point.
                pressTime=System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                float newX = getX() + dx;
                float newY = getY() + dy;
                // 限制在屏幕内
                newX = Math.max(0, Math.min(newX, screenWidth - viewWidth));
                newY = Math.max(0, Math.min(newY, screenHeight - viewHeight));
                Log.d("jdoe","--getWidth--"+getWidth()+"--getHeight--"+viewHeight);
                Log.d("jdoe","--newX--"+newX+"----"+(screenWidth - getWidth()));
                Log.d("jdoe","--newY--"+newY+"----"+(screenHeight - getHeight()));
                setX(newX);
                setY(newY);
                break;
            case MotionEvent.ACTION_UP:
                // Only elapsed time decides a click, so a quick drag released within 150 ms also
                // fires it.
                if (System.currentTimeMillis() - pressTime < 150){
                    //点击
                    if (onClickListener!=null){
                        onClickListener.onClick(this);
                    }
                }
                // Up and all other actions return early, leaving the last raw position from the
                // previous down or move.
                return true;
            default:
                return true;
        }
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        return true;
    }
}
