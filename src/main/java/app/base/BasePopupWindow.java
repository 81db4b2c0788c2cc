package app.base;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup whose content view the subclass builds in createContentView, which runs inside this
 * constructor: fields the subclass sets there must not have initializers of their own.
 */
public abstract class BasePopupWindow extends PopupWindow {

    public final Context popupContext;

    public BasePopupWindow(Context context) {
        super(context);
        popupContext = context;
        setContentView(createContentView(context));
    }

    public abstract View createContentView(Context context);
}
