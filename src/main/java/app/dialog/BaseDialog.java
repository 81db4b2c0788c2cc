/*
 * Base for dialogs that share one style, can be cancelled by back press or outside touch, and
 * build in a fixed order: the subclass layout is set first, then the subclass wires its views,
 * with any exception from that step printed instead of thrown.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.garsavel.kpos.R;

public abstract class BaseDialog extends Dialog {
    public final Context context;

    public BaseDialog(Activity context) {
        super(context, R.style.dialog_style);
        this.context = context;
        context.getResources();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView, so initViews must then supply the content itself.
        if (layoutId != 0) setContentView(layoutId);

        try {
            getContext().getResources();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract int getLayoutId();

    public abstract void initViews();

}
