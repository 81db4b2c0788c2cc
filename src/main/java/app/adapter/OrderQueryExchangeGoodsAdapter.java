/*
 * Binds goods rows for the order query exchange detail: line, name, code, price, quantity and
 * total, plus a struck-through original price shown only when its text differs from the current
 * price.
 */
package app.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderQueryExchangeDetailBean;

import api.AppConfig;

import app.recycler.BaseViewHolder;

/**
 * 订单明细列明表适配器
 */
public final class OrderQueryExchangeGoodsAdapter extends DataListAdapter {

    public OrderQueryExchangeGoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_order_query_exchange_goods);
    }

    @Override
    public final void initData(BaseViewHolder helper, int position, Object data) {
        OrderQueryExchangeDetailBean.DataDTO.DetailsDTO eb = (OrderQueryExchangeDetailBean.DataDTO.DetailsDTO) data;
        // 行号
        helper.setText(R.id.tv_good_line, eb.line_id);
        // 商品名称
        helper.setText(R.id.tv_good_name, eb.item_name_ext);
        // 商品编码
        helper.setText(R.id.tv_good_code, eb.item_code);
        // 现&会员价
        helper.setText(R.id.tv_good_price, eb.price);
        // 原价
        if(!TextUtils.equals(eb.org_price,eb.price)){
            // The test compares strings, so two null prices count as equal and hide the original
            // price, while "10" against "10.00" counts as different and shows it with the currency
            // symbol in front.
            helper.setText(R.id.tv_good_org_price, AppConfig.currencySymbol + eb.org_price);
            // setFlags replaces all paint flags, so anti-aliasing has to be set again together
            // with strike-through.
            helper.getTextView(R.id.tv_good_org_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.setVisibility(R.id.tv_good_org_price, View.VISIBLE);
            helper.setVisibility(R.id.tv_good_discount_price, View.VISIBLE );
        }else{
            // A recycled holder may still be VISIBLE from an earlier row, so the hidden case is
            // set explicitly.
            helper.setVisibility(R.id.tv_good_org_price, View.GONE);
        }
        // 折扣/立减
        helper.setVisibility(R.id.tv_good_discount_price, View.GONE);
        // 数量
        helper.setText(R.id.tv_good_qty, eb.qty);
        // 合计
        helper.setText(R.id.tv_good_total_price, eb.amt);

    }

}
