/*
 * Listener that receives one GiftInfoBean, plus the ErrorTipListener methods it inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.GiftInfoBean;

public interface GiftInfoCallback extends ErrorTipListener
{
    void giftInfoLoaded(GiftInfoBean giftInfoBean);
}
