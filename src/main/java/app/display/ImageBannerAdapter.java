/*
 * Binds banner pages to image URLs. Each item is cast to a String URL and loaded into the holder's
 * ImageView through ImageLoader, with a preset picture as the fallback.
 */
package app.display;

import loader.ImageLoader;

import android.widget.ImageView;

import com.garsavel.kpos.R;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

public final class ImageBannerAdapter extends BannerImageAdapter {

    public final PictureDisplayView owner;

    public ImageBannerAdapter(PictureDisplayView owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public final void onBindView(Object holder, Object data, int position, int size) {
        BannerImageHolder bannerImageHolder = (BannerImageHolder) holder;
        String url = (String) data;
        // FIT_XY stretches the picture to fill the whole banner page, so the aspect ratio is not
        // kept.
        bannerImageHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadImage(owner.context, bannerImageHolder.imageView, url, R.mipmap.preset_default_pic);
    }
}
