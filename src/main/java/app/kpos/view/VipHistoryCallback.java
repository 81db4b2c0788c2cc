/*
 * Listener that receives one RespVipHistoryBean, plus the ErrorTipListener methods it inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.RespVipHistoryBean;

public interface VipHistoryCallback extends ErrorTipListener
{
    void vipHistoryLoaded(RespVipHistoryBean respVipHistoryBean);
}
