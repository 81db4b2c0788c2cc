/*
 * Binds exchange goods rows into a RecyclerView list. Each row shows a one-based row number, a
 * code column chosen by codeMode, the name, the price with the configured currency symbol, and the
 * unit. The row whose position equals selectedPosition gets a highlight background, so callers
 * that change that field must rebind the affected rows.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import api.AppConfig;
import app.recycler.BaseViewHolder;
import app.util.NumberUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGoodsBean;
import com.garsavel.kpos.v2.view.LrTextView;

public final class ExchangeGoodsAdapter2 extends DataListAdapter<ExchangeGoodsBean> {

    public int codeMode = 0;// 0 显示 item_code，其他显示 item_no

    public ExchangeGoodsAdapter2(RecyclerView recyclerView, int mode) {
        super(recyclerView, R.layout.adapter_exchange_goods_item);
        codeMode = mode;
    }

    public int selectedPosition = -1; // 默认không chọn gì

    @Override
    public void initData(BaseViewHolder holder, int position, ExchangeGoodsBean item) {
        // row is parsed as a number and shifted by one for display, so a row of "0" shows as 1.
        holder.setText(R.id.tv_no, "" + (NumberUtils.parseInt(item.row) +1));
        holder.setText(R.id.tv_good_code, codeMode == 0? item.item_code : item.item_no);
        holder.setText(R.id.tv_good_name, item.name);
        LrTextView priceView = (LrTextView) holder.getView(R.id.lr_good_price);
        priceView.refreshTexts(AppConfig.currencySymbol, item.price);
        holder.setText(R.id.tv_good_unit, item.unit);

        // Tô nền phần tử đang được chọn
        int bgColor = (selectedPosition == position) ? R.color.bg_select_color: R.color.transparent;
        holder.itemView.setBackgroundResource(bgColor);

    }
}
