/*
 * Binds the goods lines of an income and expenditure detail into the shared sale-goods row layout,
 * filling line number, name, current price, quantity and total from each detail bean.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.IncomeExpenditureDetailBean;

import app.recycler.BaseViewHolder;

/**
 * 收支明细详情---商品列表
 * 初始化数据
 */
public final class IncomeExpenditureDetailAdapter extends DataListAdapter {

    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        // Each item must be a DetailsBean; any other type fails the cast.
        IncomeExpenditureDetailBean.DataBean.DetailsBean bean = (IncomeExpenditureDetailBean.DataBean.DetailsBean) item;
        holder.setText(R.id.tv_good_line, bean.line_id);
        holder.setText(R.id.tv_good_name, bean.name);
        // This adapter does not fill the layout's code, original-price and discount views, so they
        // are hidden on every bind.
        holder.setVisibility(R.id.tv_good_code, View.GONE);
        //商品现价
        holder.setText(R.id.tv_good_price, bean.price);
        holder.setVisibility(R.id.tv_good_org_price, View.GONE);
        holder.setVisibility(R.id.tv_good_discount_price, View.GONE);
        holder.setText(R.id.tv_good_qty, bean.qty);
        holder.setText(R.id.tv_good_total_price, bean.amount);
    }


    public IncomeExpenditureDetailAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_order_query_sale_goods);
    }
}
