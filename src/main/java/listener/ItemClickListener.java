package listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * A tap on a child view of a list item: the item's adapter position, the child view and the list
 * holding it.
 */
public interface ItemClickListener {
    void onItemChildClick(int position, View childView, ViewGroup parent);
}
