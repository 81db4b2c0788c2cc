/*
 * Binds one goods line of an order to a fixed-height row on the secondary screen. Each row shows
 * the name with its unit, the price, the quantity and the amount. An original-price block and a
 * discount tag appear only when promote_amt is non-zero. The constructor fixes the row height and
 * design size once, and initData applies them on every bind.
 */
package app.adapter;

import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DualScreenDTO;

import app.recycler.BaseViewHolder;
import app.typing.CommonUtils;
import app.util.NumberUtils;
import me.jessyan.autosize.AutoSizeCompat;

/**
 * 副屏订单商品适配器
 */
public final class DualScreenItemAdapter extends DataListAdapter {
    public final float designDensity;
    public final int rowHeight;

    public DualScreenItemAdapter(RecyclerView rv, float designDensity, float rowHeight) {
        super(rv, R.layout.item_normal_second);
        this.designDensity = designDensity;
        // The float is truncated, not rounded, so 72.9 becomes 72.
        this.rowHeight = (int) rowHeight;
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object object) {
        holder.itemView.getLayoutParams().height = rowHeight;

        // 按高度适配屏幕密度
        AutoSizeCompat.autoConvertDensityBaseOnHeight(mContext.getResources(), designDensity);

        DualScreenDTO.GoodsDTO.GoodsInfoDTO dto = (DualScreenDTO.GoodsDTO.GoodsInfoDTO)object;
        CommonUtils.invokeWithBuilder(new StringBuilder().append(dto.name).append("/"), dto.unit, holder, R.id.tv_name);
        holder.setText(R.id.tv_price, dto.price);
        holder.setText(R.id.tv_quantity, dto.qty);
        holder.setText(R.id.tv_amount, dto.amt);
        // Views are recycled, so both branches set all three promotion views explicitly. Otherwise
        // a row could keep the original price and tag of an earlier promoted item.
        if(NumberUtils.compare(dto.promote_amt, "0") != 0) {
            holder.setVisibility(R.id.tv_org_price, View.VISIBLE);
            holder.setVisibility(R.id.ll_org_amount, View.VISIBLE);
            holder.setText(R.id.tv_org_price, dto.org_price);
            holder.setText(R.id.tv_org_amount, dto.promote_amt);
            holder.setVisibility(R.id.iv_good_discount_tag, View.VISIBLE);

            // setFlags replaces the paint's existing flags, leaving only strike-through and
            // anti-aliasing on this text.
            holder.getTextView(R.id.tv_org_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.setVisibility(R.id.tv_org_price, View.GONE);
            holder.setVisibility(R.id.ll_org_amount, View.GONE);
            holder.setVisibility(R.id.iv_good_discount_tag, View.GONE);
        }

    }

}
