/*
 * Listener with a single no-argument reset() signal, plus the ErrorTipListener methods it
 * inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;

public interface ResetCallback extends ErrorTipListener
{
    void reset();
}
