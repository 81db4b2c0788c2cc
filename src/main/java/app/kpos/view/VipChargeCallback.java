/*
 * Listener for VIP charging: member search, scheme detail, selection, update and load, pay info
 * and payment, cancellation, and a completion signal or an error string.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.CancelVipChargeBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.bean.VipSearchListBean;

public interface VipChargeCallback extends ErrorTipListener
{
    void chargeDone();

    void chargeError(String msg);

    void vipSearchResult(VipSearchListBean vipSearchListBean);

    void chargeSchemeDetailLoaded(VipChargeSchemeBean vipChargeSchemeBean);

    /**
     * Four methods take the same VipChargeSchemeBean type, so only the method name tells which
     * scheme step is being reported.
     */
    void chargeSchemeSelected(VipChargeSchemeBean vipChargeSchemeBean);

    void payInfoResult(PayInfo payInfo);

    void payBeanResult(PayBean payBean);

    /**
     * Unlike payBeanResult, this passes a confirm string along with the PayBean.
     */
    void payResult(PayBean payBean, String confirm);

    void chargeSchemeUpdated(VipChargeSchemeBean vipChargeSchemeBean);

    void chargeSchemeLoaded(VipChargeSchemeBean vipChargeSchemeBean);

    void cancelChargeResult(CancelVipChargeBean cancelVipChargeBean);
}
