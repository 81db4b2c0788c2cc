/*
 * Listener that receives custom-pay input data, and a custom-pay result that arrives with two
 * unnamed string values.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.CustomPayBean;
import com.garsavel.kpos.bean.CustomPayInputBean;

public interface CustomPayCallback extends ErrorTipListener
{
    void customPayInputLoaded(CustomPayInputBean customPayInputBean);

    void customPayResult(CustomPayBean customPayBean, String s, String s1);
}
