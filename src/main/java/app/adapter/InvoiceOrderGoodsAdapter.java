/*
 * Binds the goods of an invoice order and shows discount details only when a line's original price
 * differs from its selling price. In that case a type tag, the struck-through original price and
 * the discount amount appear. Otherwise all three are hidden, so a recycled row keeps none of
 * them.
 */
package app.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InvoiceOrderGoodsDetailBean;
import com.garsavel.kpos.utils.AppThemeUtils;

import api.AppConfig;
import app.recycler.BaseViewHolder;
import app.typing.CommonUtils;

/**
 * 开票--订单列表
 * 初始化数据
 */
public final class InvoiceOrderGoodsAdapter extends DataListAdapter {
    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        InvoiceOrderGoodsDetailBean.DataDTO.GoodsDTO bean = (InvoiceOrderGoodsDetailBean.DataDTO.GoodsDTO) item;
        holder.setText(R.id.tv_good_line, bean.line_id);
        holder.setText(R.id.tv_good_code, bean.code);
        CommonUtils.invokeWithBuilder(new StringBuilder().append(AppConfig.currencySymbol), bean.price, holder, R.id.tv_good_price);
        holder.setText(R.id.tv_good_total_price, bean.amt);

        //商品原价
        if (!TextUtils.equals(bean.org_price, bean.price)) {
            String itemName;
            // With a non-empty good_type the tag icon comes from that type and the name is
            // prefixed with five spaces; an empty or null type hides the tag and shows the plain
            // name.
            if (!TextUtils.isEmpty(bean.good_type)) {
                holder.setVisibility(R.id.iv_good_discount_tag, View.VISIBLE);
                holder.setImageResource(R.id.iv_good_discount_tag, AppThemeUtils.getTypeIcon(bean.good_type));
                itemName = "     " + bean.name;
            } else {
                holder.setVisibility(R.id.iv_good_discount_tag, View.GONE);
                itemName = bean.name;
            }
            holder.setText(R.id.tv_good_name, itemName);

            holder.setText(R.id.tv_good_org_price, AppConfig.currencySymbol + bean.org_price);
            // Paint.setFlags replaces the whole flag set, so anti-aliasing is passed again
            // alongside the strike-through.
            holder.getTextView(R.id.tv_good_org_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.setVisibility(R.id.tv_good_org_price, View.VISIBLE);

            //商品折扣金额
            CommonUtils.invokeWithBuilder(new StringBuilder().append(AppConfig.currencySymbol), bean.discounts, holder, R.id.tv_good_discount_price);
            holder.setVisibility(R.id.tv_good_discount_price, View.VISIBLE);
        } else {
            holder.setText(R.id.tv_good_name, bean.name);
            holder.setVisibility(R.id.iv_good_discount_tag, View.GONE);
            holder.setVisibility(R.id.tv_good_org_price, View.GONE);
            holder.setVisibility(R.id.tv_good_discount_price, View.GONE);
        }
        holder.setText(R.id.tv_good_qty, bean.qty);
    }


    public InvoiceOrderGoodsAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_invoice_order_goods);
    }
}
