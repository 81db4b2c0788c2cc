/*
 * Listener for a charge-scheme flow. One call delivers the scheme list, others report the chosen
 * scheme and the pay info, and two separate methods carry PayBean results.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.VipChargeSchemeBean;

public interface ChargeSchemeCallback extends ErrorTipListener
{
    void chargeSchemeListed(VipChargeSchemeBean vipChargeSchemeBean);

    void chargeSchemeChosen(VipChargeSchemeBean bean);

    void payInfoChosen(PayInfo payInfo);

    void payBeanResult(PayBean payBean);

    void payBeanConfirmed(PayBean payBean);
}
