/*
 * Draws preset tabs in a grid, striping backgrounds by grid row and outlining the tab whose tab_no
 * matches selectedTabNo. setSelectedTabNo changes that tab and redraws every row.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TabsInfoBean;

import app.recycler.BaseViewHolder;

public final class PresetTabAdapter3 extends DataListAdapter<TabsInfoBean> {
    public String selectedTabNo = "";
    /**
     * Has to match the grid's column count, since it is used to work out each position's row for
     * the stripes.
     */
    public int columnCount = 3;

    public PresetTabAdapter3(RecyclerView recyclerView) {
        super(recyclerView, R.layout.v2_item_preset_tab_all);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, TabsInfoBean item) {
        TabsInfoBean itemBean = item;

        // 设置背景
        int bgRes;
        if (TextUtils.equals(selectedTabNo, itemBean.tab_no)) {
            // The row index is position / columnCount. With 3 columns, position 4 is row 1, which
            // is odd, so it gets a key20 background.
            if ((position / columnCount) % 2 == 0) {
                bgRes = R.drawable.stroke_r12_main_standard_bg_bg10_tint;
            } else {
                bgRes = R.drawable.stroke_r12_main_standard_bg_key20;
            }
            holder.convertView.setBackgroundResource(bgRes);
        } else {
            if ((position / columnCount) % 2 == 0) {
                bgRes = R.drawable.bg_r12_bg10_tint;
            } else {
                bgRes = R.drawable.bg_r12_key20;
            }
            holder.convertView.setBackgroundResource(bgRes);
        }

        // 设置文本和选中状态
        holder.setText(R.id.tv_preset_tab_name, itemBean.tab_name);
        holder.getTextView(R.id.tv_preset_tab_name).setSelected(TextUtils.equals(selectedTabNo, itemBean.tab_no));
        // The delete check icon is hidden, yet its selected state still follows isDeleteSelect.
        // The long-click listener is cleared so reused views keep none.
        holder.setVisibility(R.id.iv_preset_tab_select, View.GONE);
        holder.getImageView(R.id.iv_preset_tab_select).setSelected(itemBean.isDeleteSelect);
        holder.convertView.setOnLongClickListener(null);
    }

    //修改标签选中
    public void setSelectedTabNo(String selectTabNo) {
        this.selectedTabNo = selectTabNo;
        notifyDataSetChanged();

    }

}
