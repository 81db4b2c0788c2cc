/*
 * Listener that receives one ShopCartDiscountBean, plus the ErrorTipListener methods it inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.ShopCartDiscountBean;

public interface DiscountCallback extends ErrorTipListener
{
    void shopCartDiscountApplied(ShopCartDiscountBean shopCartDiscountBean);
}
