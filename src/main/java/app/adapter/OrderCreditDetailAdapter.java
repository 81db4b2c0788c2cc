/*
 * Binds order-credit detail rows from item_order_credit_detail, copying the line id, sheet number
 * and the sub, received, dibs and current amounts into text views.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderCreditDetailBean;

import app.recycler.BaseViewHolder;

public final class OrderCreditDetailAdapter extends DataListAdapter {
    public OrderCreditDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_order_credit_detail);
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        // The list must hold DetailsBean objects; the raw-typed parent passes Object, so a wrong
        // element type fails at this cast.
        OrderCreditDetailBean.DataBean.DetailsBean d = (OrderCreditDetailBean.DataBean.DetailsBean) data;
        holder.setText(R.id.tv_number, d.line_id);
        holder.setText(R.id.tv_ticket_no, d.sheet_no);
        holder.setText(R.id.tv_sub_amount, d.sub_amount);
        holder.setText(R.id.tv_received, d.received_amount);
        holder.setText(R.id.tv_dibs, d.dibs_amount);
        holder.setText(R.id.tv_cur_received, d.current_amount);
    }
}
