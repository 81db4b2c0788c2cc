/*
 * Listener that receives either a plain message string or a BaseBean result.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.BaseBean;

public interface MessageCallback extends ErrorTipListener
{
    void messageShown(String msg);

    void baseResult(BaseBean baseBean);
}
