/*
 * Binds a member's consumption history rows, each from one list bean: type, date, item number,
 * code, name, quantity, price and amount.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.RespVipHistoryBean;

import app.recycler.BaseViewHolder;

/**
 * 会员查询-->消费记录-->商品记录
 */
public final class VipConsumeHistoryAdapter extends DataListAdapter {
    public VipConsumeHistoryAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_vip_consume_history);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        RespVipHistoryBean.DataBean.ListBean listBean = (RespVipHistoryBean.DataBean.ListBean) item;
        // The row number comes from the position, not the bean, so position 0 shows "1" and
        // numbers follow the current list order.
        holder.setText(R.id.tv_no,""+(position+1));
        holder.setText(R.id.tv_type, listBean.type_name);
        holder.setText(R.id.tv_consume_date, listBean.cash_date);
        holder.setText(R.id.tv_item_no, listBean.item_no);
        holder.setText(R.id.tv_code, listBean.code);
        holder.setText(R.id.tv_item_name, listBean.item_name);
        holder.setText(R.id.tv_qty, listBean.qty);
        holder.setText(R.id.tv_price, listBean.price);
        holder.setText(R.id.tv_amt, listBean.amt);
    }
}
