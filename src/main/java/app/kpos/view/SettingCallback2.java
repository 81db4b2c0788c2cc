package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.SettingDualScreenBean;
import com.garsavel.kpos.bean.SettingPosBean;

/**
 * View of the POS settings (PosMachinePresenter): the saved POS and customer-display settings,
 * each with the tag of the request that saved them, and the result of registering the POS code.
 */
public interface SettingCallback2 extends ErrorTipListener {
    void onPosSettingSaved(SettingPosBean settingPosBean, String tag);

    void onDualScreenSettingSaved(SettingDualScreenBean settingDualScreenBean, String tag);

    void onRegisterResult(RegisterBean registerBean);
}
