/*
 * Listener for order queries and the actions taken on found orders: lists, list times, sale
 * details, sync counts, payments, returns, reprints and card returns. The signals queryDone and
 * queryCleared take no arguments, and queryError carries a string.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.OrderQueryListBean;
import com.garsavel.kpos.bean.OrderQueryListTimeBean;
import com.garsavel.kpos.bean.OrderSaleDetailBean;
import com.garsavel.kpos.bean.OrderSycnCountBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.VipReturnCardBean;

public interface OrderQueryCallback extends ErrorTipListener
{
    void baseResult(BaseBean baseBean);

    void queryListLoaded(OrderQueryListBean orderQueryListBean);

    void queryDone();

    void saleDetailLoaded(OrderSaleDetailBean orderSaleDetailBean);

    void payResult(PayBean payBean);

    void syncCountLoaded(OrderSycnCountBean orderSycnCountBean);

    void returnOrderResult(ReturnOrderBean returnOrderBean);

    void reprintResult(ReprintBean reprintBean);

    /**
     * payResult, payConfirmed and payChecked all take the same PayBean type, so only the method
     * called tells the implementer which payment step a bean belongs to.
     */
    void payConfirmed(PayBean payBean);

    void reprintSaved(ReprintBean reprintBean, String operate);

    void queryError(String message);


    void returnCardResult(VipReturnCardBean vipReturnCardBean);

    void queryCleared();

    void queryTimeLoaded(OrderQueryListTimeBean orderQueryListTimeBean);

    void payChecked(PayBean payBean);
}
