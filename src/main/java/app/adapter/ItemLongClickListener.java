/*
 * Forwards a long press on a MainItemAdapter row to MainItemAdapter.showActionDialog, passing the
 * item, position and holder captured at bind time. It returns true so the press is consumed.
 */
package app.adapter;

import android.view.View;

import app.recycler.BaseViewHolder;

import com.garsavel.kpos.bean.TabsItemBean;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MainItemAdapter owner;
    public final TabsItemBean item;
    public final int position;
    public final BaseViewHolder holder;

    public ItemLongClickListener(MainItemAdapter owner, TabsItemBean item, int position, BaseViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        MainItemAdapter.showActionDialog(owner, item, position, holder);
        return true;
    }
}
