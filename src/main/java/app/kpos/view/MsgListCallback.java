/*
 * Listener that receives one MsgListBean, plus the ErrorTipListener methods it inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.MsgListBean;

public interface MsgListCallback extends ErrorTipListener
{
    void msgListLoaded(MsgListBean msgListBean);
}
