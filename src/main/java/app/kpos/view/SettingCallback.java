/*
 * Listener that receives one SettingBean, plus the ErrorTipListener methods it inherits.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.SettingBean;

public interface SettingCallback extends ErrorTipListener
{
    void settingLoaded(SettingBean settingBean);
}
