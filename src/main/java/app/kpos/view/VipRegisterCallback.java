/*
 * Listener for VIP registration: registration info, a plain message, the registration result, and
 * a saved VIP detail that comes with a type string.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.VipRegisterInfoBean;
import com.garsavel.kpos.bean.VipRegisterResultBean;
import com.garsavel.kpos.bean.VipSearchDetail;

public interface VipRegisterCallback extends ErrorTipListener
{
    void registerInfoLoaded(VipRegisterInfoBean vipRegisterInfoBean);

    void registerMessage(String message);

    void registerResult(VipRegisterResultBean response);

    void vipDetailSaved(VipSearchDetail vipSearchDetail, String type);

}
