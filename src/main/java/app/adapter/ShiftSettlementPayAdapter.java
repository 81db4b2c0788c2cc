/*
 * Binds one payment method of a settlement summary. The row shows the method's name, an optional
 * count and marker icon, and its formatted amount, or a no-data row when stauts is "4".
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KnotSettlementBean;
import com.garsavel.kpos.utils.AppUtils;

import app.recycler.BaseViewHolder;
import app.util.NumberUtils;

/**
 * 日结支付方式适配器
 */
public final class ShiftSettlementPayAdapter extends DataListAdapter {

    public ShiftSettlementPayAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.shift_day_knot_adapter);
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object object) {
        KnotSettlementBean.PaysBean paysBean = (KnotSettlementBean.PaysBean)object;
        // The literal is compared against stauts, so a null stauts takes the normal branch.
        if("4".equals(paysBean.stauts)) {
            holder.setText(R.id.tv_cash, AppUtils.getStringRes(R.string.tip_no_data_available));
            holder.setVisibility(R.id.tv_cash_money, View.GONE);
            // Clearing the compound drawables here and in the other plain branches keeps a
            // recycled row from showing an earlier row's icon.
            holder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0);
        }else {
            holder.setVisibility(R.id.tv_cash_money, View.VISIBLE);
            if(paysBean.getDetail() != null) {
                holder.setText(R.id.tv_cash, TextUtils.isEmpty(paysBean.getDetail().getTotal_qty())
                        ? paysBean.getPay_name()
                        : paysBean.getPay_name() + "(" + paysBean.getDetail().getTotal_qty() + ")");

                // The count suffix set above survives only in this branch; otherwise the text is
                // replaced with the bare pay name, so "Card(3)" becomes "Card".
                if(TextUtils.equals("1", paysBean.is_show_detail)) {
                    holder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.mipmap.ic_gift_notify, 0);
                    holder.getTextView(R.id.tv_cash).setCompoundDrawablePadding((int)mContext.getResources().getDimension(R.dimen.R8));
                }else {
                    holder.setText(R.id.tv_cash, paysBean.getPay_name());
                    holder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0);
                }

            } else {
                holder.setText(R.id.tv_cash, paysBean.getPay_name());
                holder.getTextView(R.id.tv_cash).setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0);
            }

            String payAmount = paysBean.getPay_amt();
            // Null and empty amounts both fall back to "0.00" before formatting.
            holder.setText(R.id.tv_cash_money, NumberUtils.formatAmount(TextUtils.isEmpty(payAmount) ? "0.00" : payAmount));
        }
    }
}
