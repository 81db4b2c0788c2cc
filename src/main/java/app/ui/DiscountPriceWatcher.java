/*
 * Recomputes the discounted price label after each text change. It reads the discount field as a
 * percentage of the item's original price.
 */
package app.ui;

import android.text.Editable;

import app.text.SimpleTextWatcher;
import app.util.NumberUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.DiscountInput;

public final class DiscountPriceWatcher extends SimpleTextWatcher {
    public final DiscountInput holder;

    @Override
    public final void afterTextChanged(Editable editable) {
        DiscountInput discountInput = holder;
        String format = AppUtils.getStringRes(R.string.label_discount_price_s);
        double orgPrice = NumberUtils.toDouble(discountInput.item.org_price);
        // The price is discount × org_price / 100. For example, 80 and 25.00 give 20.00, which is
        // money-formatted and inserted into the label resource.
        discountInput.discountPriceView.setText(String.format(format, NumberUtils.formatMoney(NumberUtils.toDouble(discountInput.discountText.getText().toString()) * orgPrice / 100.0d)));
    }

    public DiscountPriceWatcher(DiscountInput discountInput) {
        this.holder = discountInput;
    }
}
