/*
 * Binds each payment-method detail of an account pay summary into one list row, showing its name,
 * amount and quantity exactly as the bean strings hold them.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AccountPayInfoBean;

import app.recycler.BaseViewHolder;

public class ContributionWayAdapter extends DataListAdapter<AccountPayInfoBean.DataBean.DetailBean> {
    public ContributionWayAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_contribution_way1);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, AccountPayInfoBean.DataBean.DetailBean data) {

        // Nothing is formatted or null-checked here; amt and qty are shown as they are.
        holder.setText(R.id.tv_way_name, data.name);
        holder.setText(R.id.tv_contribution_money, data.amt);
        holder.setText(R.id.tv_contribution_ticket, data.qty);
    }
}
