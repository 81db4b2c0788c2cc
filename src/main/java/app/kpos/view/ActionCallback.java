/*
 * Listener with a single no-argument complete() signal, plus the ErrorTipListener methods it
 * inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;

public interface ActionCallback extends ErrorTipListener
{
    void complete();
}
