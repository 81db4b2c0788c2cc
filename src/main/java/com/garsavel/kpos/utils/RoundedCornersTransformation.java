/*
 * A Glide bitmap transformation that center-crops the source to the target's aspect ratio and
 * paints it with rounded corners, while chosen corners can stay square. The bitmap pool is taken
 * from Glide once, at construction. transform gets its output bitmap from that pool and wraps the
 * result back with the same pool. The radius is given in target pixels and scaled to the cropped
 * source size.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class RoundedCornersTransformation implements Transformation<Bitmap> {

    public final BitmapPool bitmapPool;
    public float radius;
    public boolean noTopLeft, noTopRight, noBottomLeft, noBottomRight;

    public RoundedCornersTransformation(Context context, float radius) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width;
        int targetHeight;
        // For a wide target, keep the full source width and derive the height; if that is too
        // tall, keep the full height instead. Example: 800x600 source, 200x190 target gives
        // 800*0.95=760 > 600, so the crop becomes 631x600.
        if (outWidth > outHeight) {
            width = source.getWidth();
            targetHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            if (targetHeight > source.getHeight()) {
                targetHeight = source.getHeight();
                width = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            targetHeight = source.getHeight();
            width = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            if (width > source.getWidth()) {
                width = source.getWidth();
                targetHeight = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // A square target takes the source height for both sides.
            targetHeight = source.getHeight();
            width = targetHeight;
        }
        // Converts the radius to source pixels, e.g. radius 10 with a 400 px crop and outHeight
        // 200 gives 20.
        float radius = this.radius * ((float) targetHeight / (float) outHeight);
        Bitmap.Config safeConfig = Bitmap.Config.ARGB_8888;
        Bitmap result = bitmapPool.get(width, targetHeight, safeConfig);
        // The pool returns null when it has no matching bitmap, so a new ARGB_8888 one is created.
        if (result == null) result = Bitmap.createBitmap(width, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // reverse cropping
        int leftOffset = (source.getWidth() - width) / 2;
        int topOffset = (source.getHeight() - targetHeight) / 2;
        if (leftOffset != 0 || topOffset != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-leftOffset, -topOffset);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // A corner whose flag is true gets a radius-sized square painted over it, so it ends up
        // square. Only corners flagged false stay rounded.
        if (noTopLeft) canvas.drawRect(0f, 0f, radius, radius, paint);
        if (noTopRight) canvas.drawRect(canvas.getWidth() - radius, 0f, canvas.getWidth(), radius, paint);
        if (noBottomLeft) canvas.drawRect(0f, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        if (noBottomRight) canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        // Wrapped with the pool so Glide can reuse the bitmap later.
        return BitmapResource.obtain(result, bitmapPool);
    }

}
