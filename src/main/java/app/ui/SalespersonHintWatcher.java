/*
 * Resets the salesperson input's look after every text change. It applies the accent text colour,
 * shows the prompt hint only while the field is empty, and clears the companion hint line.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;

import app.text.SimpleTextWatcher;
import app.base.AppContextHolder;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.SalesAssistantSelector;
import skin.support.content.res.SkinCompatResources;

public final class SalespersonHintWatcher extends SimpleTextWatcher {
    public final SalesAssistantSelector holder;

    @Override
    public final void afterTextChanged(Editable editable) {
        SalesAssistantSelector salesAssistantSelector = holder;
        // The colour is resolved through SkinCompatResources, so it follows the current skin
        // rather than the base resources.
        salesAssistantSelector.numberText.setTextColor(SkinCompatResources.getColor(AppContextHolder.appContext, R.color.text_universal_ed7c32));
        // An empty hint hides the prompt once text is present.
        salesAssistantSelector.numberText.setHint(TextUtils.isEmpty(editable) ? AppUtils.getStringRes(R.string.tip_input_or_select_salesperson) : "");
        // Clearing the hint view drops any earlier message as soon as the user edits.
        salesAssistantSelector.hintView.setText("");
    }

    public SalespersonHintWatcher(SalesAssistantSelector salesAssistantSelector) {
        this.holder = salesAssistantSelector;
    }
}
