/*
 * Centered popup, with outside touches disabled, that shows the receivable and actually received
 * amounts of a gift coupon, each as a localized label, the currency symbol and the amount; the OK
 * button's clicks go to ClickHandler with this popup and code 6.
 */
package app.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.base.BasePopupWindow;
import display.ClickHandler;
import skin.support.content.res.SkinCompatResources;

public final class GiftCouponPopup extends BasePopupWindow {

    public View contentView;
    public static final int NO_OFFSET = 0;
    public TextView receivableText;
    public TextView actualText;

    public GiftCouponPopup(Context context) {
        super(context);
        setOutsideTouchable(false);
    }

    @Override
    public View createContentView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.gift_coupon_popup, null);

        receivableText = contentView.findViewById(R.id.receivable_gift_tv);
        actualText = contentView.findViewById(R.id.actual_gift_tv);
        Button dialogClose = contentView.findViewById(R.id.ok_bt);

        dialogClose.setOnClickListener(new ClickHandler(this,6));

        return contentView;
    }

    /**
     * Labels and contentView come from createContentView, so it must have run. For label text L,
     * symbol "$" and receivable "12.50", the first line reads L followed by "$12.50".
     */
    public void showCoupon(LinearLayout rootView, String receivable, String actual, String currencySymbol) {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background goes through SkinCompatResources so it follows the active skin.
        setBackgroundDrawable(SkinCompatResources.getDrawable(popupContext, R.drawable.bg_strong));

        //可收金額
        receivableText.setText(AppUtils.getStringRes(R.string.label_receivable) + currencySymbol + receivable);
        //实收
        actualText.setText(AppUtils.getStringRes(R.string.label_receipts_received) + currencySymbol + actual);

        contentView.measure(0, 0);
        contentView.getMeasuredHeight();
        // An open popup is closed first so the following showAtLocation opens it again, centered
        // on rootView, with the new text.
        if (isShowing()) {
            dismiss();
        }
        showAtLocation(rootView, Gravity.CENTER, NO_OFFSET, NO_OFFSET);
    }
}
