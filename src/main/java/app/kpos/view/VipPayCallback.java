/*
 * Listener for VIP payment: member search and detail, top items, the sure result, the saved pay
 * with extra pay info, gift coupons and completion. Two string channels, vipError and vipMessage,
 * carry text apart from the bean results.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.RespTopItemBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.bean.VipSureBean;

public interface VipPayCallback extends ErrorTipListener
{
    void vipError(String msg);

    void vipDetailShown(VipSearchDetail vipSearchDetail);

    void topItemLoaded(RespTopItemBean respTopItemBean);

    void vipSureResult(VipSureBean vipSureBean);

    void vipPaySaved(VipPayBean vipPayBean, ExtraPayInfoBean extraPayInfoBean);

    void vipPayDone();

    void vipSearchResult(VipSearchListBean searchListBean);

    void giftCouponResult(VipGiftCouponBean vipGiftCouponBean);

    void extraPayInfoLoaded(ExtraPayInfoBean extraPayInfoBean);
    void vipMessage(String msg);

    }
