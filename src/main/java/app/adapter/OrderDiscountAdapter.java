/*
 * Binds the settlement screen's list of order discounts, with a separate allowance layout for the
 * OrderAllowance row when coupon balance is enabled in AppConfig. A label may carry the discount's
 * quick key, and a check icon marks discounts already applied. Allowance rows show adjustment
 * buttons whose clicks go through the holder's child click listener.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import api.AppConfig;
import app.log.layout.TextViewUtils;
import app.typing.CommonUtils;
import app.util.NumberUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderDiscountsBean;
import com.garsavel.kpos.utils.AppUtils;

import app.recycler.BaseViewHolder;

public final class OrderDiscountAdapter extends DataListAdapter {

    /**
     * 1 selects the order allowance layout; any other value selects the shop allowance layout.
     */
    public final int mode;

    public OrderDiscountAdapter(RecyclerView recyclerView, int mode) {
        super(recyclerView, R.layout.item_settle_order_operate);
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout id as the view type, so initData compares against layout ids to know
        // which kind of row it is binding.
        return TextUtils.equals("1", AppConfig.couponBalance)
                && TextUtils.equals(((OrderDiscountsBean) mData.get(position)).discount_no, "OrderAllowance") ? (mode == 1 ? R.layout.item_settle_order_allowance : R.layout.item_settle_shop_order_allowance) : R.layout.item_settle_order_operate;
    }

    @Override
    public void initData(BaseViewHolder helper, int position, Object item) {
        OrderDiscountsBean bean = (OrderDiscountsBean) item;
        // The quick key and a space are prefixed only when the flag holds and discount_amt equals
        // 0, e.g. a key of F3 gives "F3 " before the name; a discount with a non-zero amount shows
        // the name alone.
        CommonUtils.invokeWithBuilder(new StringBuilder().append(AppUtils.isLFlagZeroOrTwo() && NumberUtils.compare(bean.discount_amt, "0") == 0
                ? TextViewUtils.concat(new StringBuilder(), bean.quick_key, " ") : ""), bean.show_discount_name, helper, R.id.tv_order_operate);
        // A non-zero discount amount counts as applied and shows the check icon.
        helper.setVisibility(R.id.iv_order_operate_select, NumberUtils.compare(bean.discount_amt, "0") == 0 ? View.GONE : View.VISIBLE);

        if (getItemViewType(position) == R.layout.item_settle_order_allowance || getItemViewType(position) == R.layout.item_settle_shop_order_allowance) {
            // The fen and jiao fields each show their own pair of views only when non-empty.
            boolean isShow = !TextUtils.isEmpty(bean.discount_amt_fen);
            helper.setVisibility(R.id.view_adjust_points, isShow ? View.VISIBLE : View.GONE);
            helper.setVisibility(R.id.tv_adjust_points, isShow ? View.VISIBLE : View.GONE);
            helper.setVisibility(R.id.view_adjust_change, !TextUtils.isEmpty(bean.discount_amt_jiao) ? View.VISIBLE : View.GONE);
            helper.setVisibility(R.id.tv_adjust_change, !TextUtils.isEmpty(bean.discount_amt_jiao) ? View.VISIBLE : View.GONE);

            if (getItemViewType(position) == R.layout.item_settle_shop_order_allowance) {
                // With both adjustments present, the two buttons share the row at weight 92 each;
                // with only one, both get 198, and the hidden one takes no space in the
                // LinearLayout.
                if (!TextUtils.isEmpty(bean.discount_amt_fen) && !TextUtils.isEmpty(bean.discount_amt_jiao)) {
                    ((LinearLayout.LayoutParams) helper.getView(R.id.tv_adjust_points).getLayoutParams()).weight = 92;
                    ((LinearLayout.LayoutParams) helper.getView(R.id.tv_adjust_change).getLayoutParams()).weight = 92;
                } else {
                    ((LinearLayout.LayoutParams) helper.getView(R.id.tv_adjust_points).getLayoutParams()).weight = 198;
                    ((LinearLayout.LayoutParams) helper.getView(R.id.tv_adjust_change).getLayoutParams()).weight = 198;
                }
            }

            // Registered on every allowance bind so that the screen receives clicks on the
            // adjustment views.
            helper.setItemChildClickListener(R.id.tv_adjust_points);
            helper.setItemChildClickListener(R.id.tv_adjust_change);
            helper.setItemChildClickListener(R.id.view_adjust_change);
        }
    }
}
