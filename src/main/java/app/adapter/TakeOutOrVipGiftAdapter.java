/*
 * Binds either takeout replacement goods or member gift coupons. The constructor chooses between
 * them once through viewType, which also picks the item layout. The row at selectedPosition gets
 * the selection background, and a takeout row also shows its replace button there. Clicks on that
 * button or on the coupon check icon go through bindClick.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceBean;
import com.garsavel.kpos.bean.VipGiftCouponInfoBean;

import api.AppConfig;
import app.typing.CommonUtils;
import app.recycler.BaseViewHolder;
import loader.ImageLoader;
import skin.support.content.res.SkinCompatResources;

public final class TakeOutOrVipGiftAdapter extends DataListAdapter {

    public final int viewType;
    /**
     * Gift lists (viewType 1) start with no row highlighted (-1). Any other viewType starts with
     * the first row (0) selected.
     */
    public int selectedPosition = -1;

    public TakeOutOrVipGiftAdapter(RecyclerView allRView, int viewType) {
        super(allRView, viewType == 1 ? R.layout.item_vip_gift_certificate : R.layout.item_take_out_goods_replace_search);
        this.viewType = viewType;
        if (viewType != 1) {
            selectedPosition = 0;
        }
    }

    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {

        // Value 0 binds a takeout row; any other value binds a gift coupon row.
        switch (viewType) {
            case 0:
                TakeOutGoodsReplaceBean takeOutGoodsReplaceBean = (TakeOutGoodsReplaceBean) item;
                holder.setText(R.id.tv_name, takeOutGoodsReplaceBean.item_id + " " + takeOutGoodsReplaceBean.item_name);
                ImageLoader.setPriceText(holder.findView(R.id.tv_price), AppConfig.currencySymbol + takeOutGoodsReplaceBean.price, 0.7f);
                CommonUtils.invokeWithBuilder(new StringBuilder("x"), takeOutGoodsReplaceBean.qty, holder, R.id.tv_qty);
                holder.setBackgroundColor(R.id.item_layout, SkinCompatResources.getColor(mContext, selectedPosition == position ? R.color.bg_select_color : R.color.v2_bg_transparent));
                holder.setVisibility(R.id.tv_replace, selectedPosition == position ? View.VISIBLE : View.GONE);
                holder.bindClick(R.id.tv_replace);
                break;
            default:
                VipGiftCouponInfoBean vipGiftCouponInfoBean = (VipGiftCouponInfoBean) item;
                holder.setText(R.id.tv_row, vipGiftCouponInfoBean.line_id);
                holder.setText(R.id.tv_gift_type, vipGiftCouponInfoBean.type_name);
                holder.setText(R.id.tv_gift_no, vipGiftCouponInfoBean.code);
                CommonUtils.invokeWithBuilder(new StringBuilder().append(AppConfig.currencySymbol), vipGiftCouponInfoBean.amt, holder, R.id.tv_gift_amt);
                holder.setText(R.id.tv_gift_time, vipGiftCouponInfoBean.usable_end_time);
                // The check icon is selected only when is_select is "1".
                holder.findChild(R.id.iv_gift_check).setSelected(TextUtils.equals("1", vipGiftCouponInfoBean.is_select));
                // The currency prefix is empty when amount is empty, so no lone symbol is added.
                CommonUtils.invokeWithBuilder(new StringBuilder().append(!TextUtils.isEmpty(vipGiftCouponInfoBean.amount) ? AppConfig.currencySymbol : ""), vipGiftCouponInfoBean.amount, holder, R.id.tv_gift_deduction);
                holder.setBackgroundColor(R.id.ll_root, SkinCompatResources.getColor(mContext, selectedPosition == position ? R.color.bg_select_color : R.color.v2_bg_transparent));
                holder.bindClick(R.id.iv_gift_check);
                break;
        }


    }
}
