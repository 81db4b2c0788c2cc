/*
 * Binds one line of a pending order's detail into item_pending_order_item: the name, the price
 * after the currency symbol, the quantity followed by "/unit", and the amount. Each LrTextView
 * takes a left and a right text through refreshTexts.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderDetailBean;
import com.garsavel.kpos.v2.view.LrTextView;

import api.AppConfig;
import app.recycler.BaseViewHolder;

public final class PendingOrderItemAdapter extends DataListAdapter {

    public PendingOrderItemAdapter(RecyclerView allRView) {
        super(allRView, R.layout.item_pending_order_item);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        OrderDetailBean.DataBean.ListBean bean = (OrderDetailBean.DataBean.ListBean) item;

        holder.setText(R.id.tv_good_name, bean.getName());
        LrTextView tvGoodPrice = holder.getView(R.id.lr_tv_good_price);
        tvGoodPrice.refreshTexts(AppConfig.currencySymbol, bean.getPrice());

        LrTextView tvQty = holder.getView(R.id.lr_tv_good_qty);
        tvQty.refreshTexts(bean.getQty(), "/" + bean.getUnit());

        holder.setText(R.id.tv_good_amt, bean.getAmt());

    }
}
