/*
 * Generic list adapter base that keeps its items in the inherited mData list and passes each bound
 * row to a subclass's initData, skipping binding while the list is empty. Callers replace the
 * contents through updateData, which also redraws the whole RecyclerView.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.recycler.BaseRecyclerAdapter;
import app.recycler.BaseViewHolder;

public abstract class DataListAdapter<M> extends BaseRecyclerAdapter<M> {

    public DataListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public DataListAdapter(RecyclerView recyclerView,int layoutId) {
        super(recyclerView,layoutId);
    }

    @Override
    public void fillData(BaseViewHolder holder, int position, M data) {
        if (mData.size() > 0) {
            initData(holder, position, data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public M getItem(int position) {
        if(mData.size() != 0)
            return mData.get(position);
        return null;
    }
    /**
     * A null argument empties the current list instead of storing null, so getItemCount and
     * getItem keep working on a real list afterwards.
     */
    public void updateData(List<M> data){
        if(data!=null) mData = data;
        else mData.clear();
        notifyDataSetChanged();
    }
    public abstract void initData(BaseViewHolder holder,int position,M data);

}
