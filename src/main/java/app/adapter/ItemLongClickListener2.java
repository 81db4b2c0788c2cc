/*
 * Long-click listener shared by list adapters, with type choosing the adapter class. Type 0 hands
 * the holder's recyclerHolder to a TabsAdapter's long-click callback and type 3 hands it to a
 * QuickMenuAdapter's menu listener; both return true so the long press counts as handled.
 */
package app.adapter;

import android.view.View;

import app.recycler.BaseViewHolder;
import app.recycler.RecyclerHolder;

public final class ItemLongClickListener2 implements View.OnLongClickListener {
    public final DataListAdapter adapter;
    public final BaseViewHolder holder;
    public final int type;

    public ItemLongClickListener2(DataListAdapter dataListAdapter, BaseViewHolder baseViewHolder, int type) {
        this.type = type;
        this.adapter = dataListAdapter;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        BaseViewHolder baseViewHolder = this.holder;
        DataListAdapter dataListAdapter = this.adapter;
        switch (this.type) {
            case 0:
                TabsAdapter tabsAdapter = (TabsAdapter) dataListAdapter;
                tabsAdapter.getClass();
                RecyclerHolder recyclerHolder = baseViewHolder.recyclerHolder;
                // The callback is used without a null check; TabsAdapter installs this listener
                // only when longClickListener is non-null and select mode is off.
                tabsAdapter.longClickListener.onItemSelected(recyclerHolder);
                return true;
            case 3:
                ((QuickMenuAdapter) dataListAdapter).menuListener.onItemSelected(baseViewHolder.recyclerHolder);
                return true;
            default:
                PresetTabAdapter2 presetTabAdapter2 = (PresetTabAdapter2) dataListAdapter;
                presetTabAdapter2.getClass();
                throw new NullPointerException();
        }
    }
}
