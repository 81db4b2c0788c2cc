/*
 * Listener that hands one BaseBean result to its implementer, plus the ErrorTipListener methods it
 * inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.BaseBean;

public interface BaseCallback extends ErrorTipListener
{
    void resultReceived(BaseBean baseBean);
}
