/*
 * Binds either member category rows or plain type strings, choosing the layout and the branch from
 * the constructor's layout argument. Category rows highlight the row at selectedPosition with a
 * selection background and a stress text colour; type rows only show the string.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipCategoryBean;

import skin.support.content.res.SkinCompatResources;

import app.recycler.BaseViewHolder;

public final class VipCategoryAdapter extends DataListAdapter {
    /**
     * 0会员类别
     * 1类型
     * */
    public final int variant;
    /**
     * Starts at 0 for categories, so the first category row is highlighted until the owner changes
     * it and refreshes.
     */
    public int selectedPosition;
    /**
     * Layout 1: how many of the leading tags are paid-membership tags.
     */
    public int plusCount;

    public VipCategoryAdapter(RecyclerView recyclerView,int layout) {
        super(recyclerView,layout==1?R.layout.vip_type_adapter:R.layout.item_vip_category);
        this.variant = layout;
        if(variant!=1) {
            selectedPosition = 0;
        }
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        switch (variant){
            case 0:{
                VipCategoryBean rec = (VipCategoryBean) data;
                holder.setText(R.id.tv_vip_category, rec.name_ext);
                int bg = R.color.transparent;
                if (selectedPosition == position) {
                    bg = R.color.bg_select_color;
                }
                // The transparent default clears the highlight on recycled views.
                holder.convertView.setBackgroundResource(bg);
                holder.setTextColor(R.id.tv_vip_category, SkinCompatResources.getColor(mContext,selectedPosition == position ? R.color.txt_stress_text : R.color.txt_main80));
            }break;
            default:{
                // Type rows expect plain String items; the cast fails for any other element.
                holder.setText(R.id.type_tv,(String)data);
            }break;
        }
    }
}
