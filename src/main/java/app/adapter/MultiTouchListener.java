/*
 * Routes touch events to one of four targets by the type code given at construction; the target
 * must be of the class that code expects, or the cast throws ClassCastException. Code 0 returns
 * the gesture detector's answer, while every other code consumes the event.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.ui.ShareDeviceInfoListActivity;
import com.garsavel.kpos.v2.view.InputBoxView;

//****************************************************************
//指针触摸监听器
//****************************************************************
public final class MultiTouchListener implements View.OnTouchListener
{
    public final int type;
    public final Object target;

    public MultiTouchListener(final Object target, final int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event)
    {
        //按类型分发触摸事件
        switch (type)
        {
            case 0:
                return ((PresetGoodAdapter)target).gestureDetector.onTouchEvent(event);
            case 1:
                final MainRightFragment f = (MainRightFragment)target;
                // Only the press starts a search: it focuses the search box and notifies the main
                // activity.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    f.searchEdit.requestFocus();
                    f.mainActivity.onSearchBoxTouched();
                }
                return true;
            case 2:
                ShareDeviceInfoListActivity.handleInputTouch((ShareDeviceInfoListActivity)target, event);
                return true;
            default:
                // Any code other than 0, 1 or 2 treats the target as an input box and forwards the
                // press to its click listener, if one is set.
                final InputBoxView inputBoxView = (InputBoxView)target;
                if (event.getAction() == MotionEvent.ACTION_DOWN && inputBoxView.editTextClickListener != null)
                {
                    inputBoxView.editTextClickListener.onViewClick(v);
                }
                return true;
        }
    }
}
