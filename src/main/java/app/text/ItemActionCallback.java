/*
 * Callbacks for an item: its view, done, cancel and click events.
 */
package app.text;

import android.view.View;

public interface ItemActionCallback {
    void onItemView(View view);

    void onItemDone();

    void onItemCancel();

    void onItemClick();
}
