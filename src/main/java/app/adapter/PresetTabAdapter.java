/*
 * Binds preset table tabs and marks as selected the tab whose tab_no equals selectedTabNo.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TabsInfoBean;

import app.recycler.BaseViewHolder;

/**
 * 预设台位 --tab
 */
public final class PresetTabAdapter extends DataListAdapter {
    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        TabsInfoBean bean = (TabsInfoBean) item;
        holder.setText(R.id.tv_preset_tab_name, bean.tab_name);
        //判断是否为被选中
        holder.getTextView(R.id.tv_preset_tab_name).setSelected(TextUtils.equals(selectedTabNo, bean.tab_no));
        //再次设置点击背景
        holder.itemView.setSelected(TextUtils.equals(selectedTabNo, bean.tab_no));
        //隐藏删除
        holder.setVisibility(R.id.iv_preset_tab_select, View.GONE);
        holder.getImageView(R.id.iv_preset_tab_select).setSelected(bean.isDeleteSelect);
        // Clears any long-click handler a recycled row view carries.
        holder.itemView.setOnLongClickListener(null);
    }

    public PresetTabAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.v2_item_preset_tab_second);
    }

    public String selectedTabNo = "";

    //设置已经选中的tab
    public void setSelectedTabNo(String selectedTabNo) {
        // Rebinds every row so that both the old and the new tab redraw.
        this.selectedTabNo = selectedTabNo;
        notifyDataSetChanged();
    }

}
