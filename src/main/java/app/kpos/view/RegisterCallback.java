/*
 * Listener for registration: the available register modes, a result bean, and a failure that
 * carries both the bean and a text string.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.RegisterModeBean;

public interface RegisterCallback extends ErrorTipListener
{
    void registerModeLoaded(RegisterModeBean registerModeBean);
    void registerResult(RegisterBean registerBean);
    void registerFailed(RegisterBean registerBean, String text);
}
