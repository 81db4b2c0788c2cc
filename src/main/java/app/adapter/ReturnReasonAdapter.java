/*
 * Lists return reasons, showing each name and marking a chosen reason through its select flag.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReturnOrderBean;

import app.recycler.BaseViewHolder;

public final class ReturnReasonAdapter extends DataListAdapter<ReturnOrderBean.DataBean.ReasonsBean> {

    public ReturnReasonAdapter(RecyclerView mRvReason) {
        super(mRvReason, R.layout.return_reason_adaper);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, ReturnOrderBean.DataBean.ReasonsBean item) {
        holder.setText(R.id.tv_content, item.name);

        // The flag is set on both the row and the text so each can show its selected state.
        holder.getView(R.id.item_layout).setSelected(item.select);
        holder.getView(R.id.tv_content).setSelected(item.select);
    }

}
