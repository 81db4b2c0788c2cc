/*
 * Binds warehouses into a single-choice list: the row at selectedIndex gets a highlight and check
 * mark, and every row but the last shows a divider.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.StoreHousesBean;

import app.recycler.BaseViewHolder;

public class StoreHouseAdapter extends DataListAdapter<StoreHousesBean.StoreHousesInfoBean> {

    /**
     * Defaults to 0, so the first warehouse starts selected; callers change it and rebind.
     */
    public int selectedIndex = 0;

    public StoreHouseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_store_houses);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, StoreHousesBean.StoreHousesInfoBean data) {

        int selectedColor = selectedIndex == position
                ? R.color.bg_select_color : R.color.transparent;//未选中的显示透明
        holder.convertView.setBackgroundResource(selectedColor);

        holder.setText(R.id.tv_store_no,data.store_house_no);
        holder.setText(R.id.tv_store_name,data.store_house_name);

        int selectedVisible=selectedIndex==position?View.VISIBLE:View.INVISIBLE;//未选中的显示占位
        holder.setVisibility(R.id.iv_select_sure, selectedVisible);

        // This compares against the item count at bind time, so after items are added the old last
        // row has no divider until it is rebound.
        int VIEW_LINE_VISIBLE=position == getItemCount() - 1?View.INVISIBLE:View.VISIBLE;// 最后一个不显示分割线
        holder.setVisibility(R.id.view_line,VIEW_LINE_VISIBLE);

    }
}
