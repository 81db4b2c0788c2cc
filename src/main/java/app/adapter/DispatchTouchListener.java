/*
 * Routes a view's touch events to one of three handlers, picked by a kind code fixed at
 * construction.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.garsavel.kpos.ui.AddPresetItemActivity;
import com.garsavel.kpos.ui.TakeoutOrderListActivity;

public class DispatchTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public DispatchTouchListener( Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Kind 0 returns the gesture detector's result. Kind 1 returns false so the view still
        // handles the touch. Kind 2 and any unknown kind consume the touch. Each cast fails if
        // target has a different type.
        switch (kind) {
            case 0:
                return ((MainItemAdapter) target).gestureDetector.onTouchEvent(event);
            case 1:
                AddPresetItemActivity.showKeyboardIfHidden((AddPresetItemActivity) target);
                return false;
            case 2:
            default:
                TakeoutOrderListActivity.handleListTouch((TakeoutOrderListActivity) target);
                return true;
        }
    }
}
