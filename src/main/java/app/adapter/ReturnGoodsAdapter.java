/*
 * Binds the goods of a return order as rows of name, currency-prefixed price, quantity with its
 * unit, and amount.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.v2.view.LrTextView;

import api.AppConfig;
import app.recycler.BaseViewHolder;

public final class ReturnGoodsAdapter extends DataListAdapter<ReturnOrderBean.DataBean.OrderDetailInfoBean.CurrDetailsBean> {

    public ReturnGoodsAdapter(RecyclerView mRvDiscount) {
        super(mRvDiscount, R.layout.item_return_order_good_select);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, ReturnOrderBean.DataBean.OrderDetailInfoBean.CurrDetailsBean item) {
        holder.setText(R.id.tv_good_name, item.name);
        ((LrTextView) holder.getView(R.id.lr_tv_good_price)).refreshTexts(AppConfig.currencySymbol, item.price);
        ((LrTextView) holder.getView(R.id.lr_tv_good_qty)).refreshTexts(item.qty, "/" + item.unit);
        holder.setText(R.id.tv_good_amt, item.amt);
    }

}
