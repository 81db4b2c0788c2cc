/*
 * Listener that receives gift info, or a VipGiftCouponBean through either giftCouponLoaded or
 * giftCouponResult, which share that type.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;

public interface VipGiftCallback extends ErrorTipListener
{
    void giftInfoLoaded(GiftInfoBean giftInfoBean);

    void giftCouponLoaded(VipGiftCouponBean vipGiftCouponBean);

    void giftCouponResult(VipGiftCouponBean vipGiftCouponBean);
}
