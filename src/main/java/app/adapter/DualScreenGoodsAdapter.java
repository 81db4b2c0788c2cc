/*
 * Shows goods rows in item_picture_second: name, price per unit, quantity and amount. Before each
 * row is bound, it applies a height-based density through AutoSizeCompat, so view sizes follow the
 * density given at construction.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DualScreenDTO;

import me.jessyan.autosize.AutoSizeCompat;

import app.recycler.BaseViewHolder;
import app.recycler.RecyclerHolder;

public final class DualScreenGoodsAdapter extends DataListAdapter<DualScreenDTO.GoodsDTO.GoodsInfoDTO> {

    public final float density;

    public DualScreenGoodsAdapter(RecyclerView mRvDiscount, float density) {
        super(mRvDiscount, R.layout.item_picture_second);
        this.density = density;
    }

    @Override
    public void initData(BaseViewHolder holder, int position, DualScreenDTO.GoodsDTO.GoodsInfoDTO item) {
        AutoSizeCompat.autoConvertDensityBaseOnHeight(mContext.getResources(), density);
        holder.setText(R.id.tv_name, item.name);
        // Price and unit are joined with a slash, e.g. 12.50 and box become 12.50/box.
        holder.setText(R.id.tv_price, item.price + "/" + item.unit);
        holder.setText(R.id.tv_quantity, item.qty);
        holder.setText(R.id.tv_amount, item.amt);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        // The density is re-applied on each bind before the holder's views are filled, and
        // initData applies it once more.
        AutoSizeCompat.autoConvertDensityBaseOnHeight(mContext.getResources(), density);
        DualScreenDTO.GoodsDTO.GoodsInfoDTO item = getItem(position);
        fillData(holder.viewHolder, position, item);
    }


}
