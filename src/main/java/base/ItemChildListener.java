package base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 条目子控件点击登记：addChildClickId 的控件被点击时回调适配器的 OnItemChildClickListener。
 */
public class ItemChildListener<B extends ViewDataBinding> {

    public final BaseBindingAdapter<?, B> adapter;
    public final BaseBindingAdapter.BindingViewHolder<B> holder;

    public ItemChildListener(BaseBindingAdapter<?, B> adapter, BaseBindingAdapter.BindingViewHolder<B> holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void addChildClickId(int viewId) {
        View child = holder.itemView.findViewById(viewId);
        if (child == null) {
            return;
        }
        child.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (adapter.mOnItemChildClickListener != null && position >= 0) {
                adapter.mOnItemChildClickListener.onItemChildClick(adapter.mRecyclerView, v, position);
            }
        });
    }
}
