/*
 * Binds top-item rows in one layout, copying each item's line id, name and barcode into text views
 * unchanged.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.RespTopItemBean;

public final class TopItemAdapter extends DataListAdapter<RespTopItemBean.TopItem> {

    public TopItemAdapter(RecyclerView rv) {
        super(rv, R.layout.item_vip_goods);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, RespTopItemBean.TopItem item) {
        holder.setText(R.id.tv_no, item.line_id)
                .setText(R.id.tv_name, item.item_name)
                .setText(R.id.tv_code, item.barcode);
    }
}
