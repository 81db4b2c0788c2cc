/*
 * Takes a snapshot of parentView and lays an ImageView copy over the same screen area in the
 * window's decor view. The copy shrinks to zero scale around childView's centre over 500 ms and
 * stays at zero. AnimationEndRemover then removes it from the decor view. Both views must be laid
 * out first, because their screen positions and measured sizes drive the pivot and the copy's
 * size.
 */
package com.garsavel.kpos.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 截取 View 的图像并缩放到另一个 View 的中心点
 */
public final class ViewFlyHelper {
    /**
     * 执行 View 缩放飞向另一个 View 的动画
     *
     * @param activity   Activity 上下文；用于获取根 View，为添加动画 View
     * @param parentView 被截图并缩放的 View，提供大小、位置
     * @param childView  提供缩放中心点的 View
     */
    public static void animateToView(final Activity activity, final RecyclerView parentView, final View childView) {
        // 源 View 的中心位置
        int location[] = new int[2];
        childView.getLocationOnScreen(location);
        // Screen centre of childView. For example, at (100,200) with size 40x20 it is (120,210).
        int childCenterX = (int) (location[0] + childView.getMeasuredWidth() / 2f);
        int childCenterY = (int) (location[1] + childView.getMeasuredHeight() / 2f);

        // 目标 View 的位置
        int locationTo[] = new int[2];
        parentView.getLocationOnScreen(locationTo);
        // Multiplying by zero makes both end scales 0, so the copy shrinks to nothing.
        float toScaleX = 0 * parentView.getMeasuredWidth();
        float toScaleY = 0 * parentView.getMeasuredHeight();

        // 飞出动画的中心点位置（目标 View 内部位置）
        int pivotX = childCenterX - locationTo[0];
        int pivotY = childCenterY - locationTo[1];

        // 飞出动画
        Animation toAddAnimation = null;
        // RELATIVE_TO_SELF takes a fraction of the animated view's size. The copy has the parent's
        // measured size, so 40/200 = 0.2 maps back to the same pixel.
        toAddAnimation = new ScaleAnimation(1.0f, toScaleX, 1.0f, toScaleY,
                Animation.RELATIVE_TO_SELF, 1f * pivotX / parentView.getMeasuredWidth(),
                Animation.RELATIVE_TO_SELF, 1f * pivotY / parentView.getMeasuredHeight());

        // 创建动画 View，作为 Root Layout 的一个子 View，挂上飞出动画
        final ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Bitmap bitmap = null;
        if ((Object) parentView instanceof ImageView && ((ImageView) (Object) parentView).getDrawable() instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) ((ImageView) (Object) parentView).getDrawable()).getBitmap();
        } else {
            parentView.clearFocus();
            // parentView needs a non-zero laid-out size, because Bitmap.createBitmap rejects zero
            // dimensions.
            bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);
                parentView.draw(canvas);
                // Detaches the bitmap from the canvas once drawing is done.
                canvas.setBitmap(null);
            }
        }
        imageView.setImageBitmap(bitmap);
        // ImageView 的大小和位置
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(parentView.getMeasuredWidth(), parentView.getMeasuredHeight());
        // The left and top margins use screen coordinates, which places the copy over the parent's
        // on-screen position inside the decor view.
        layoutParams.setMargins(locationTo[0], locationTo[1], parentView.getMeasuredWidth() + locationTo[0],
                parentView.getMeasuredHeight() + locationTo[1]);
        imageView.setLayoutParams(layoutParams);
        /* Root Layout，作为动画 View 的父容器*/
        final FrameLayout rootLayout = (FrameLayout) activity.getWindow().getDecorView().getRootView();
        rootLayout.addView(imageView);
        toAddAnimation.setDuration(500L);
        // 动画保持结束状态
        toAddAnimation.setFillAfter(true);
        // 结束动画，移除动画 View
        toAddAnimation.setAnimationListener(new AnimationEndRemover(rootLayout, imageView));
        imageView.startAnimation(toAddAnimation);
    }
}
