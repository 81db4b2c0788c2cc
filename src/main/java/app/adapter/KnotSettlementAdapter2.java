/*
 * Binds shift-settlement payment rows, where each item's stauts code picks the row kind: "2" a
 * page-turn bar, "3" a blank spacer, "4" a no-data notice, and anything else a payment line with
 * name and formatted amount. Page-turn rows read currentPage and pageTotal, which callers must set
 * before rebinding, to enable the arrow buttons. Payment lines with is_show_detail "1" get a
 * quantity suffix, the gift-notify icon and a row click listener. Other payment lines and "3"/"4"
 * rows have their row click listener cleared.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.utils.AppResUtils;

import app.util.NumberUtils;
import app.recycler.BaseViewHolder;

public class KnotSettlementAdapter2 extends DataListAdapter<KnotSettlementBean.PaysBean> {
    public PageTurnListener pageListener;
    /**
     * 1-based page shown in the page-turn row; with the default 0, both arrows stay disabled.
     */
    public int currentPage = 0;
    public int pageTotal = 0;
    public KnotSettlementAdapter2(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.shift_day_knot_adapter);
    }

    @Override
    public int getItemViewType(int position) {
        // The returned view type is a layout resource id, so page-turn items use
        // item_vip_page_turn and all others use shift_day_knot_adapter.
        KnotSettlementBean.PaysBean item = getItem(position);

        if ("2".equals(item.stauts)) {
            return R.layout.item_vip_page_turn;
        }
        return R.layout.shift_day_knot_adapter;
    }



    @Override
    public void initData(BaseViewHolder holder, int position, KnotSettlementBean.PaysBean item) {
        if ("2".equals(item.stauts)) {
            holder.setText(R.id.tv_current_page, currentPage + "");
            holder.setText(R.id.tv_page_total, pageTotal + "");
            View iv_left = holder.getView(R.id.iv_left_click);
            View iv_right = holder.getView(R.id.iv_right_click);
            // Arrows are disabled first, then re-enabled by range: left when 1 < currentPage <=
            // pageTotal, right when 1 <= currentPage < pageTotal; e.g. page 1 of 3 enables only
            // right, page 3 of 3 only left.
            iv_left.setEnabled(false);
            iv_right.setEnabled(false);
            if (currentPage > 1 && currentPage <= pageTotal) {
                iv_left.setEnabled(true);
            }
            if (currentPage >= 1 && currentPage < pageTotal) {
                iv_right.setEnabled(true);
            }
            holder.getView(R.id.iv_left_click).setOnClickListener(new PayClickListener(this, position, item, 0));
            holder.getView(R.id.iv_right_click).setOnClickListener(new MultiClickListener(this, position, item, 0));

        } else {
            // A recycled row may still carry the icon or click listener of a detail item, so both
            // are cleared before any branch.
            holder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.getView(R.id.item_layout).setOnClickListener(null);
            if ("3".equals(item.stauts)) {
                holder.setBackgroundRes(R.id.item_layout, 0);
                holder.setText(R.id.tv_cash, "");
                holder.setText(R.id.tv_cash_money, "");
            } else if ("4".equals(item.stauts)) {

                holder.setBackgroundRes(R.id.item_layout, R.drawable.stroke_r4_border_line2_20);

                holder.setText(R.id.tv_cash, AppResUtils.getStringRes(R.string.tip_no_data_available));
                holder.setVisibility(R.id.tv_cash_money, View.GONE);
            } else {
                // Restores the amount view that a "4" row may have hidden on this recycled holder.
                holder.setVisibility(R.id.tv_cash_money, View.VISIBLE);
                holder.setBackgroundRes(R.id.item_layout, R.drawable.stroke_r4_border_line2_20);//灰色底
                if (TextUtils.equals("1", item.is_show_detail)) {
                    KnotSettlementBean.PaysBean.DetailBean detail = item.getDetail();
                    // The quantity suffix appears only when detail exists and has a non-empty
                    // total, e.g. name "Card" with total "3" shows "Card(3)".
                    String quantity = (detail != null ? detail.getTotal_qty() : "");
                    if (detail != null && !TextUtils.isEmpty(quantity)) {
                        holder.setText(R.id.tv_cash, item.getPay_name() + "(" + quantity + ")");
                    } else {
                        holder.setText(R.id.tv_cash, item.getPay_name());
                    }

                    holder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.mipmap.ic_gift_notify, 0);
                    holder.getTextView(R.id.tv_cash).setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.R8));

                } else {
                    holder.setText(R.id.tv_cash, item.getPay_name());
                    holder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                }
                String pay_amt = item.getPay_amt();
                String amount = "0.00";
                // An empty amount falls back to "0.00" before formatting.
                amount = TextUtils.isEmpty(pay_amt) ? amount : pay_amt;
                holder.setText(R.id.tv_cash_money, NumberUtils.formatAmount(amount));

                if (!TextUtils.equals("1", item.is_show_detail)) {//不是礼品卡
                    return;
                }

                holder.getView(R.id.item_layout).setOnClickListener(
                        new TypedClickListener(this, position, item, 0));
            }
        }
    }

    public static interface PageTurnListener {
    }

}
