/*
 * Tip bubble shown above a target view, with a down arrow at the left when type is 0 and centered
 * otherwise. showTip sets background and text, measures the content, closes any open copy, and
 * places the window from the target's screen position.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.kpos.R;

import loader.ImageLoader;
import app.base.BasePopupWindow;

public final class NotifyTipPopup extends BasePopupWindow {

    public View contentView;
    public TextView tipText;
    public View arrowView;

    public NotifyTipPopup(Context context) {
        super(context);
    }

    @Override
    public View createContentView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.pop_notify_tip, null);

        tipText = contentView.findViewById(R.id.tv_notify_tip);
        arrowView = contentView.findViewById(R.id.root_view);

        return contentView;
    }

    public void showTip(int type, View target, String message) {
        arrowView.setBackgroundResource(type == 0 ? R.mipmap.bg_pop_arrow_down : R.mipmap.bg_pop_arrow_down_center);
        tipText.setText(ImageLoader.toText(message));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.measure(0, 0);
        if (isShowing()) {
            dismiss();
        }

        // A finishing Activity gets no new window; the method returns after any earlier copy was
        // already dismissed.
        if (target.getContext() instanceof Activity) {
            if (((Activity) target.getContext()).isFinishing()) {
                return;
            }
        }
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        // y is the target's top minus the popup height minus R5, so the bubble ends just above the
        // target. With a measured width of 200, x is left - 38 for type 0 and left - 90 otherwise,
        // lining the arrow up with the target.
        if (type == 0) {
            showAtLocation(target, Gravity.NO_GRAVITY, location[0] - contentView.getMeasuredWidth() / 5 + 2, location[1] - contentView.getMeasuredHeight() - Math.round(target.getContext().getResources().getDimension(R.dimen.R5)));
        } else {
            showAtLocation(target, Gravity.NO_GRAVITY, location[0] - contentView.getMeasuredWidth() / 2 + 10, location[1] - contentView.getMeasuredHeight() - Math.round(target.getContext().getResources().getDimension(R.dimen.R5)));
        }
    }
}
