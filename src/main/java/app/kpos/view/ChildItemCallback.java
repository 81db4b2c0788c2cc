/*
 * Listener that receives one ChildItemResultBean, plus the ErrorTipListener methods it inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.ChildItemResultBean;

public interface ChildItemCallback extends ErrorTipListener
{
    void childItemResult(ChildItemResultBean childItemResultBean);
}
