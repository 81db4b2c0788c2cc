/*
 * Binds member balance history rows in a fixed layout. Each row copies the type, date, branch and
 * the capital, gift, change, sum and account amounts from its bean as text.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.RespVipHistoryBean;
import app.recycler.BaseViewHolder;

public final class VipBalanceHistoryAdapter extends DataListAdapter {

    public VipBalanceHistoryAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_vip_balance_history);
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        RespVipHistoryBean.DataBean.ListBean bean = (RespVipHistoryBean.DataBean.ListBean) data;
        // The number comes from the list position, so position 0 shows 1 and rows renumber when
        // the list changes.
        holder.setText(R.id.tv_no, (position + 1) + "");
        holder.setText(R.id.tv_type, bean.type_name);
        holder.setText(R.id.tv_consume_date, bean.oper_date);
        holder.setText(R.id.tv_branch_name, bean.branch_name);
        holder.setText(R.id.tv_capital_amt, bean.capital_amt);
        holder.setText(R.id.tv_gift_amt, bean.gift_amt);
        holder.setText(R.id.tv_e_change_amt, bean.e_change_amt);
        holder.setText(R.id.tv_sum_amt, bean.sum_amt);
        holder.setText(R.id.tv_account_amt, bean.account_amt);
    }


}
