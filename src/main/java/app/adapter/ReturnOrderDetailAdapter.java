/*
 * Binds lines of a return-order bill: name, price with the currency symbol, quantity with "/unit",
 * and amount. Status "2" shows the return tag and clears the selected state of the four text
 * views; any other status hides the tag and sets them selected.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.v2.view.LrTextView;

import api.AppConfig;
import app.recycler.BaseViewHolder;

public final class ReturnOrderDetailAdapter extends DataListAdapter<ReturnOrderBean.DataBean.OrderBillBean.DetailsBean> {
    public ReturnOrderDetailAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_return_order_detail);
    }

    @Override
    public void initData(BaseViewHolder helper, int position, ReturnOrderBean.DataBean.OrderBillBean.DetailsBean item) {
        helper.setText(R.id.tv_good_name, item.name);
        ((LrTextView) helper.getView(R.id.lr_tv_good_price))
                .refreshTexts(AppConfig.currencySymbol, item.price);
        ((LrTextView) helper.getView(R.id.lr_tv_good_qty)).getLeftTextView().setIncludeFontPadding(false);
        ((LrTextView) helper.getView(R.id.lr_tv_good_qty))
                .refreshTexts(item.qty, "/" + item.unit);
        helper.setText(R.id.tv_good_amt, item.amt);
        // TextUtils.equals accepts a null status, which counts as not "2".
        helper.setVisibility(R.id.tv_good_return_tag, TextUtils.equals("2", item.status) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_good_name).setSelected(!TextUtils.equals("2", item.status));
        helper.getView(R.id.lr_tv_good_price).setSelected(!TextUtils.equals("2", item.status));
        helper.getView(R.id.lr_tv_good_qty).setSelected(!TextUtils.equals("2", item.status));
        helper.getView(R.id.tv_good_amt).setSelected(!TextUtils.equals("2", item.status));
    }
}
