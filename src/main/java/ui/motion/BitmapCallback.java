package ui.motion;

import android.view.View;

/**
 * The layout whose children the key positions place; finds a child view by id.
 */
public interface BitmapCallback {
    View findViewById(int id);
}
