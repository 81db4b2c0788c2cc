/*
 * Connects the keypad of the single-item coupon screen to its activity. The backspace callback
 * selects all of the gift number input and then submits the coupon. Key presses restyle the
 * keyboard view for the layout type they report.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.ViewStyleUtils;

import skin.support.content.res.SkinCompatResources;
import app.text.KeypadAdapter;

public final class SingleItemCouponAction extends KeypadAdapter {
    public final SingleItemCouponActivity singleItemCouponActivity;

    /**
     * The onBackspace() override runs the coupon search.
     */
    @Override
    public void onBackspace() {
        ViewStyleUtils.focusAndSelectAll(this.singleItemCouponActivity.giftNumInput);
        this.singleItemCouponActivity.submitCoupon();
    }

    @Override
    public void onKeyPress(int layoutType) {
        // Both sizes are read on every key press. widePadding is used only as the left padding for
        // layout type 2.
        int widePadding = (int)this.singleItemCouponActivity.getResources().getDimension(R.dimen.R245);
        int padding = (int)this.singleItemCouponActivity.getResources().getDimension(R.dimen.R20);
        // Layout type 2 removes the background and widens the left padding. Any other type takes
        // the skin's module background color and the same padding on all four sides.
        if(layoutType == 2) {
            this.singleItemCouponActivity.hkvKeyboard.setBackground(null);
            this.singleItemCouponActivity.hkvKeyboard.setPadding(widePadding, padding, padding, padding);
        }
        else {
            this.singleItemCouponActivity.hkvKeyboard.setBackgroundColor(SkinCompatResources.getColor(this.singleItemCouponActivity.activity, R.color.bg_module));
            this.singleItemCouponActivity.hkvKeyboard.setPadding(padding, padding, padding, padding);
        }
    }

    public SingleItemCouponAction(SingleItemCouponActivity activity) {
        super();
        this.singleItemCouponActivity = activity;
    }
}
