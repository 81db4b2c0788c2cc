/*
 * Selects a contribution group on touch down by calling ContributionListView.selectGroup with the
 * captured group, input and keys.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garsavel.kpos.view.ContributionListView;

public final class ContributionTouchListener implements View.OnTouchListener {
    public final ContributionListView listView;
    public final ViewGroup group;
    public final EditText input;
    public final String keyName;
    public final String keyValue;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // getClass only makes a null listView fail here, before the event is handled.
        listView.getClass();
        // Only ACTION_DOWN selects. Moves and ups are ignored, so one press selects once.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            listView.selectGroup(group, input, keyName, keyValue);
            return true;
        }
        // Returning true for every action consumes the whole gesture. The view's own onTouchEvent,
        // and with it focus and click handling, never runs.
        return true;
    }

    public ContributionTouchListener(ContributionListView listView, ViewGroup group, EditText input, String keyName, String keyValue) {
        this.listView = listView;
        this.group = group;
        this.input = input;
        this.keyName = keyName;
        this.keyValue = keyValue;
    }
}
