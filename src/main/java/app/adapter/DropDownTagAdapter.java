/*
 * Binds tag rows for a drop-down picker. layoutMode picks one layout for every row, and initData
 * then styles each row by that layout and the tag's isSelect flag. The single-select layouts
 * colour the name, swap the row background and note a selected row's position in selectedPosition.
 * The multi-select layout colours the name and toggles a status icon instead.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;

import skin.support.content.res.SkinCompatResources;

import app.recycler.BaseViewHolder;

/**
 * 标签选择
 */
public final class DropDownTagAdapter<T extends SelectTagBean> extends DataListAdapter<T> {

    /**
     * Starts at -1 and is written only when a selected row is bound in a single-select layout;
     * binding an unselected row leaves the previous value in place.
     */
    public int selectedPosition = -1;
    public int layoutMode;

    public DropDownTagAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, T item) {
        SelectTagBean tagBean = item;

        holder.getTextView(R.id.tv_name).setText(tagBean.tagName);

        TextView tvName = holder.getTextView(R.id.tv_name);

        // The view type is the layout id from getItemViewType. item_drop_down_select3 (layoutMode
        // 3) has no case here, so those rows get only the name text.
        switch (holder.recyclerHolder.getItemViewType()) {
            case R.layout.item_drop_down_select2:
            case R.layout.item_drop_down_select:
                if (tagBean.isSelect) {
                    selectedPosition = position;
                }
                // The selected state and the unselected state each set both the colour and the
                // background, so a reused view loses any styling from an earlier item.
                tvName.setTextColor(SkinCompatResources.getColor(mContext, tagBean.isSelect ? R.color.txt_stress_text : R.color.txt_main80));

                // 设置背景资源
                int bgResource = tagBean.isSelect ? R.drawable.bg_r8_selector_color : R.color.transparent;
                holder.convertView.setBackgroundResource(bgResource);
                break;
            case R.layout.item_drop_down_multi_select:
                ImageView ivEventTagStatus = holder.getImageView(R.id.iv_status);
                if (tagBean.isSelect) {
                    tvName.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_stress_text));
                    ivEventTagStatus.setSelected(true);
                } else {
                    tvName.setTextColor(SkinCompatResources.getColor(mContext, R.color.v2_text_80ffffff));
                    ivEventTagStatus.setSelected(false);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The same layout is returned for every position, so all rows share one view type. Values
        // outside 0 to 3 fall back to item_drop_down_select.
        switch (layoutMode) {
            case 0:
                return R.layout.item_drop_down_select;
            case 1:
                return R.layout.item_drop_down_select2;
            case 2:
                return R.layout.item_drop_down_multi_select;
            case 3:
                return R.layout.item_drop_down_select3;
            default:
                return R.layout.item_drop_down_select;
        }
    }
}
