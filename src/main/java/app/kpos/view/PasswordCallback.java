/*
 * Listener for a password update: the VipUpdatePasswordBean result, or a plain BaseBean through a
 * separate method.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.VipUpdatePasswordBean;

public interface PasswordCallback extends ErrorTipListener
{
    void passwordUpdated(VipUpdatePasswordBean vipUpdatePasswordBean);

    void passwordBaseResult(BaseBean baseBean);
}
