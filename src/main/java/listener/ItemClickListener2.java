package listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * A tap on a list item: its adapter position, the item view and the list holding it.
 */
public interface ItemClickListener2 {
    void onItemClick(int position, View itemView, ViewGroup parent);
}
