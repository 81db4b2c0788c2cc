/*
 * Binds invoice history orders in the single layout returned by getItemViewType. Rows whose
 * is_light is "1" get the select background, and the customer name is hidden when it is empty.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InvoiceHistoryOrderListBean;
import app.recycler.BaseViewHolder;

import skin.support.content.res.SkinCompatResources;

public final class InvoiceHistoryOrderAdapter extends DataListAdapter {

    public InvoiceHistoryOrderAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView);
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        InvoiceHistoryOrderListBean.DataDTO.ListDTO bean = (InvoiceHistoryOrderListBean.DataDTO.ListDTO) data;
        holder.setText(R.id.tv_line, bean.line_id);
        ViewGroup ll_title = holder.getView(R.id.ll_title);
        // The highlight is read from each bean's is_light flag rather than from adapter state, so
        // the owning screen changes the highlight by updating bean flags.
        ll_title.setBackgroundColor(SkinCompatResources.getColor(mContext, TextUtils.equals("1", bean.is_light) ? R.color.bg_select_color : R.color.v2_bg_transparent));
        holder.setText(R.id.tv_order_id, bean.order_id);
        // Visibility is set in both branches because a reused holder may still hide or show the
        // name from an earlier order.
        if (!TextUtils.isEmpty(bean.customer_name)) {
            holder.setVisibility(R.id.tv_name, View.VISIBLE);
            holder.setText(R.id.tv_name, bean.customer_name);
        } else {
            holder.setVisibility(R.id.tv_name, View.GONE);
        }
        holder.setText(R.id.tv_amt, bean.order_amt);
        holder.setText(R.id.tv_time, bean.oper_date);
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position uses the same layout id.
        return R.layout.item_invoice_history_order_adapter;
    }
}
