/*
 * Listener that receives an order-query exchange detail, and a PayBean payment result.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.OrderQueryExchangeDetailBean;
import com.garsavel.kpos.bean.PayBean;

public interface PayQueryCallback extends ErrorTipListener
{
    void exchangeDetailLoaded(OrderQueryExchangeDetailBean bean);
    void payResult(PayBean bean);
}
