/*
 * Long-click listener that hands its stored tab bean, position and holder to the preset goods
 * adapter's showTagPopup and returns true so the long press counts as handled. The position is
 * fixed when the listener is created, not read at click time.
 */
package app.adapter;

import android.view.View;

import app.recycler.BaseViewHolder;
import com.garsavel.kpos.bean.TabsItemBean;

public final class TabLongClickListener2 implements View.OnLongClickListener {
    public final PresetGoodAdapter adapter;
    public final TabsItemBean tabItem;
    public final int position;
    public final BaseViewHolder holder;

    public TabLongClickListener2(PresetGoodAdapter adapter, TabsItemBean tabItem, int position, BaseViewHolder holder) {
        this.adapter = adapter;
        this.tabItem = tabItem;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View it) {
        this.adapter.showTagPopup(this.tabItem, this.position, this.holder);
        return true;
    }
}
