package app.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Finds and fills the views of one list row, caching each view by id. The setters return this
 * so calls can be chained.
 */
public class BaseViewHolder implements View.OnClickListener {

    /**
     * The row's view (also under the names itemView, rootView and contentView).
     */
    public final View convertView;
    public final View itemView;
    public final View rootView;
    public final View contentView;
    /**
     * The RecyclerView holder of the row (also under the names itemHolder and viewHolder).
     */
    public final RecyclerHolder recyclerHolder;
    public final RecyclerHolder itemHolder;
    public final RecyclerHolder viewHolder;
    public final BaseRecyclerAdapter adapter;

    public final android.util.SparseArray<View> views = new android.util.SparseArray<>();

    public BaseViewHolder(RecyclerHolder recyclerHolder, View convertView) {
        this.recyclerHolder = this.itemHolder = this.viewHolder = recyclerHolder;
        this.adapter = recyclerHolder.adapter;
        this.convertView = this.itemView = this.rootView = this.contentView = convertView;
    }

    public final int getAdapterPosition() {
        return recyclerHolder.getAdapterPosition();
    }

    public final int getPosition() {
        return recyclerHolder.getAdapterPosition();
    }

    public final <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public final <T extends View> T findView(int viewId) {
        return getView(viewId);
    }

    public final <T extends View> T findChild(int viewId) {
        return getView(viewId);
    }

    public final TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public final TextView findTextView(int viewId) {
        return getView(viewId);
    }

    public final ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public final ImageView findImageView(int viewId) {
        return getView(viewId);
    }

    public final BaseViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public final BaseViewHolder setTextRes(int viewId, int stringResId) {
        getTextView(viewId).setText(stringResId);
        return this;
    }

    public final BaseViewHolder setTextResource(int viewId, int stringResId) {
        return setTextRes(viewId, stringResId);
    }

    public final BaseViewHolder setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    public final BaseViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public final BaseViewHolder setImageResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }

    public final BaseViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public final BaseViewHolder setBackgroundResource(int viewId, int resId) {
        return setBackgroundRes(viewId, resId);
    }

    public final BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /**
     * Taps on the view then go to the adapter's child click listener with the row's position.
     */
    public final BaseViewHolder setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
        return this;
    }

    public final BaseViewHolder addOnClickListener(int viewId) {
        return setItemChildClickListener(viewId);
    }

    public final BaseViewHolder bindClick(int viewId) {
        return setItemChildClickListener(viewId);
    }

    @Override
    public void onClick(View v) {
        int position = recyclerHolder.getAdapterPosition();
        if (adapter.mOnItemChildClickListener != null && position >= 0) {
            adapter.mOnItemChildClickListener.onItemChildClick(position, v, adapter.mRecyclerView);
        }
    }
}
