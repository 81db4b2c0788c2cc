/*
 * Binds member coupon cards, picking one of three layouts from each item's type string and
 * returning the layout resource id as the view type. initData first fills the shared title,
 * validity, usage condition and count fields, then switches on the same view type to set the rate,
 * the card name or the amount.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;
import app.util.NumberUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipTicketDetailBean;
import com.garsavel.kpos.v2.view.LrTextView;

public final class VipTicketAdapter extends DataListAdapter<VipTicketDetailBean.DataDTO.ItemsDTO> {
    public VipTicketAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, VipTicketDetailBean.DataDTO.ItemsDTO item) {
        holder.setText(R.id.tv_product_card, item.title);
        holder.setText(R.id.tv_expire_date, item.valid_time_desc);
        holder.setText(R.id.tv_money_use, item.less_customer_desc);
        TextView countView = holder.findTextView(R.id.tv_count);
        // The count badge shows only when num parses above 1, but its text is set either way; e.g.
        // num "3" shows x3, while "1" hides the badge.
        countView.setVisibility(NumberUtils.parseInt(item.num) > 1 ? View.VISIBLE : View.GONE);
        countView.setText("x" + item.num);
        switch (this.getItemViewType(position)) {
            case R.layout.v2_item_card_coupon_discount:
                String rate = item.rate;
                holder.setText(R.id.tv_rate, rate);
                break;
            case R.layout.v2_item_card_coupon_exchange:
                String typeName = item.type_name;
                holder.setText(R.id.tv_card_name, typeName);
                break;
            case R.layout.v2_item_card_coupon_full_reduction:
                LrTextView lrAmount = (LrTextView) holder.getView(R.id.lr_tv_amount);
                lrAmount.refreshTexts("", item.amount);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than "0", "1" or "2" falls back to the full reduction layout; type must
        // be non-null, as a switch on a null string throws.
        String type = mData.get(position).type;
        switch (type) {
            case "0":
                return R.layout.v2_item_card_coupon_discount;
            case "1":
                return R.layout.v2_item_card_coupon_full_reduction;
            case "2":
                return R.layout.v2_item_card_coupon_exchange;
        }
        return R.layout.v2_item_card_coupon_full_reduction;
    }
}
