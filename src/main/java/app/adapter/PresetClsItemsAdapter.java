/*
 * Binds the goods of a preset category into tiles of height itemHeight. Beans with can_edit "1"
 * get the add layout from getItemViewType, and initData binds nothing in them beyond the height.
 * Other beans show a name, an optional short code, a price with unit, and a selection icon. The
 * icon's image follows disabled, and its visibility depends on presetSource and showCheck.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PresetClsItemsBean;
import api.AppConfig;
import loader.ImageLoader;
import app.recycler.BaseViewHolder;

/**
 * 预设分类下管理商品
 */
public final class PresetClsItemsAdapter extends DataListAdapter {

    public float itemHeight;
    public boolean showCheck;
    public String presetSource;

    public PresetClsItemsAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_preset_adapter);
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        PresetClsItemsBean bean = (PresetClsItemsBean) data;
        // Applied before the early return so that add tiles match the height of goods tiles. The
        // float-to-int cast truncates, so 120.7 becomes 120, and an unset field gives zero-height
        // rows.
        holder.itemView.getLayoutParams().height = (int) itemHeight;
        // Uses the same test as getItemViewType, so these rows are using the add layout and have
        // no goods views to fill.
        if (TextUtils.equals("1", bean.can_edit)) {
            return;
        }
        // The icon is hidden when the source is "pos_preset" or when showCheck is false, and shown
        // otherwise.
        holder.setVisibility(R.id.iv_select, (TextUtils.equals("pos_preset", presetSource) || !showCheck) ? View.GONE: View.VISIBLE);
        holder.setImageResource(R.id.iv_select, TextUtils.equals("1", bean.disabled) ? R.mipmap.ic_cls_select_default : R.drawable.ic_cls_select);
        holder.setText(R.id.tv_name, bean.name);
        // The short code is shown only when it is non-empty.
        holder.setVisibility(R.id.tv_code, TextUtils.isEmpty(bean.short_code) ? View.GONE: View.VISIBLE);
        holder.setText(R.id.tv_code, bean.short_code);
        // A null sale_price clears the price view.
        if (bean.sale_price != null) {
            ImageLoader.setSizedText(holder.getTextView(R.id.tv_price), AppConfig.currencySymbol + bean.sale_price, 0.7f);
        } else {
            holder.setText(R.id.tv_price, "");
        }
        holder.setText(R.id.tv_unit,"/"+bean.unit);
    }


    @Override
    public final int getItemViewType(int position) {
        // The type is read from each row's bean, so add tiles and goods tiles can be mixed in one
        // list.
        PresetClsItemsBean bean = (PresetClsItemsBean) mData.get(position);
        int mItemLayoutId = R.layout.item_preset_adapter;
        if (TextUtils.equals("1", bean.can_edit)) {
            mItemLayoutId =  R.layout.item_add_preset_item;
        }
        return mItemLayoutId;
    }
}
