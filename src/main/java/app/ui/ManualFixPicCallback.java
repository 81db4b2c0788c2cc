/*
 * Receives the result of a manual-fix image request for a ManualFixPicView. On success, the bitmap
 * carried in the response's ext is stored on the view and shown in picView, and the error text is
 * hidden. On error, picView is hidden and the response message is shown instead.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.ai.callback.ManualFixCallback;

import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.view.ManualFixPicView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.drawable.Drawable;

public final class ManualFixPicCallback implements ManualFixCallback {
    public final ManualFixPicView view;

    public ManualFixPicCallback(ManualFixPicView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(BaseAiResp resp) {
        // The response's ext must hold a Bitmap; any other type fails this cast.
        Bitmap bitmap = (Bitmap) resp.ext;
        view.picBitmap = bitmap;
        if (view.picView.getVisibility() != View.VISIBLE) {
            view.picView.setVisibility(View.VISIBLE);
        }
        view.errorView.setVisibility(View.GONE);
        Context context = view.getContext();
        ImageView imageView = view.picView;
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // 加载图片并居中裁剪
        RequestBuilder<Drawable> builder = Glide.with(context).load(view.picBitmap).diskCacheStrategy(DiskCacheStrategy.NONE);
        builder.centerCrop().into(imageView);
    }

    @Override
    public final void onError(BaseAiResp resp) {
        view.picView.setVisibility(View.GONE);
        view.errorView.setVisibility(View.VISIBLE);
        view.errorView.setText(resp.message);
    }
}
