/*
 * Menu popup listing tag items through MultiTypeAdapter3. The constructor needs contentView set by
 * createContentView, pads the list, and closes the popup before reporting a clicked row's index;
 * toggleAt opens the popup exactly over the anchor, or closes it if it is already open.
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

import java.util.ArrayList;
import java.util.List;

import app.adapter.MultiTypeAdapter3;
import app.base.BasePopupWindow;

public final class MenuSelectPopup<T extends SelectTagBean> extends BasePopupWindow {

    public interface MenuItemListener {
        void onItemSelected(int index);
    }

    public View contentView;
    public RecyclerView recyclerView;
    public MultiTypeAdapter3 adapter;

    public final List<T> items;
    public final MenuItemListener listener;

    public MenuSelectPopup(Context context, ArrayList<T> items, MenuItemListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;

        LinearLayout rootView = contentView.findViewById(R.id.ll_root);
        recyclerView = contentView.findViewById(R.id.recycler_view);

        int horizontalPadding = 20;
        int topPadding = 5;
        // setPadding takes raw pixels, so 20 and 5 do not scale with screen density.
        recyclerView.setPadding(horizontalPadding, topPadding, horizontalPadding, topPadding);

        adapter = new MultiTypeAdapter3(recyclerView,4);
        adapter.setData(items);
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
        contentView = layoutInflater.inflate(R.layout.pop_drop_down_menu_select, null);
        return contentView;
    }

    public void toggleAt(View anchor) {
        contentView.measure(0, 0);
        // Size is copied from the anchor's measured size, so the anchor must already be laid out;
        // an unmeasured anchor gives zero width and height.
        setWidth(anchor.getMeasuredWidth());
        setHeight(anchor.getMeasuredHeight());
        int[] location;
        if (isShowing()) {
            dismiss();
        } else {
            location = new int[2];
            anchor.getLocationOnScreen(location);
            // The anchor's on-screen top-left becomes the window's top-left, so the popup covers
            // the anchor.
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
        }
    }

}
