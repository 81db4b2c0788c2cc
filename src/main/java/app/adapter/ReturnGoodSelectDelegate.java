/*
 * Binds one takeout goods row offered for a partial refund: the name, the unit price after the
 * configured currency symbol, the quantity and the line total. All of them are shown as the
 * strings the item carries.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeoutRefundPartBean;
import com.garsavel.kpos.v2.view.LrTextView;

import api.AppConfig;
import app.recycler.BaseViewHolder;

public final class ReturnGoodSelectDelegate extends DataListAdapter {

    public ReturnGoodSelectDelegate(@NonNull RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_return_order_good_select);
    }

    @Override
    public final void initData(@NonNull final BaseViewHolder viewHolder, final int position, final Object item) {
        final TakeoutRefundPartBean.DataDTO.CurrDetailsDTO data = (TakeoutRefundPartBean.DataDTO.CurrDetailsDTO) item;
        viewHolder.setText(R.id.tv_good_name, data.name);
        ((LrTextView) viewHolder.getView(R.id.lr_tv_good_price)).refreshTexts(AppConfig.currencySymbol, data.price);
        ((LrTextView) viewHolder.getView(R.id.lr_tv_good_qty)).refreshTexts(data.qty, "");
        viewHolder.setText(R.id.tv_good_amt, data.total_price);
    }

}
