/*
 * Posts the "update_item_handsel" event message when the view being clicked has the id R.id.ok_bt.
 * Clicks on any other view do nothing. The constructor stores the holder as the Context, along
 * with a layout, a spacing value and an item view.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.log.layout.MiscUtils;
import app.base.AppContextHolder;
import com.garsavel.kpos.R;

public final class HandselClickListener implements View.OnClickListener {
    public Button button;
    public LinearLayout layout;
    public final Context context;
    public final LinearLayout layout2;
    public final int spacing;
    public final View itemView;

    @Override
    public final void onClick(View view) {
        // Only the confirm button's id triggers the event, so the listener can be shared with
        // other views without side effects.
        if (view.getId() == R.id.ok_bt) {
            MiscUtils.postEventMessage("update_item_handsel");
        }
    }

    public HandselClickListener(AppContextHolder appContextHolder, LinearLayout linearLayout, int spacing, View view) {
        this.context = appContextHolder;
        this.layout2 = linearLayout;
        this.spacing = spacing;
        this.itemView = view;
    }
}
