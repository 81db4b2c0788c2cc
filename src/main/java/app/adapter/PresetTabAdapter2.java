/*
 * Shows the preset tab strip. The tab whose tab_no equals selectedTabNo is marked selected and
 * underlined.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TabsInfoBean;

public final class PresetTabAdapter2 extends DataListAdapter<TabsInfoBean> {
    public String selectedTabNo = "";

    public PresetTabAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.v2_item_preset_tab);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, TabsInfoBean item) {
        holder.setText(R.id.tv_preset_tab_name, item.tab_name)
                .getTextView(R.id.tv_preset_tab_name).setSelected(TextUtils.equals(selectedTabNo, item.tab_no));
        holder.convertView.setSelected(TextUtils.equals(selectedTabNo, item.tab_no));
        holder.setVisibility(R.id.view_line, TextUtils.equals(selectedTabNo, item.tab_no) ? View.VISIBLE : View.GONE);
        // The delete-select icon stays hidden, but its selected state still follows
        // isDeleteSelect.
        holder.setVisibility(R.id.iv_preset_tab_select, View.GONE).getImageView(R.id.iv_preset_tab_select).setSelected(item.isDeleteSelect);
        // Clearing the listener keeps a recycled row from carrying over a long-press handler.
        holder.convertView.setOnLongClickListener(null);
    }

    public void setSelectedTabNo(String selectedTabNo) {
        this.selectedTabNo = selectedTabNo;
        // Both the old and the new selected tab change their look, so every row is rebound.
        notifyDataSetChanged();
    }
}
