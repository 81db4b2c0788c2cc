/*
 * Re-checks whether ServerStoreActivity's confirm button is enabled each time a
 * thousands-formatted input reports a new amount.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

public final class ServerStoreTextCallback extends ThousandsInputAdapter {
 public final ServerStoreActivity activity;

 public ServerStoreTextCallback(ServerStoreActivity activity) {
  this.activity = activity;
 }

 @Override public final void onAmountChanged(ThousandsEditText editText, String amount) {
   activity.updateConfirmEnable();
  }
}
