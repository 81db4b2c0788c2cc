/*
 * Filters decimal typing in a gift item's quantity field and, when syncQty is set, copies the
 * field's text into the item's qty on every change, so the bean follows what the field shows.
 */
package app.adapter;

import android.widget.EditText;

import app.text.SimpleTextWatcher;
import com.garsavel.kpos.bean.ExchangeGiftItemBean;
import com.garsavel.kpos.utils.AppUtils;

public final class ExchangeQtyWatcher extends SimpleTextWatcher {
    public final EditText editText;
    public final boolean syncQty;
    public final ExchangeGiftItemBean.DataDTO.ItemListDTO dto;

    public ExchangeQtyWatcher(EditText editText, boolean syncQty, ExchangeGiftItemBean.DataDTO.ItemListDTO dto) {
        this.editText = editText;
        this.syncQty = syncQty;
        this.dto = dto;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AppUtils.filterDecimalInput(this.editText, s, 2, 5);
        if (this.syncQty) {
            // Read from the field after the filter call, not from s, so qty takes the field's
            // current text.
            this.dto.qty = this.editText.getText().toString();
        }

    }
}
