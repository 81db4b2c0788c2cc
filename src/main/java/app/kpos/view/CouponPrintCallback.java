/*
 * Listener for four separate results: a sale detail, a saved reprint with an operate string, a
 * coupon print and a return-order outcome, each through its own method.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.CouponPrintBean;
import com.garsavel.kpos.bean.OrderQuerySaleDetailBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReturnOrderBean;

public interface CouponPrintCallback extends ErrorTipListener
{
    void saleDetailLoaded(OrderQuerySaleDetailBean orderQuerySaleDetailBean);

    void reprintSaved(ReprintBean reprintBean, String operate);

    void couponPrinted(CouponPrintBean couponPrintBean);

    void returnOrderResult(ReturnOrderBean returnOrderBean);
}
