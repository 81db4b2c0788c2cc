/*
 * Listener that receives a ReprintBean result or an order's credit detail, each through its own
 * method.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.OrderCreditDetailBean;
import com.garsavel.kpos.bean.ReprintBean;

public interface ReprintCallback extends ErrorTipListener
{
    void reprintResult(ReprintBean bean);

    void creditDetailLoaded(OrderCreditDetailBean orderCreditDetailBean);

}
