package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.ai.callback.ManualFixCallback;

import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.view.ManualFixPicView;

public final class ManualFixPicCallback implements ManualFixCallback {
    public final ManualFixPicView view;

    public ManualFixPicCallback(ManualFixPicView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(BaseAiResp resp) {
        // On success, resp.ext must hold a Bitmap; any other type throws ClassCastException. The
        // bitmap is kept on the view as well as displayed.
        Bitmap bitmap = (Bitmap) resp.ext;
        view.bitmap = bitmap;
        // Success shows the image and hides the tip.
        if (view.imageView.getVisibility() != View.VISIBLE) {
            view.imageView.setVisibility(View.VISIBLE);
        }
        view.tipView.setVisibility(View.GONE);
        Context context = view.getContext();
        ImageView imageView = view.imageView;
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        // 加载图片并居中裁剪
        com.bumptech.glide.l_2 builder = (com.bumptech.glide.l_2) com.bumptech.glide.b_2.c(context).b(context).d(view.bitmap).e(e5.l_2.b);
        ((com.bumptech.glide.l_2) builder.u(l5.l_2.c, new l5.i_2())).C(imageView);
    }

    @Override
    public final void onError(BaseAiResp resp) {
        // An error does the reverse of onSuccess: it hides the image and shows resp.message in the
        // tip view.
        view.imageView.setVisibility(View.GONE);
        view.tipView.setVisibility(View.VISIBLE);
        view.tipView.setText(resp.message);
    }
}
