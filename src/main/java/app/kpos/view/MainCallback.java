/*
 * Listener that gathers many results: tabs and their items, the shopping cart, order handling
 * (deal, input, hang, restore, return, reprint), VIP and coupon actions, and device and
 * configuration loads. Several argument-free signals, such as stateReset, cartCleared and
 * closeDone, sit beside them. Many methods take a response bean together with a Req-named request
 * bean, so both reach the implementer in one call. The interface fixes no order among these calls.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.bean.RespSecondarySelf;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.bean.UpgradeBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.bean.XddInfoBean;

public interface MainCallback extends ErrorTipListener
{
    void stateReset();

    void tabsLoaded(TabsResultBean tabsResultBean);

    void tabsRefreshed(TabsResultBean tabsResultBean);

    void tabsItemLoaded(QueryTabsItemResultBean queryTabsItemResultBean);

    /**
     * Three unnamed strings follow the bean. They share the type String, so the compiler cannot
     * catch a call site that passes them in the wrong order.
     */
    void tabsItemQueried(QueryTabsItemResultBean queryTabsItemResultBean, String s, String s1, String s2);

    void tabsItemResult(TabsItemResultBean tabsItemResultBean);

    void cartCleared();

    /**
     * Carries the UpdateItemBean response and the ReqUpdateItemBean together, so both sides of the
     * item update reach the implementer at once.
     */
    void itemUpdated(UpdateItemBean updateItemBean, ReqUpdateItemBean reqUpdateItemBean);

    void shopCartUpdated(ShopCartBean bean);

    void uiRefreshed();

    /**
     * The deal outcome arrives as a plain BaseBean, paired with a ReqOrderDeal.
     */
    void orderDealResult(BaseBean baseBean, ReqOrderDeal reqOrderDeal);

    void messageShown(String type, String content);

    /**
     * The InputBean result arrives in the same call as a ReqOrderInputBean.
     */
    void orderInputSubmitted(InputBean inputBean, ReqOrderInputBean reqOrderInputBean);

    void payInfoResult(PayInfo payInfo);

    void orderRestored(OrderRestoreBean orderRestoreBean);

    void orderHungUp(OrderHangBean orderHangBean);

    void returnOrderResult(ReturnOrderBean returnOrderBean);
    void baseResult(BaseBean baseBean);

    /**
     * The reprint result arrives with a ReqReprintBean alongside it.
     */
    void reprintResult(ReprintBean reprintBean, ReqReprintBean reqReprintBean);

    void clearVipResult(ClearVipBean result);

    void creditsExchanged(CreditsExchangeBean creditsExchangeBean);

    void singleCouponResult(SingleItemCouponResponseBean result);

    /**
     * Three argument-free signals follow. They carry no data, so any state they need must already
     * be held by the implementer.
     */
    void dataRefreshed();
    void closeDone();
    void reloadDone();

    void shopClosed();
    void otherDeviceLoaded(OtherDeviceBean otherDeviceBean);

    /**
     * The first string here is named type, while MainSettingCallback's method of the same name
     * calls it account.
     */
    void aiCallConfigLoaded(String type, AiCallConfigBean bean);

    void orderSettingLoaded(OrderSettingBean orderSettingBean);

    void workplaceLoaded(WorkplaceBean bean);

    void loginValidResult(LoginValidBean loginValidBean);

    void pageClosed();

    void webSocketInfoLoaded(WebSocketInfoBean webSocketInfoBean);

    void deleteDataLoaded(OderDeleteDataBean oderDeleteDataBean);

    void baseSaved(BaseBean baseBean);

    void printerSettingLoaded(PrinterSettingBean printerSettingBean);

    void upgradeResult(UpgradeBean upgradeBean);

    void erpInfoLoaded(ErpInfoBean erpInfoBean);

    void xddInfoLoaded(XddInfoBean xddInfoBean);

    void refresh();

    /**
     * Two strings follow the bean, type then apply. Both are String, so swapping them at a call
     * site compiles without error.
     */
    void takeOutResult(TakeOutNotPrintResultBean takeOutNotPrintResultBean, String type, String apply);

    void icCardPasswordResult(ICCardPasswordBean icCardPasswordBean);

    void returnStatusResult(ReturnStatusBean returnStatusBean);

    void reAddResult(RespReAddBean respReAddBean);

    void secondarySelfLoaded(RespSecondarySelf respSecondarySelf);

    void orderRemarkLoaded(OrderRemarkBean orderRemarkBean);

    void shortcutKeyLoaded(ShortcutKeyBean shortcutKeyBean);

    /**
     * The config bean arrives with a selfId string.
     */
    void secondarySelfConfigLoaded(SecondarySelfConfigInfoBean secondarySelfConfigInfoBean, String selfId);

    /**
     * canExitResult delivers a BaseBean with its ReqCanExit, while canExitChecked below passes
     * only the ReqCanExit, with no response bean.
     */
    void canExitResult(BaseBean baseBean, ReqCanExit reqCanExit);
    void canExitChecked(ReqCanExit reqCanExit);
}
