/*
 * Shows three fixed dots in a row and a fourth dot that slides across them as a loading indicator.
 * The constructor reads colours and sizes from styled attributes, then builds the four
 * CircleColorView children through createDot and adds them. startAnimation plays forwardSet, whose
 * end listener builds and starts backwardSet with a CirclePointLoadListener attached.
 * stopAnimation detaches the listeners, hides the three fixed dots and cancels both sets, so
 * forwardSet and backwardSet are the state these two methods share.
 */
package com.garsavel.kpos.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import app.ui.CircleColorView;
import app.ui.CirclePointLoadListener;
import app.util.NumberUtils;

/**
 * 转圈的点点的加载控件
 */
public class CirclePointLoadView extends RelativeLayout {
    /**
     * These are only filled when attrs is non-null; without attrs they keep the int default 0,
     * because the grey defaults are applied only through the TypedArray.
     */
    public int colorFirst, colorSecond, colorThird;
    // 点点间距
    public int dotSpacing;

    /**
     * Dot width and height in pixels. The attribute value is scaled by display density and rounded
     * half up, e.g. 10 at density 2.0 gives (int)(20 + 0.5) = 20.
     */
    public int dotSize;

    public CircleColorView dotFirst, dotSecond, dotThird, movingDot;
    public AnimatorSet forwardSet, backwardSet;

    public CirclePointLoadView(Context context) {
        this(context, null);
    }

    public CirclePointLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePointLoadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int defaultFirst = Color.parseColor("#B5B5B5");
        int defaultSecond = Color.parseColor("#B5B5B5");
        int defaultThird = Color.parseColor("#B5B5B5");
        int colorForth = Color.parseColor("#FFFFFF");
        if (context != null && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, NumberUtils.CIRCLE_POINT_LOAD_VIEW);
            colorFirst = a.getColor(0, defaultFirst);
            colorSecond = a.getColor(1, defaultSecond);
            colorThird = a.getColor(3, defaultThird);
            dotSize = a.getInteger(2, 10);
            dotSize = (int) (dotSize * context.getResources().getDisplayMetrics().density + 0.5f);
            // Read through getDimension and then scaled by density again, e.g. a value of 10 at
            // density 3.0 gives (int)(30 + 0.5) = 30.
            dotSpacing = (int) a.getDimension(4, 10);
            dotSpacing = (int) (dotSpacing * context.getResources().getDisplayMetrics().density + 0.5f);
            a.recycle();
        }
        // The dots are created even without attrs. Creation order matters, because createDot for
        // positions 1 and 2 reads the ids of dotFirst and dotSecond.
        if (context != null) {
            //最左边的灰色点
            dotFirst = createDot(0, context);
            dotFirst.setColor(colorFirst);
            //第二个灰色点
            dotSecond = createDot(1, context);
            dotSecond.setColor(colorSecond);
            //第三个灰色点
            dotThird = createDot(2, context);
            dotThird.setColor(colorThird);
            //来回移动的白色点
            movingDot = createDot(3, context);
            movingDot.setColor(colorForth);
            addView(dotFirst);
            addView(dotSecond);
            addView(dotThird);
            addView(movingDot);
        }
    }

    /**
     * Each dot gets id 100 + position. Positions 1 and 2 chain RIGHT_OF the previous dot, so
     * dotFirst (and dotSecond) must already exist. Positions 0 and 3 both align to the parent's
     * left with the same margin, so movingDot starts on top of dotFirst.
     */
    public final CircleColorView createDot(int position, Context context) {
        CircleColorView view = new CircleColorView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dotSize, dotSize);
        view.setId(100 + position);
        switch (position) {
            case 1:
                params.addRule(RelativeLayout.RIGHT_OF, dotFirst.getId());
                params.leftMargin = dotSpacing;
                break;
            case 2:
                params.addRule(RelativeLayout.RIGHT_OF, dotSecond.getId());
                params.leftMargin = dotSpacing;
                break;
            default:
                params.leftMargin = dotSpacing;
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
        }
        view.setLayoutParams(params);
        return view;
    }

    public final void startAnimation() {
        // One hop is dotSpacing + dotSize, the distance between dot centres. For example, size 20
        // and spacing 30 move the dot 0 → 50 → 100, ending over the third dot.
        ObjectAnimator moveToRight = ObjectAnimator.ofFloat(movingDot, "translationX", 0, dotSpacing + dotSize);
        ObjectAnimator moveToLeft2 = ObjectAnimator.ofFloat(movingDot, "translationX", dotSpacing + dotSize, (dotSpacing + dotSize) * 2);
        // Cancelling any earlier set keeps repeated calls from running two animators on the same
        // translationX.
        if(forwardSet != null){
            forwardSet.cancel();
            forwardSet = null;
        }
        forwardSet = new AnimatorSet();
        // AnimatorSet.setDuration applies to each child, so each hop takes 400 ms and the forward
        // pass takes 800 ms.
        forwardSet.setDuration(400);
        forwardSet.playSequentially(moveToRight, moveToLeft2);
        forwardSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The return path mirrors the forward one: from two hops back to one, then to 0.
                ObjectAnimator moveToLeft1 = ObjectAnimator.ofFloat(movingDot, "translationX", (dotSpacing + dotSize) * 2, dotSpacing + dotSize);
                ObjectAnimator moveToRight2 = ObjectAnimator.ofFloat(movingDot, "translationX", dotSpacing + dotSize, 0);
                if(backwardSet != null){
                    backwardSet.cancel();
                    backwardSet = null;
                }
                backwardSet = new AnimatorSet();
                // The set-level interpolator is applied to both child animators, so each return
                // hop speeds up as it goes.
                backwardSet.setInterpolator(new AccelerateInterpolator());
                backwardSet.setDuration(400);
                backwardSet.playSequentially(moveToLeft1, moveToRight2);
                backwardSet.addListener(new CirclePointLoadListener(CirclePointLoadView.this));
                backwardSet.start();
            }
        });
        forwardSet.start();
    }

    /**
     * Listeners are removed before cancel. AnimatorSet.cancel also delivers onAnimationEnd, so
     * otherwise forwardSet's end listener would build and start a new backwardSet. clearAnimation
     * affects only view Animations; the animator sets are stopped by the cancels below. movingDot
     * stays visible.
     */
    public final void stopAnimation() {
        if (forwardSet != null) {
            forwardSet.removeAllListeners();
        }
        if (backwardSet != null) {
            backwardSet.removeAllListeners();
        }
        clearAnimation();
        dotFirst.setVisibility(View.GONE);
        dotSecond.setVisibility(View.GONE);
        dotThird.setVisibility(View.GONE);
        if(backwardSet != null){
            backwardSet.cancel();
            backwardSet = null;
        }
        if(forwardSet != null){
            forwardSet.cancel();
            forwardSet = null;
        }
    }
}
