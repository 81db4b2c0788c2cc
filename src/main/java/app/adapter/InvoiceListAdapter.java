/*
 * Binds invoice-registration order rows in one layout, copying the line number, order id, time and
 * three amounts into text views.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InvoiceOrderListBean;
import com.garsavel.kpos.ui.InvoiceRegistrationActivity;

public final class InvoiceListAdapter extends DataListAdapter<InvoiceOrderListBean.DataDTO.ListDTO> {

    public InvoiceListAdapter(RecyclerView rv) {
        // The cast throws ClassCastException when the RecyclerView's context is any other class,
        // so construction fails at once.
        super(rv);
        // 宿主必须是InvoiceRegistrationActivity
        InvoiceRegistrationActivity context = (InvoiceRegistrationActivity) rv.getContext();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.item_invoice_registration_adapter;
    }

    @Override
    public void initData(BaseViewHolder holder, int position, InvoiceOrderListBean.DataDTO.ListDTO item) {
        // Each setText returns the holder, so the six values are set in one chain, unformatted.
        holder.setText(R.id.tv_line, item.no)
                .setText(R.id.tv_order_id, item.getOrder_id())
                .setText(R.id.tv_time, item.getOper_date())
                .setText(R.id.tv_should_invoiced, item.getSub_amount())
                .setText(R.id.tv_invoiced, item.getInvoiced_amount())
                .setText(R.id.tv_pending_invoice, item.getPending_amount());
    }
}
