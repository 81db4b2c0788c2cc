/*
 * Listener whose methods mostly mirror MainCallback's, with the same names and parameter types for
 * results such as workplace, printer settings, upgrades, ERP and take-out. It adds dataCleared,
 * and it adds otherDeviceResult, which passes an OtherDeviceBean with a type string. It has none
 * of MainCallback's tab and cart calls, nor the order deal, hang and restore calls.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.bean.UpgradeBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.bean.XddInfoBean;

public interface MainSettingCallback extends ErrorTipListener
{
    void returnStatusResult(ReturnStatusBean returnStatusBean);

    void refresh();

    void payInfoResult(PayInfo payInfo);

    void icCardPasswordResult(ICCardPasswordBean icCardPasswordBean);

    void workplaceLoaded(WorkplaceBean bean);

    void singleCouponResult(SingleItemCouponResponseBean bean);

    void clearVipResult(ClearVipBean bean);

    void canExitResult(BaseBean baseBean, ReqCanExit reqCanExit);

    void shortcutKeyLoaded(ShortcutKeyBean shortcutKeyBean);

    void loginValidResult(LoginValidBean loginValidBean);

    /**
     * The string parameter is named account here, where MainCallback's matching method names it
     * type.
     */
    void aiCallConfigLoaded(String account, AiCallConfigBean aiCallConfigBean);

    void webSocketInfoLoaded(WebSocketInfoBean webSocketInfoBean);

    /**
     * Two strings follow the bean, type then apply. Both are String, so swapping them at a call
     * site would not be caught by the compiler.
     */
    void takeOutResult(TakeOutNotPrintResultBean bean, String type, String apply);

    void printerSettingLoaded(PrinterSettingBean printerSettingBean);

    void upgradeResult(UpgradeBean bean);

    void returnOrderResult(ReturnOrderBean bean);

    void deleteDataLoaded(OderDeleteDataBean oderDeleteDataBean);

    void orderSettingLoaded(OrderSettingBean orderSettingBean);

    void closeDone();

    /**
     * Unlike the other loaders here, this one adds a type string beside the OtherDeviceBean.
     */
    void otherDeviceResult(OtherDeviceBean bean, String type);

    void xddInfoLoaded(XddInfoBean bean);

    void erpInfoLoaded(ErpInfoBean erpInfoBean);

    void reloadDone();

    void orderRemarkLoaded(OrderRemarkBean orderRemarkBean);

    void baseSaved(BaseBean baseBean);

    void dataCleared();

    void reAddResult(RespReAddBean respReAddBean);

    /**
     * Passes only the ReqCanExit, without the BaseBean that canExitResult carries.
     */
    void canExitChecked(ReqCanExit reqCanExit);

    void baseResult(BaseBean baseBean);
}
