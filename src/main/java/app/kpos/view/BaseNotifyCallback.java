/*
 * Listener that receives one BaseBean through baseResultReceived, plus the ErrorTipListener
 * methods it inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.BaseBean;

public interface BaseNotifyCallback extends ErrorTipListener
{
    void baseResultReceived(BaseBean baseBean);
}
