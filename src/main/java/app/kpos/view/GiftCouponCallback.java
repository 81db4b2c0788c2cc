/*
 * Listener that receives a GiftCouponBean together with an op string.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.GiftCouponBean;

public interface GiftCouponCallback extends ErrorTipListener
{
    void giftCouponLoaded(GiftCouponBean giftCouponBean, String op);
}
