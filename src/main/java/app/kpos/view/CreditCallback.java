/*
 * Listener for a credit flow. Start data and a loaded list arrive as beans, while completion and
 * reset are argument-free signals.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.CreditQueryListBean;
import com.garsavel.kpos.bean.CreditStartBean;

public interface CreditCallback extends ErrorTipListener
{
    void creditStarted(CreditStartBean creditStartBean);

    void creditDone();

    void creditReset();

    void creditListLoaded(CreditQueryListBean creditQueryListBean);
}
