/*
 * Listener that receives one RechargePrintBean, plus the ErrorTipListener methods it inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.RechargePrintBean;

public interface RechargePrintCallback extends ErrorTipListener
{
    void rechargePrinted(RechargePrintBean rechargePrintBean);
}
