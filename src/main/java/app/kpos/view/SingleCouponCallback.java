/*
 * Listener for a single-item coupon and its payment. Each result arrives with a request bean
 * (ReqSingleItemCouponBean or ReqPayBean), and the pay result also carries an ExtraPayInfoBean.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqSingleItemCouponBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;

public interface SingleCouponCallback extends ErrorTipListener
{
    void singleCouponResult(SingleItemCouponResponseBean singleItemCouponResponseBean, ReqSingleItemCouponBean reqSingleItemCouponBean);

    void payResult(PayBean payBean, ReqPayBean reqPayBean, ExtraPayInfoBean extraPayInfoBean);
}
