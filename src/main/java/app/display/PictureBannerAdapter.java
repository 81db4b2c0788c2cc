/*
 * Banner adapter for string image paths. Each page's image is stretched to fill its view and
 * loaded through ImageLoader with the preset default picture, using the owning display's context.
 */
package app.display;

import loader.ImageLoader;

import android.widget.ImageView;

import com.garsavel.kpos.R;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

public final class PictureBannerAdapter extends BannerImageAdapter<String> {
    public final PortraitSecondDisplay owner;

    public PictureBannerAdapter(PortraitSecondDisplay owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public final void onBindView(BannerImageHolder holder, String data, int position, int size) {
        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadImageWithPlaceholder(owner.context, holder.imageView, data, R.mipmap.preset_default_pic);
    }
}
