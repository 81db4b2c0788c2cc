/*
 * Listener that receives a WeightSettingBean together with a deviceId string passed before it.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.WeightSettingBean;

public interface WeightSettingCallback extends ErrorTipListener
{
    void weightSettingLoaded(String deviceId, WeightSettingBean weightSettingBean);
}
