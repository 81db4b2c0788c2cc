/*
 * Binds one theme tile: it loads the theme picture, shows the theme name, and marks the tile
 * chosen when its themeStr equals selectedTheme.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SettingThemeBean;

import loader.ImageLoader;
import app.recycler.BaseViewHolder;

public final class ThemeColorDelegate extends DataListAdapter {
    /**
     * Theme string of the current choice. TextUtils.equals treats two nulls as equal, so a null
     * here also matches an item whose themeStr is null.
     */
    public String selectedTheme;

    public ThemeColorDelegate(@NonNull RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_theme_color);
    }


    @Override
    public final void initData(@NonNull final BaseViewHolder viewHolder, final int position, final Object item) {
        final SettingThemeBean data = (SettingThemeBean) item;
        final boolean select = TextUtils.equals(selectedTheme, data.themeStr);

        final ImageView ivThemePic = viewHolder.getImageView(R.id.iv_theme_pic);
        final View ivPicMask = viewHolder.getView(R.id.iv_theme_pic_mask);
        // The mask's border and the tick's selected state are both set on every bind, so a
        // recycled tile never keeps a stale selection.
        ivPicMask.setBackgroundResource(select ? R.drawable.stroke_r12_main_standard_w4 : R.drawable.stroke_r12_border_line1_15);

        ImageLoader.loadImage(mContext, ivThemePic, data.themePic);
        viewHolder.getImageView(R.id.iv_theme_select).setSelected(select);
        viewHolder.setText(R.id.tv_theme_name, data.themeName);
    }

}
