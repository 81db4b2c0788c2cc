/*
 * Binds the goods lines of a sale detail: salesperson, line number, code, price, quantity and
 * total. Discount details appear when the original price differs from the selling price, and
 * per-unit and total points rows appear when those values are present. Each optional view is
 * explicitly shown or hidden on every bind, so a recycled row keeps no state from an earlier line.
 */
package app.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderQuerySaleDetailBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.v2.view.LrTextView;

import api.AppConfig;
import app.recycler.BaseViewHolder;
import app.typing.CommonUtils;

/**
 * 销售明细---商品列表
 * 初始化数据
 */
public final class OrderQuerySaleDetailAdapter extends DataListAdapter {
    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        OrderQuerySaleDetailBean.DataDTO.GoodsDTO bean = (OrderQuerySaleDetailBean.DataDTO.GoodsDTO) item;
        // The salesperson view is hidden when the name is null or empty, but its text is still set
        // in both cases.
        if (TextUtils.isEmpty(bean.sales_name)) {
            holder.setVisibility(R.id.tv_good_sale_person, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_good_sale_person, View.VISIBLE);
        }
        holder.setText(R.id.tv_good_sale_person, bean.sales_name);
        holder.setText(R.id.tv_good_line, bean.line_id);
        holder.setText(R.id.tv_good_code, bean.code);
        CommonUtils.invokeWithBuilder(new StringBuilder().append(AppConfig.currencySymbol), bean.price, holder, R.id.tv_good_price);

        //商品原价
        if (!TextUtils.equals(bean.org_price, bean.price)) {
            String itemName;
            // A non-empty good_type shows its tag icon and prefixes the name with five spaces.
            if (!TextUtils.isEmpty(bean.good_type)) {
                holder.setVisibility(R.id.iv_good_discount_tag, View.VISIBLE);
                holder.setImageResource(R.id.iv_good_discount_tag, AppThemeUtils.getTypeIcon(bean.good_type));
                itemName = "     " + bean.item_name;
            } else {
                holder.setVisibility(R.id.iv_good_discount_tag, View.GONE);
                itemName = bean.item_name;
            }
            holder.setText(R.id.tv_good_name, itemName);

            holder.setText(R.id.tv_good_org_price, AppConfig.currencySymbol + bean.org_price);
            // setFlags replaces all paint flags, so anti-aliasing is set again along with the
            // strike-through.
            holder.getTextView(R.id.tv_good_org_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.setText(R.id.tv_good_discount_price, bean.discounts);
            holder.setVisibility(R.id.tv_good_org_price, View.VISIBLE);
            holder.setVisibility(R.id.tv_good_discount_price, View.VISIBLE);
        } else {
            holder.setText(R.id.tv_good_name, bean.item_name);
            holder.setVisibility(R.id.iv_good_discount_tag, View.GONE);
            holder.setVisibility(R.id.tv_good_org_price, View.GONE);
            holder.setVisibility(R.id.tv_good_discount_price, View.GONE);
        }

        //单只积分
        holder.setVisibility(R.id.lr_tv_good_integral, TextUtils.isEmpty(bean.single_exchange_integral) ? View.GONE : View.VISIBLE);
        LrTextView lrGoodIntegral = (LrTextView) holder.getView(R.id.lr_tv_good_integral);
        lrGoodIntegral.refreshTexts(bean.single_exchange_integral, "");

        //合计积分
        holder.setVisibility(R.id.lr_tv_good_total_integral, TextUtils.isEmpty(bean.sum_exchange_integral) ? View.GONE : View.VISIBLE);
        LrTextView lrGoodTotalIntegral = (LrTextView) holder.getView(R.id.lr_tv_good_total_integral);
        lrGoodTotalIntegral.refreshTexts(bean.sum_exchange_integral, "");

        holder.setText(R.id.tv_good_qty, bean.quantity);
        holder.setText(R.id.tv_good_total_price, bean.total_amount);
    }


    public OrderQuerySaleDetailAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_order_query_sale_goods);
    }
}
