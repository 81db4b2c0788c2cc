/*
 * Binds one payment line of a shift handover summary to each row. A row shows the payment name, a
 * total quantity in parentheses when the detail provides one, a formatted amount and a detail
 * icon. A bean whose stauts is "4" instead shows the no-data text and hides the amount and the
 * icon.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KnotSettlementBean;
import app.util.NumberUtils;
import com.garsavel.kpos.utils.AppUtils;
import app.recycler.BaseViewHolder;

/**
 * 交班列表
 */
public final class KnotSettlementAdapter extends DataListAdapter {

    public KnotSettlementAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.shift_day_knot_single_adapter);
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        KnotSettlementBean.PaysBean bean = (KnotSettlementBean.PaysBean) data;
        // The "4" branch never sets the amount text, so it relies on hiding that view. The other
        // branch must make it visible again for reused holders.
        if ("4".equals(bean.stauts)) {
            holder.setText(R.id.tv_cash, AppUtils.getStringRes(R.string.tip_no_data_available));
            holder.setVisibility(R.id.tv_cash_money, View.GONE);
            holder.setVisibility(R.id.iv_detail, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_cash_money, View.VISIBLE);
            View ivDetail = holder.getView(R.id.iv_detail);
            // The icon is hidden first and shown only when a detail exists and is_show_detail is
            // "1". Every other path leaves it hidden.
            ivDetail.setVisibility(View.GONE);
            if (bean.getDetail() != null) {
                // For example, pay name "Cash" with total_qty "3" shows "Cash(3)". An empty
                // quantity shows just "Cash".
                holder.setText(R.id.tv_cash, TextUtils.isEmpty(bean.getDetail().getTotal_qty()) ? bean.getPay_name() : bean.getPay_name() + "(" + bean.getDetail().getTotal_qty() + ")");
                if (TextUtils.equals("1", bean.is_show_detail)) {
                    ivDetail.setVisibility(View.VISIBLE);
                }
            } else {
                holder.setText(R.id.tv_cash, bean.getPay_name());
            }
            String pay_amt = bean.getPay_amt();
            // An empty or null amount is formatted as "0.00" rather than passed through as is.
            holder.setText(R.id.tv_cash_money, NumberUtils.formatAmount(TextUtils.isEmpty(pay_amt) ? "0.00" : pay_amt));
        }
    }

}
