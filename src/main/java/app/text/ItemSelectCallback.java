/*
 * Delivers the RecyclerHolder of the selected item to a listener.
 */
package app.text;

import app.recycler.RecyclerHolder;

public interface ItemSelectCallback {
    void onItemSelected(RecyclerHolder selectedHolder);
}
