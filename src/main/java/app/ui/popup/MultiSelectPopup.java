/*
 * Multi-select drop-down of tag items in a DropDownTagAdapter set to layout mode 2. Row clicks
 * report the index to the listener but leave the popup open, so several rows can be picked in
 * turn, and the clear-all text's clicks go to ClickDispatcher2 with code 5. The constructor reads
 * contentView, so createContentView must have set it first.
 */
package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;

import java.util.List;

import app.adapter.ClickDispatcher2;
import app.adapter.DropDownTagAdapter;
import app.base.BasePopupWindow;

public final class MultiSelectPopup<T extends SelectTagBean> extends BasePopupWindow {

    public interface MultiSelectListener {
        void onItemSelect(int position);

        void onClearSelection();
    }

    public final Context context;
    public View contentView;
    public RecyclerView itemList;
    public DropDownTagAdapter<SelectTagBean> adapter;

    public final List<T> items;
    public final MultiSelectListener listener;

    public MultiSelectPopup(Context context, List<T> items, MultiSelectListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;

        itemList = contentView.findViewById(R.id.recycler_view);
        TextView clearAllText = contentView.findViewById(R.id.tv_clear_all);
        adapter = new DropDownTagAdapter(itemList);
        adapter.layoutMode = 2;
        // The raw cast lets a List<T> feed an adapter typed on SelectTagBean; T extends
        // SelectTagBean, so the elements fit.
        adapter.setData((List) items);
        itemList.setAdapter(adapter);
        // No dismiss here, unlike the single-select drop-down; a null listener just ignores
        // clicks.
        adapter.setOnRVItemClickListener((position, itemView, parent) -> {
            if (this.listener != null) {
                this.listener.onItemSelect(position);
            }
        });
        clearAllText.setOnClickListener(new ClickDispatcher2(this, 5));
    }


    @Override
    public View createContentView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.pop_drop_down_multi_select, null);
        return contentView;
    }

}
