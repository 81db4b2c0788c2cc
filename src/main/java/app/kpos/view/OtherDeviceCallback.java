package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.OtherDeviceBean;

/**
 * View of the other-devices settings page (OtherDevicePresenter): the settings read or saved,
 * with the operate of the request that brought them.
 */
public interface OtherDeviceCallback extends ErrorTipListener {
    void onOtherDeviceResult(OtherDeviceBean otherDeviceBean, String operate);
}
