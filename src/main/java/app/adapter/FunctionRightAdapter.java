/*
 * Binds the outer list of function menu groups, where each row shows a group title and hosts a
 * nested grid with its own FunctionItemAdapter over that group's children. checkable and
 * checkEnabled are copied into each nested adapter at bind time, so after changing them the outer
 * rows must be rebound. One spacing decoration, sized from the R20 dimension, is shared by all
 * nested grids.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.compat.UiCallbackAdapter;
import app.recycler.BaseViewHolder;
import app.ui.GridSpacingDecoration;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OperateMenuInfoBean;

import java.util.List;

public final class FunctionRightAdapter extends DataListAdapter<OperateMenuInfoBean> {
    public FunctionRightCallback callback;
    public boolean checkEnabled;
    public boolean checkable;
    public final GridSpacingDecoration itemDecoration;

    public FunctionRightAdapter(RecyclerView rvContent) {
        super(rvContent, R.layout.item_function_right);
        this.itemDecoration = new GridSpacingDecoration(Math.round(this.mContext.getResources().getDimension(R.dimen.R20)));
    }

    @Override
    public void initData(BaseViewHolder holder, int position, OperateMenuInfoBean item) {
        holder.setText(R.id.tv_item_title, item.name);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_function);

        // Removing before adding keeps a recycled grid from stacking the same decoration once per
        // bind.
        recyclerView.removeItemDecoration(this.itemDecoration);
        recyclerView.addItemDecoration(this.itemDecoration);

        if (this.mData != null && !item.children.isEmpty()) {
            List<OperateMenuInfoBean> children = item.children;
            FunctionItemAdapter adapter = new FunctionItemAdapter(recyclerView, position);
            int dataSize = children.size();
            // 最后一组补空位到 24 个
            if (position == getItemCount() - 1 && dataSize < 24) {
                for (int i = 0; i < 24 - dataSize; ++i) {
                    children.add(new OperateMenuInfoBean());
                }
            }

            adapter.updateData(children);
            adapter.callback = new UiCallbackAdapter(this, 7);
            adapter.checkable = checkable;
            adapter.notifyDataSetChanged();
            adapter.checkEnabled = checkEnabled;
            adapter.notifyDataSetChanged();
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(null);
        }
    }

    public interface FunctionRightCallback {
    }
}
