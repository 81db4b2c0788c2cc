/*
 * Listener for three order price adjustments. The discount and bargain results each come with a
 * type string, while the allowance result comes with a ReqOrderAllowance.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderBargainBean;
import com.garsavel.kpos.bean.OrderDiscountBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;

public interface OrderDiscountCallback extends ErrorTipListener
{
    void discountResult(OrderDiscountBean orderDiscountBean, String type);

    void bargainResult(OrderBargainBean orderBargainBean, String type);

    void allowanceResult(OrderAllowanceBean orderAllowanceBean, ReqOrderAllowance reqOrderAllowance);
}
