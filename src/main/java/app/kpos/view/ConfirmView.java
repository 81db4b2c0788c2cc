/*
 * One no-argument callback, confirmAction, plus the inherited error-tip callbacks.
 */
package app.kpos.view;

import app.base.ErrorTipListener;

public interface ConfirmView extends ErrorTipListener {
  void confirmAction();
}
