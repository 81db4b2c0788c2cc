/*
 * Binds delivery-mode options as selectable chips: each row shows the option name and switches its
 * text color and outlined background by the item's isSelect flag.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeOutConfigBean;

import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public class DistributionModeAdapter extends DataListAdapter<TakeOutConfigBean.DataDTO.InfoDTO> {
    public DistributionModeAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_distribution_mode);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, TakeOutConfigBean.DataDTO.InfoDTO data) {


        holder.setText(R.id.tv_name, data.name);

        // Color and background are set for every row, selected or not, so a recycled row never
        // keeps the previous item's highlight.
        holder.setTextColor(R.id.tv_name, SkinCompatResources.getColor(mContext,
                data.isSelect ? R.color.main_standard : R.color.txt_main80));
        holder.setBackgroundRes(R.id.tv_name,
                data.isSelect ? R.drawable.stroke_r8_main_standard : R.drawable.stroke_r4_border_line2_20);
    }
}
