/*
 * Shows a text message popup with an OK button whose click is handled by a ClickDispatcher bound
 * to this popup.
 */
package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garsavel.kpos.R;

import app.adapter.ClickDispatcher;
import app.base.BasePopupWindow;

public final class ShiftDayKnotPopup extends BasePopupWindow {
    public TextView messageText;
    public View rootView;

    @Override
    public final View createContentView(Context context) {
        rootView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_shift_day_knot, null);
        // Public and never filled in here, so callers set the message text through this view
        // before showing.
        messageText = (TextView) rootView.findViewById(R.id.tv_text);
        ((TextView) rootView.findViewById(R.id.tv_ok)).setOnClickListener(new ClickDispatcher(this,3));
        return rootView;
    }
    public ShiftDayKnotPopup(Context context) {
        // Touches outside do not close this popup. The tv_ok handler is wired in createContentView.
        super(context);
        //点击其他是否取消popUpWindow
        setOutsideTouchable(false);
    }
}
