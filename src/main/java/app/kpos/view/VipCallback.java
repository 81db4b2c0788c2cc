/*
 * Listener for VIP operations: search and detail loads, integral dump and change, card opening and
 * return, and category info. The argument-free signals vipCleared, vipDone and vipRefreshed sit
 * beside the bean results.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;

public interface VipCallback extends ErrorTipListener
{
    void vipSearchResult(VipSearchListBean vipSearchListBean);

    void vipDetailLoaded(VipSearchDetail vipSearchDetail);

    void vipCleared();

    void vipDone();

    void integralDumpLoaded(VipIntegralDumpBean vipIntegralDumpBean);

    void openCardResult(VipOpenCardBean vipOpenCardBean);

    void returnCardResult(VipReturnCardBean vipReturnCardBean);

    void vipRefreshed();

    void integralChanged(VipChangeIntegralBean vipChangeIntegralBean);

    void categoryLoaded(VipCategoryInfoBean vipCategoryInfoBean);

    /**
     * integralDumpLoaded gets only the response bean, while this call also passes the
     * ReqVipIntegralDumpBean.
     */
    void integralDumpResult(VipIntegralDumpBean vipIntegralDumpBean, ReqVipIntegralDumpBean reqVipIntegralDumpBean);

    /**
     * This method and returnCardSaved reuse the bean types of integralChanged and
     * returnCardResult, so only the method name separates a save from a plain result.
     */
    void integralChangeSaved(VipChangeIntegralBean vipChangeIntegralBean);

    void returnCardSaved(VipReturnCardBean vipReturnCardBean);
}
