package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;
import listener.ItemClickListener2;

/**
 * Adapter whose view types are layout ids: getItemViewType returns the item layout given at
 * construction unless a subclass picks one per row, and each row is filled in fillData.
 */
public abstract class BaseRecyclerAdapter<M> extends RecyclerView.Adapter<RecyclerHolder> {

    public Context mContext;
    public RecyclerView mRecyclerView;
    public int mItemLayoutId;
    public List<M> mData = new ArrayList<>();
    public ItemClickListener2 mOnRVItemClickListener;
    public ItemClickListener mOnItemChildClickListener;

    public BaseRecyclerAdapter(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
    }

    public BaseRecyclerAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this(recyclerView);
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemLayoutId;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerHolder(this, LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        fillData(holder.viewHolder, position, getItem(position));
    }

    public abstract void fillData(BaseViewHolder holder, int position, M model);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    /**
     * Shows the given list (copied); null shows an empty list.
     */
    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the list.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(ItemClickListener2 listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnItemChildClickListener(ItemClickListener listener) {
        mOnItemChildClickListener = listener;
    }
}
