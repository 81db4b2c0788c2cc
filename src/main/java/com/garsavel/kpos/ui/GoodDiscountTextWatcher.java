/*
 * Reacts to edits of the discount field in UpdateGoodDiscountActivity: it flags the input, passes
 * the new text to the keyboard helper and refreshes the label showing the cart good's discounted
 * price.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.ViewStyleUtils;

import java.math.BigDecimal;

import app.typing.CommonUtils;
import app.text.SimpleTextWatcher;
import app.util.NumberUtils;

public final class GoodDiscountTextWatcher extends SimpleTextWatcher {
 public final UpdateGoodDiscountActivity activity;

 public GoodDiscountTextWatcher(UpdateGoodDiscountActivity activity) {
  super();
  this.activity = activity;
 }

 /**
  * Runs on every change, so the price label is recomputed from the field's whole current text
  * rather than from the changed range.
  */
 @Override public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
   UpdateGoodDiscountActivity owner = this.activity;
   owner.setInputError(true);
   // Places the cursor at the end of the discount field before the keyboard helper receives the
   // new text.
   ViewStyleUtils.moveCursorToEnd(owner.etGoodDiscount);
   owner.keyboardHelper.writeText(owner.etGoodDiscount, charSequence, false);
   // Discounted price = org_price × discount / 100, so 25.00 at 80 gives 20.00. Empty or
   // non-numeric text, such as a lone "-", counts as 0.
   owner.lrTvGoodDiscountPrice.refreshTexts(CommonUtils.appendFormatted(R.string.label_discounted_price, new StringBuilder(), " "), NumberUtils.formatMoney(NumberUtils.toDecimal(owner.cartGood.org_price).multiply(NumberUtils.toDecimal(owner.etGoodDiscount.getText().toString())).divide(new BigDecimal(100)).doubleValue()));
  }
}
