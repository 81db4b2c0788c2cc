/*
 * One no-argument callback, reloadView, plus the inherited error-tip callbacks.
 */
package app.kpos.view;

import app.base.ErrorTipListener;

public interface ReloadView extends ErrorTipListener {
  void reloadView();
}
