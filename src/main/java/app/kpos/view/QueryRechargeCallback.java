/*
 * Listener that receives a recharge detail, a PayBean payment result, or a recharge error message
 * string.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.OrderQueryRechargeDetailBean;
import com.garsavel.kpos.bean.PayBean;

public interface QueryRechargeCallback extends ErrorTipListener
{
    void rechargeDetailLoaded(OrderQueryRechargeDetailBean bean);
    void payResult(PayBean bean);
    void rechargeError(String msg);
}
