/*
 * After each edit, recomputes the cart item's amount from the typed unit price and the real
 * quantity.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;

import app.text.SimpleTextWatcher;
import app.util.NumberUtils;
import com.garsavel.kpos.view.CartItemEditor;

public final class DiscountTotalWatcher extends SimpleTextWatcher {
    public final CartItemEditor holder;

    @Override
    public final void afterTextChanged(Editable editable) {
        CartItemEditor cartItemEditor = holder;
        // The price view's tag must hold a Boolean, because a null tag fails on unboxing. A false
        // tag or an empty price leaves the amount unchanged.
        if (!(Boolean) cartItemEditor.priceView.getTag() || TextUtils.isEmpty(cartItemEditor.priceView.getText().toString())) {
            return;
        }
        // Amount is price × real quantity. For example, 2.5 and 4 write 10.
        cartItemEditor.amountView.setText(NumberUtils.formatNumber(NumberUtils.toDouble(cartItemEditor.priceView.getText().toString()) * NumberUtils.toQtyDouble(cartItemEditor.item.real_qty)));
    }

    public DiscountTotalWatcher(CartItemEditor cartItemEditor) {
        this.holder = cartItemEditor;
    }
}
