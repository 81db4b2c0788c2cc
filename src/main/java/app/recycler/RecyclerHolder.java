package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView holder of a BaseRecyclerAdapter row. A tap on the row goes to the adapter's
 * item click listener; the views of the row are reached through viewHolder.
 */
public class RecyclerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final BaseRecyclerAdapter adapter;
    public final BaseViewHolder viewHolder;

    public RecyclerHolder(BaseRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        viewHolder = new BaseViewHolder(this, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (adapter.mOnRVItemClickListener != null && position != RecyclerView.NO_POSITION) {
            adapter.mOnRVItemClickListener.onItemClick(position, v, adapter.mRecyclerView);
        }
    }
}
