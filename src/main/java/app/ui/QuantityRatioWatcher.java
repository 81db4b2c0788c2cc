package app.ui;

import android.text.Editable;
import android.text.TextUtils;

import app.text.SimpleTextWatcher;
import app.util.NumberUtils;
import com.garsavel.kpos.view.CartItemEditor;

public final class QuantityRatioWatcher extends SimpleTextWatcher {
    public final CartItemEditor holder;

    @Override
    public final void afterTextChanged(Editable editable) {
        CartItemEditor cartItemEditor = holder;
        // The amount view's tag must be a Boolean. While it is true, price becomes amount divided
        // by real quantity. An empty amount or a real quantity of zero or less clears the price.
        if ((Boolean) cartItemEditor.amountView.getTag()) {
            if (!TextUtils.isEmpty(cartItemEditor.amountView.getText().toString()) && NumberUtils.toQtyDouble(cartItemEditor.item.real_qty) > 0.0d) {
                cartItemEditor.priceView.setText(NumberUtils.formatNumber(NumberUtils.toDouble(cartItemEditor.amountView.getText().toString()) / NumberUtils.toQtyDouble(cartItemEditor.item.real_qty)));
                return;
            }
            cartItemEditor.priceView.setText("");
        }
    }

    public QuantityRatioWatcher(CartItemEditor cartItemEditor) {
        this.holder = cartItemEditor;
    }
}
