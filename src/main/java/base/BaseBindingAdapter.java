package base;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 数据绑定适配器：条目布局即 viewType，子类在 bindSpecialModel 中填充绑定。
 */
public abstract class BaseBindingAdapter<M, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder<B>> {

    public interface OnRVItemClickListener {
        void onRVItemClick(ViewGroup parent, View itemView, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(ViewGroup parent, View childView, int position);
    }

    public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    protected List<M> mData = new ArrayList<>();
    protected final int mDefaultItemLayoutId;
    protected RecyclerView mRecyclerView;
    protected OnRVItemClickListener mOnRVItemClickListener;
    protected OnItemChildClickListener mOnItemChildClickListener;
    /** 条目点击节流时长（毫秒），0 表示不节流 */
    protected long mThrottleFirstTime;
    private long mLastClickTime;

    public BaseBindingAdapter() {
        this(0);
    }

    public BaseBindingAdapter(int defaultItemLayoutId) {
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    /**
     * 默认所有条目使用构造时传入的布局；多布局时子类返回布局 id
     */
    @Override
    public int getItemViewType(int position) {
        return mDefaultItemLayoutId;
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        final BindingViewHolder<B> holder = new BindingViewHolder<>(binding);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnRVItemClickListener != null && position != RecyclerView.NO_POSITION && passThrottle()) {
                mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
            }
        });
        setItemChildListener(new ItemChildListener<>(this, holder), viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        bindSpecialModel(holder.binding, position, getItem(position));
        holder.binding.executePendingBindings();
    }

    protected abstract void bindSpecialModel(B binding, int position, M model);

    /**
     * 子类在此登记需要响应点击的子控件 id
     */
    protected void setItemChildListener(ItemChildListener<B> listener, int viewType) {
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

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
     * 替换全部数据并刷新，null 视为空列表
     */
    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(OnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setThrottleFirstTime(long throttleFirstTime) {
        mThrottleFirstTime = throttleFirstTime;
    }

    boolean passThrottle() {
        long now = SystemClock.elapsedRealtime();
        if (mThrottleFirstTime > 0 && mLastClickTime != 0 && now - mLastClickTime < mThrottleFirstTime) {
            return false;
        }
        mLastClickTime = now;
        return true;
    }
}
