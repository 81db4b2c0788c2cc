/*
 * Clears the search box of InvoiceHistoryActivity and reloads its order list.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import app.text.ThousandsInputAdapter;

public final class InvoiceHistoryClearAction extends ThousandsInputAdapter {
 public final InvoiceHistoryActivity activity;

 public InvoiceHistoryClearAction(InvoiceHistoryActivity activity) {
  this.activity = activity;
 }

 @Override public final void clear() {
   // 清除
   InvoiceHistoryActivity activity = this.activity;
   // When the box is already empty nothing happens, so pressing clear twice reloads only once.
   if (!TextUtils.isEmpty(activity.searchEditText.getText())) {
    activity.searchEditText.setText("");
    activity.searchCode = "";
    // 清除后 自动查询
    activity.loadOrderList();
   }
  }
}
