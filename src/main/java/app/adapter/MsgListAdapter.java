/*
 * Binds message list rows from one layout, copying the message id, type, sub-type, content and
 * time fields straight into their text views with no formatting or fallback for empty values.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.MsgListBean;

public final class MsgListAdapter extends DataListAdapter<MsgListBean.DataBean.ListBean> {

    public MsgListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_message_list);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, MsgListBean.DataBean.ListBean data) {

        holder.setText(R.id.tv_msg_order, data.id);
        holder.setText(R.id.tv_msg_type, data.msg_type);
        holder.setText(R.id.tv_msg_sub_type, data.msg_sub_type);
        holder.setText(R.id.tv_msg_sub_content, data.content);
        holder.setText(R.id.tv_msg_time, data.time);

    }
}
