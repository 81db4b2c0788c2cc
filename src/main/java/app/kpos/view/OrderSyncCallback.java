/*
 * Listener that receives one OrderSyncBean, plus the ErrorTipListener methods it inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.OrderSyncBean;

public interface OrderSyncCallback extends ErrorTipListener
{
    void orderSynced(OrderSyncBean bean);
}
