/*
 * Listener that receives one saved OrderRemarkBean, plus the ErrorTipListener methods it inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.OrderRemarkBean;

public interface OrderRemarkCallback extends ErrorTipListener
{
    void remarkSaved(OrderRemarkBean orderRemarkBean);
}
