/*
 * Shows a member's coupons and gift cards with several row layouts. getItemViewType returns a
 * layout resource id chosen from useType and type, and initData reuses that id to fill only the
 * field of that layout after the common title, validity, threshold text and count. Each row also
 * shows focus as a border background and status as the visibility of a check icon.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.v2.view.LrTextView;
import com.garsavel.kpos.view.SelectRecycleView;

import app.util.NumberUtils;
import app.recycler.BaseViewHolder;

public final class VipCouponAdapter3 extends DataListAdapter<VipPayBean.VipPayCoupons> {

    public VipCouponAdapter3(SelectRecycleView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        VipPayBean.VipPayCoupons couponsRowBean = mData.get(position);
        // useType "3" or "4" means the gift-card layout whatever the type; otherwise type "0" is
        // discount, "1" full reduction, "2" exchange, and any other value falls back to full
        // reduction.
        if (TextUtils.equals("3", couponsRowBean.useType) || TextUtils.equals("4", couponsRowBean.useType)) {
            return R.layout.v2_item_gift_card;
        }
        // type must be non-null here, since a switch on a null String throws NullPointerException.
        switch (couponsRowBean.type) {
            case "0":
                return R.layout.v2_item_card_coupon_discount;
            case "1":
                return R.layout.v2_item_card_coupon_full_reduction;
            case "2":
                return R.layout.v2_item_card_coupon_exchange;
            default:
                return R.layout.v2_item_card_coupon_full_reduction;
        }

    }

    @Override
    public void initData(BaseViewHolder helper, int position, VipPayBean.VipPayCoupons couponsRowBean) {
        ViewGroup rl_card_coupon = (ViewGroup) helper.getView(R.id.rl_card_coupon);
        helper.setText(R.id.tv_product_card, couponsRowBean.title);
        helper.setText(R.id.tv_expire_date, couponsRowBean.valid_time_desc);
        helper.setText(R.id.tv_money_use, couponsRowBean.less_customer_desc);
        TextView tv_count = helper.getTextView(R.id.tv_count);
        // The count badge shows only for num above 1, e.g. "3" shows "x3"; the text is set even
        // when hidden.
        tv_count.setVisibility(NumberUtils.toInt(couponsRowBean.num) > 1 ? View.VISIBLE : View.GONE);
        tv_count.setText("x" + couponsRowBean.num);
        // Recomputed from position so the branch matches the layout chosen for this row.
        int viewType = getItemViewType(position);
        switch (viewType) {

            // Gift cards need nothing beyond the common fields.
            case R.layout.v2_item_gift_card:
                break;
            case R.layout.v2_item_card_coupon_discount:
                helper.setText(R.id.tv_rate, couponsRowBean.rate);
                break;
            case R.layout.v2_item_card_coupon_full_reduction:
                ((LrTextView) helper.getView(R.id.lr_tv_amount)).refreshTexts("", couponsRowBean.amount);
                break;
            case R.layout.v2_item_card_coupon_exchange:
                helper.setText(R.id.tv_card_name, couponsRowBean.type_name);
                break;
        }
        ImageView imageView = (ImageView) helper.getView(R.id.iv_checked);
        // The icon is always marked selected; only its visibility varies, shown when status is
        // true.
        imageView.setSelected(true);
        // isFocus picks the focus border, otherwise the plain background.
        rl_card_coupon.setBackgroundResource(
                !couponsRowBean.isFocus ? R.drawable.v2_bg_r12_15ffffff : R.drawable.v2_stroke_r12_vip_card_focus
        );
        imageView.setVisibility(!couponsRowBean.status ? View.GONE : View.VISIBLE);
    }
}
