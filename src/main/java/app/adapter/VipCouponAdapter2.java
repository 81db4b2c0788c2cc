/*
 * Binds member coupons by choosing each row's layout from the coupon type and then filling the
 * field that layout adds.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.v2.view.LrTextView;

import app.recycler.BaseViewHolder;

/**
 * 会员优惠券
 */
public final class VipCouponAdapter2 extends DataListAdapter {
    @Override
    public int getItemViewType(int pos) {
        // Type "0" gives the discount layout, "2" the exchange layout, and "1", "3" or any other
        // value the full-reduction layout; a null type throws, as any switch on a null String
        // does.
        VipSearchDetail.VipSearchCoupons bean = (VipSearchDetail.VipSearchCoupons) mData.get(pos);
        switch (bean.type) {
            case "0"://折扣
                return R.layout.v2_item_card_coupon_discount;
            case "2"://兑换
                return R.layout.v2_item_card_coupon_exchange;
            case "1"://满减
            case "3":
            default:
                return R.layout.v2_item_card_coupon_full_reduction;
        }
    }

    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        VipSearchDetail.VipSearchCoupons bean = (VipSearchDetail.VipSearchCoupons) item;
        holder.setText(R.id.tv_product_card, bean.title);
        holder.setText(R.id.tv_expire_date, bean.valid_time_desc);
        holder.setText(R.id.tv_money_use, bean.target_amount_desc);
        // Calls getItemViewType again to pick the extra field, so the position must index mData;
        // title, validity and threshold text are set for every layout before this.
        switch (getItemViewType(position)) {
            case R.layout.v2_item_card_coupon_discount:
                holder.setText(R.id.tv_rate, bean.rate);
                break;
            case R.layout.v2_item_card_coupon_full_reduction:
                LrTextView lr_tv_amount = (LrTextView) holder.getView(R.id.lr_tv_amount);
                // The amount goes in as the second text, with the first left empty.
                lr_tv_amount.refreshTexts("", bean.amount);
                break;
            case R.layout.v2_item_card_coupon_exchange:
                holder.setText(R.id.tv_card_name, bean.type_name);
                break;
        }
    }

    public VipCouponAdapter2(RecyclerView mRecyclerView) {
        super(mRecyclerView);
    }
}
