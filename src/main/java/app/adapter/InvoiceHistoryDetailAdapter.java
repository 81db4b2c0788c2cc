/*
 * Binds one invoice-history detail row per item, showing the line, the order id and the four
 * amount fields as text. Every position reports the same layout id as its view type, so the switch
 * in initData always takes its single case.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InvoiceHistoryOrderDetailBean;

import app.recycler.BaseViewHolder;

public final class InvoiceHistoryDetailAdapter extends DataListAdapter{

    public InvoiceHistoryDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the layout resource id as the view type lets initData branch on the layout
        // itself.
        return R.layout.item_invoice_history_order_detail_adapter;
    }
    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        switch(getItemViewType(position)){
            case R.layout.item_invoice_history_order_detail_adapter: {
                // Items must be DetailsDTO instances; any other element type throws
                // ClassCastException here.
                InvoiceHistoryOrderDetailBean.DataDTO.DetailsDTO item = (InvoiceHistoryOrderDetailBean.DataDTO.DetailsDTO) data;
                holder.setText(R.id.tv_line,item.line_id);
                holder.setText(R.id.tv_order_id,item.order_id);

                // 应开具金额
                holder.setText(R.id.tv_should_invoiced, item.sub_amount);
                // 已开具金额
                holder.setText(R.id.tv_invoiced, item.invoiced_amount);
                // 待开金额
                holder.setText(R.id.tv_pending_invoice, item.pending_amount);
                // 本次开具金额
                holder.setText(R.id.tv_current_invoice_amt, item.current_amount);
                break;
            }
        }
    }
}
