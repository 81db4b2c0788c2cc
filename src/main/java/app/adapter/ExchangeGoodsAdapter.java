/*
 * Lists exchangeable goods with a one-based number, code, name, currency-prefixed price and unit.
 * It highlights the row whose row id equals selectedRow.
 */
package app.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGoodsBean;
import com.garsavel.kpos.v2.view.LrTextView;

import api.AppConfig;
import app.util.NumberUtils;
import app.recycler.BaseViewHolder;

public final class ExchangeGoodsAdapter extends DataListAdapter<ExchangeGoodsBean> {

    /**
     * Compared as text with each item's row. A match gets the selection background, and any other
     * row is set transparent, so a reused view loses an old highlight.
     */
    public String selectedRow;

    public ExchangeGoodsAdapter(RecyclerView rich) {
        super(rich, R.layout.adapter_exchange_goods_in_item);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, ExchangeGoodsBean item) {
        // item.row is shown plus one, so row "0" reads as 1.
        holder.setText(R.id.tv_no, (NumberUtils.toInt(item.row) + 1)+"");
        holder.setText(R.id.tv_good_code, item.item_code);
        holder.setText(R.id.tv_good_name, item.name);
        ((LrTextView) holder.getView(R.id.lr_good_price)).refreshTexts(AppConfig.currencySymbol, item.price);
        holder.setText(R.id.tv_good_unit, item.unit);

         int backGroud =(TextUtils.equals(selectedRow,item.row))? R.color.bg_select_color :R.color.transparent;
         holder.convertView.setBackgroundResource(backGroud);

    }
}
