package app.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garsavel.kpos.ui.MainActivity;

/**
 * Any touch-down while the list is in select mode resets the right panel's preset view.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent ev) {
        // Requires the adapter's context to be a MainActivity; the cast throws otherwise.
        if (adapter.selectMode) {

            ((MainActivity) adapter.mContext).rightFragment.hideManualFixPic();
            return false;

        } else {

            return false;
        }
    }

    public final MainItemAdapter adapter;

    public GestureListener(MainItemAdapter itemAdapter) {

        this.adapter = itemAdapter;
    }
}
