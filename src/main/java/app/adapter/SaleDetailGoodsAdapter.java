/*
 * Binds the goods rows of a sale detail. When a good's org_price text differs from its price, the
 * row shows the struck-through original price and the discount amount. If good_type is also set, a
 * type icon appears before the name. Otherwise those views are hidden. Per-item and total points
 * appear only when present.
 */
package app.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.AppConfig;
import app.recycler.BaseViewHolder;
import app.typing.CommonUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderSaleDetailBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.v2.view.LrTextView;

public final class SaleDetailGoodsAdapter extends DataListAdapter<OrderSaleDetailBean.DataDTO.GoodsDTO> {

    public SaleDetailGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_order_query_sale_goods);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, OrderSaleDetailBean.DataDTO.GoodsDTO item) {
        // The salesperson line is hidden when sales_name is null or empty.
        holder.setVisibility(R.id.tv_good_sale_person, TextUtils.isEmpty(item.sales_name) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_good_sale_person, item.sales_name)
                .setText(R.id.tv_good_line, item.line_id)
                .setText(R.id.tv_good_code, item.item_code);
        CommonUtils.invokeWithBuilder(new StringBuilder().append(AppConfig.currencySymbol), item.price, holder, R.id.tv_good_price);

        // Prices are compared as strings, so "10.0" and "10.00" count as different and bring up
        // the discount views.
        if (!TextUtils.equals(item.org_price, item.price)) {
            if (!TextUtils.isEmpty(item.good_type)) {
                // The name gets five leading spaces only while the tag icon is shown.
                holder.setVisibility(R.id.iv_good_discount_tag, View.VISIBLE)
                        .setImageResource(R.id.iv_good_discount_tag, AppThemeUtils.getTypeIcon(item.good_type))
                        .setText(R.id.tv_good_name, "     " + item.item_name);
            } else {
                holder.setVisibility(R.id.iv_good_discount_tag, View.GONE)
                        .setText(R.id.tv_good_name, item.item_name);
            }
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing rather
            // than adding to the existing ones.
            holder.setText(R.id.tv_good_org_price, AppConfig.currencySymbol + item.org_price)
                    .getTextView(R.id.tv_good_org_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            holder.setText(R.id.tv_good_discount_price, item.discounts)
                    .setVisibility(R.id.tv_good_org_price, View.VISIBLE)
                    .setVisibility(R.id.tv_good_discount_price, View.VISIBLE);
        } else {
            // Every discount view is hidden here, so a recycled row from a discounted good keeps
            // none of them.
            holder.setText(R.id.tv_good_name, item.item_name)
                    .setVisibility(R.id.iv_good_discount_tag, View.GONE)
                    .setVisibility(R.id.tv_good_org_price, View.GONE)
                    .setVisibility(R.id.tv_good_discount_price, View.GONE);
        }
        // The points views are hidden when empty, yet refreshTexts still runs and writes the
        // current value into them.
        holder.setVisibility(R.id.lr_tv_good_integral, TextUtils.isEmpty(item.single_exchange_integral) ? View.GONE : View.VISIBLE); //单品积分
        LrTextView tv_good_integral = holder.getView(R.id.lr_tv_good_integral);
        tv_good_integral.refreshTexts(item.single_exchange_integral, "");

        holder.setVisibility(R.id.lr_tv_good_total_integral, TextUtils.isEmpty(item.sum_exchange_integral) ? View.GONE : View.VISIBLE);//总积分
        LrTextView tv_good_total_integral = holder.getView(R.id.lr_tv_good_total_integral);
        tv_good_total_integral.refreshTexts(item.sum_exchange_integral, "");
        holder.setText(R.id.tv_good_qty, item.qty)
                .setText(R.id.tv_good_total_price, item.total_amount);
    }
}
