/*
 * Forwards a row's long press to the selection callback of one of three adapter types, picked by
 * the kind given at construction.
 */
package app.adapter;

import android.view.View;

import app.recycler.BaseViewHolder;

/**
 * 按kind把长按事件转交给对应适配器处理
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final DataListAdapter adapter;
    public final BaseViewHolder holder;

    public LongClickHandler(DataListAdapter adapter, BaseViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int _kind = kind;
        BaseViewHolder _holder = holder;
        DataListAdapter _this = adapter;
        // Kind 0 expects a ChoosePicAdapter, 1 a MainItemAdapter, and any other value a
        // QuickMenuAdapter; a mismatched adapter throws ClassCastException. Every branch returns
        // true, consuming the long press so no click follows it.
        switch (_kind) {
            case 0: {
                ChoosePicAdapter picAdapter = (ChoosePicAdapter) _this;
                // The long press starts dragging the picture row.
                picAdapter.callback.onItemSelected(_holder.recyclerHolder);
                return true;
            }
            case 1: {
                MainItemAdapter mainItemAdapter = (MainItemAdapter) _this;
                mainItemAdapter.host.onItemSelected(_holder.recyclerHolder);
                return true;
            }
            default: {
                QuickMenuAdapter quickAdapter = (QuickMenuAdapter) _this;
                quickAdapter.menuListener.onItemSelected(_holder.recyclerHolder);
                return true;
            }
        }
    }
}
