package app.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.garsavel.kpos.ui.ShopCartActivity;

public final class ShopCartGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PresetGoodAdapter adapter;

    public ShopCartGestureListener(PresetGoodAdapter adapter) {
        this.adapter = adapter;
    }

    // In AI mode a touch resets the preset view of the hosting shop cart
    @Override
    public boolean onDown(MotionEvent event) {
        PresetGoodAdapter adapter = this.adapter;
        // In AI mode the adapter must be hosted by a ShopCartActivity, since its context is cast
        // to it.
        if (adapter.aiMode) {
            ((ShopCartActivity) adapter.mContext).resetPresetView();
        }
        // Returning false leaves the down event unconsumed, so this listener observes touches
        // without claiming them.
        return false;
    }
}
