/*
 * Listener for card returns: an error message string, the return result, or the return-card detail
 * of an order query.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.OrderQueryReturnCardDetailBean;
import com.garsavel.kpos.bean.VipReturnCardBean;

public interface ReturnCardCallback extends ErrorTipListener{
    void returnCardError(String msg);
    void returnCardResult(VipReturnCardBean bean);
    void returnCardDetailLoaded(OrderQueryReturnCardDetailBean bean);
}
