/*
 * Forwards a long press on a tab row to the owning TabClassAdapter's listener, passing the row's
 * RecyclerHolder.
 */
package app.adapter;

import android.view.View;

import app.recycler.BaseViewHolder;
import app.recycler.RecyclerHolder;

public final class TabLongClickListener implements View.OnLongClickListener {

    public final DataListAdapter adapter;
    public final BaseViewHolder holder;

    public TabLongClickListener(DataListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Because of this cast, the adapter passed in has to be a TabClassAdapter; any other type
        // fails with ClassCastException.
        TabClassAdapter tabClassAdapter = (TabClassAdapter) adapter;
        RecyclerHolder holder1 = this.holder.recyclerHolder;
        tabClassAdapter.listener.onItemSelected(holder1);
        // Returning true consumes the long press.
        return true;
    }
}
