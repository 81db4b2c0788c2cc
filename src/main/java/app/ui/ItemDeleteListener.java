/*
 * Posts the "udpate_item_delete" event message when the view clicked has the id R.id.ok_bt, and
 * ignores every other view. The constructor keeps the holder as the Context, along with a layout,
 * a spacing value and an item view.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.log.layout.MiscUtils;
import app.base.AppContextHolder;
import com.garsavel.kpos.R;

public final class ItemDeleteListener implements View.OnClickListener {
    public LinearLayout button;
    public Button button2;
    public final Context context;
    public final LinearLayout layout;
    public final int spacing;
    public final View itemView;

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.ok_bt) {
            // Subscribers match the event string exactly as it is spelled here, so changing it
            // breaks delivery.
            MiscUtils.postEventMessage("udpate_item_delete");
        }
    }

    public ItemDeleteListener(AppContextHolder appContextHolder, LinearLayout linearLayout, int spacing, View view) {
        this.context = appContextHolder;
        this.layout = linearLayout;
        this.spacing = spacing;
        this.itemView = view;
    }
}
