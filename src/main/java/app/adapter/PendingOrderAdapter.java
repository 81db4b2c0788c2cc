/*
 * Binds pending orders with id plus "#", time, total and a member block that is hidden when the
 * member name is empty. The item's select flag both highlights the row and shows the take-order
 * button, so only selected rows offer it; that button's clicks go to the holder's child-click
 * listener.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderBean;

import app.recycler.BaseViewHolder;

public final class PendingOrderAdapter extends DataListAdapter<OrderBean.DataBean.ListBean> {
    public PendingOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_pending_order);
    }

    @Override
    public void initData(BaseViewHolder helper, int position, OrderBean.DataBean.ListBean info) {
        helper.setText(R.id.tv_order_row, info.getId() + "#");
        helper.setText(R.id.tv_order_time, info.getTime());
        helper.setText(R.id.tv_order_amt, info.getTotal_amount());
        // Visibility is set on every bind so a recycled row does not keep the member block of an
        // earlier order.
        helper.setVisibility(R.id.ll_vip, TextUtils.isEmpty(info.getVip_name()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_vip_phone, info.getVip_name());
        helper.setVisibility(R.id.tk_tv_take_order, info.isSelect() ? View.VISIBLE:View.GONE);
        int color=info.isSelect() ? R.color.bg_select_color : R.color.v2_bg_transparent;
        helper.convertView.setBackgroundResource(color);
        helper.addOnClickListener(R.id.tk_tv_take_order);
    }
}
