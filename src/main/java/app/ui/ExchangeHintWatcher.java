/*
 * Updates the credits-exchange input after each edit. The hint shows only while the field is
 * empty, and then the view recomputes its exchange state.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;

import app.text.SimpleTextWatcher;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.CreditsExchangeInput;

public final class ExchangeHintWatcher extends SimpleTextWatcher {
    public final CreditsExchangeInput holder;

    @Override
    public final void afterTextChanged(Editable editable) {
        CreditsExchangeInput creditsExchangeInput = holder;
        // Clearing the hint on non-empty text keeps it from appearing beside typed input. The
        // refresh runs after the hint update on every change, including to empty.
        creditsExchangeInput.inputView.setHint(TextUtils.isEmpty(editable) ? AppUtils.getStringRes(R.string.tip_input_exchange_num) : "");
        creditsExchangeInput.refreshExchangeState();
    }

    public ExchangeHintWatcher(CreditsExchangeInput creditsExchangeInput) {
        this.holder = creditsExchangeInput;
    }
}
