/*
 * Callbacks for member payment: pay info, pay result, recharge coupon detail and ticket detail
 * beans. A no-argument call clears the screen, and error tips are inherited.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.VipRechargeCouponDetailBean;
import com.garsavel.kpos.bean.VipTicketDetailBean;

import app.base.ErrorTipListener;

public interface VipPayView extends ErrorTipListener {
  void clearVipPay();

  void showPayInfo(PayInfo payInfo);

  void showPayResult(PayBean payBean);

  void showVipRechargeCoupon(VipRechargeCouponDetailBean vipRechargeCouponDetailBean);

  void showVipTicketDetail(VipTicketDetailBean vipTicketDetailBean);
}
