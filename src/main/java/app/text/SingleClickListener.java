/*
 * Receives a click on a View through one onSingleClick method.
 */
package app.text;

import android.view.View;

public interface SingleClickListener {
    void onSingleClick(View view);
}
