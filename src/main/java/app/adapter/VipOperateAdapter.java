/*
 * Lays out member-operation buttons two per row by setting each button's width from totalWidth and
 * spacing, which are set from outside before binding. Every item but the last gets the secondary
 * background. The last gets the main background, and the full width when the list length is odd.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipOperateBean;
import com.garsavel.kpos.v2.view.TkTextView;

import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public final class VipOperateAdapter extends DataListAdapter {
    /**
     * Gap between the two buttons of a row, subtracted before halving.
     */
    public int spacing = 0;
    /**
     * Full row width available to the buttons. While it is still 0, every computed width is 0.
     */
    public int totalWidth = 0;

    public VipOperateAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_vip_operate);
    }

    @Override
    public void initData(BaseViewHolder holder, int i, Object obj) {
        VipOperateBean vipOperateBean = (VipOperateBean) obj;
        TkTextView tkTextView = (TkTextView) holder.findView(R.id.tk_tv_operate);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) tkTextView.getLayoutParams();
        // Example: totalWidth 600 and spacing 20 give (600 - 20) / 2 = 290 per button. With 5
        // items the fifth spans 600; with 4 items the fourth stays at 290.
        if (i == this.mData.size() - 1) {
            // an odd last item spans the full width
            layoutParams.width = mData.size() % 2 == 1 ? this.totalWidth : (this.totalWidth - this.spacing) / 2;

            tkTextView.setBackground(SkinCompatResources.getDrawable(this.mContext, R.drawable.bg_r12_main_standard));
        } else {
            layoutParams.width = (this.totalWidth - this.spacing) / 2;
            tkTextView.setBackground(SkinCompatResources.getDrawable(this.mContext, R.drawable.bg_r12_bg_sec_button));
        }
        tkTextView.setLayoutParams(layoutParams);
        // Passes the key name and the display name to the custom text view.
        tkTextView.updateContent(vipOperateBean.keyName,vipOperateBean.name);
    }
}
