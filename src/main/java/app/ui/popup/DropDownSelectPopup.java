/*
 * Drop-down list of tag items shown under an anchor view. The constructor fills a
 * DropDownTagAdapter from contentView, which createContentView must already have set, and each row
 * click closes the popup before reporting the row index. showAnchored sizes the window from
 * dimension resources and places it below the anchor.
 */
package app.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;

import java.util.List;

import app.adapter.DropDownTagAdapter;
import app.base.BasePopupWindow;

public final class DropDownSelectPopup<T extends SelectTagBean> extends BasePopupWindow {

    public interface DropDownItemListener {
        void onItemSelected(int index);
    }

    public View contentView;
    public final Context context;
    public RecyclerView recyclerView;
    public DropDownTagAdapter<SelectTagBean> adapter;

    public final List<T> items;
    public final DropDownItemListener listener;

    public int itemMargin;

    public DropDownSelectPopup(Context context, List<T> items, DropDownItemListener listener,int layoutMode) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;

        LinearLayout rootView = contentView.findViewById(R.id.ll_root);
        recyclerView = contentView.findViewById(R.id.recycler_view);

        itemMargin = (int) context.getResources().getDimension(R.dimen.R30);
        adapter = new DropDownTagAdapter(recyclerView);
        adapter.layoutMode = layoutMode;
        adapter.setData((List) items);

        recyclerView.setAdapter(adapter);
        adapter.setOnRVItemClickListener((position, itemView, parent) -> {
            dismiss();
            if (this.listener != null) {
                this.listener.onItemSelected(position);
            }
        });
    }


    @Override
    public View createContentView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.pop_drop_down_select, null);
        return contentView;
    }

    public void showAnchored(View view) {
        int itemHeight = (int) context.getResources().getDimension(R.dimen.R80) + (int) context.getResources().getDimension(R.dimen.R20);
        int width = view.getMeasuredWidth() + (int) context.getResources().getDimension(R.dimen.R32);
        // At most four rows are visible and longer lists scroll: 6 items give 4 * itemHeight + 2 *
        // itemMargin, 2 items give 2 * itemHeight + 2 * itemMargin, and an empty list leaves only
        // the two margins.
        int containerHeight = items.size() >= 4 ?
                itemHeight * 4 + itemMargin * 2 :
                items.size() * itemHeight + itemMargin * 2;
        setWidth(width);
        setHeight(containerHeight);
        contentView.measure(0, 0);
        // When already showing, the new size is set but the window is not moved or shown again.
        if (!isShowing()) {
            // A selectedPosition of -1 means nothing is chosen, so the list starts at the top.
            recyclerView.scrollToPosition(adapter.selectedPosition == -1 ? 0 : adapter.selectedPosition);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // x sits R16 left of the anchor's left edge and y at the anchor's bottom edge.
            showAtLocation(view, Gravity.NO_GRAVITY, location[0] - Math.round(view.getContext().getResources().getDimension(R.dimen.R16)), location[1] + view.getMeasuredHeight());
        }
    }

}
