/*
 * Receives a click on a given View through onViewClick.
 */
package app.text;

import android.view.View;

public interface ViewListener {
    void onViewClick(View view);
}
