package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayBeforeBean;
import com.garsavel.kpos.bean.ReqOrderAllowance;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.RespPayItemPage;

/**
 * View of the payment screens: the results PayPresenter and its subscribers hand back.
 */
public interface PayCallback extends ErrorTipListener
{
    void onPaySubmitted(PayBean payBean, ReqPayBean reqPayBean, ExtraPayInfoBean extraPayInfoBean);

    void onGiftSelected(GiftInfoBean giftInfoBean);

    void onGiftLoaded(GiftInfoBean giftInfoBean);

    void onGiftRemoved(GiftInfoBean giftInfoBean);

    void onPayCodeChecked(String message);

    void onPayCompleted(PayBean payBean);

    void onOrderInputPrepared(InputBean inputBean, String code, String way, String amount);

    void onPayPrepared(BaseBean baseBean, String operate, String code, String amount);

    void onOrderDealt(BaseBean baseBean, ReqOrderDeal reqOrderDeal);

    void onOrderAllowanceApplied(OrderAllowanceBean orderAllowanceBean, ReqOrderAllowance reqOrderAllowance);

    void onFullPaySuccess(ExtraPayInfoBean extraPayInfoBean);

    void onPayDone();

    void payResult(PayBean payBean);

    void onPayBeforeChecked(PayBeforeBean payBeforeBean, String code);

    void onOrderHung(OrderHangBean orderHangBean);

    void onPayMessage(String message);

    void onOrderDeleted(OderDeleteDataBean oderDeleteDataBean);

    void onPayError(String message);

    void showPayItemPage(RespPayItemPage respPayItemPage);

    void onPayStarted(PayBean payBean);
}
