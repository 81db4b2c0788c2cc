/*
 * Lists shortcut function groups, each row holding a nested six-column grid of that group's keys.
 * Binding tags every key with a child layout style: "2" for HotKeyItemOperate and "1" otherwise.
 * It also gives the grid a fresh child adapter whose clicks go to ShortcutItemClickHandler in mode
 * 0.
 */
package app.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;
import app.ui.GridSpacingDecoration;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;

import java.util.Iterator;
import java.util.List;

public final class ShortcutKeyAdapter extends DataListAdapter<ShortcutKeyBean.DataDTO.FunctionsDTO> {
    public final GridSpacingDecoration spacingDecoration;
    public ShortcutKeyListener listener;
    /**
     * Set by ShortcutItemClickHandler to the key last clicked in any group.
     */
    public ShortcutKeyInfoBean selectedKey;

    public ShortcutKeyAdapter(RecyclerView rvShortcut) {
        super(rvShortcut, R.layout.shortcut_key_adapter);
        // One decoration with R20 spacing is shared by every nested grid.
        this.spacingDecoration = new GridSpacingDecoration((int) mContext.getResources().getDimension(R.dimen.R20));
    }

    @Override
    public void initData(BaseViewHolder holder, int position, ShortcutKeyBean.DataDTO.FunctionsDTO item) {
        holder.setText(R.id.key_type_tv, item.getName());

        RecyclerView shortcut_rv = holder.getView(R.id.shortcut_rv);
        shortcut_rv.setLayoutManager(new GridLayoutManager(mContext, 6));
        // The count check keeps a recycled row from stacking a second copy of the decoration.
        if (shortcut_rv.getItemDecorationCount() == 0) {
            shortcut_rv.addItemDecoration(this.spacingDecoration);
        }
        MultiTypeAdapter2 itemAdapter = new MultiTypeAdapter2(shortcut_rv, 0);
        shortcut_rv.setAdapter(itemAdapter);
        List<ShortcutKeyInfoBean> list = item.getChildren();

        if ("OtherOperate".equals(item.getNo())) {
            Iterator<ShortcutKeyInfoBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                ShortcutKeyInfoBean data = iterator.next();
                data.childLayoutStyle = "1";
                if ("Minimize".equals(data.no)) {
                    // iterator.remove deletes Minimize from the group's own children list, so it
                    // stays gone from the data after this bind.
                    iterator.remove();
                }
            }
        } else if (TextUtils.equals("HotKeyItemOperate", item.getNo())) {
            for (ShortcutKeyInfoBean data : item.getChildren()) {
                data.childLayoutStyle = "2";
            }
        } else {
            for (ShortcutKeyInfoBean data : item.getChildren()) {
                data.childLayoutStyle = "1";
            }
        }

        itemAdapter.updateData(list);
        itemAdapter.setOnRVItemClickListener(new ShortcutItemClickHandler(this, itemAdapter, item, 0));
    }

    public interface ShortcutKeyListener {
    }
}
