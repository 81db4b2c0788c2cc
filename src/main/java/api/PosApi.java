/*
 * Declares the Retrofit service for a point-of-sale backend. Retrofit builds each call from these
 * annotations at runtime, and every call returns an rx Observable that emits the reply parsed into
 * the named bean. Every POST except getLoginValid sends a form-encoded body under a relative v1
 * path, and fetchUrl is the only GET. Calls use one of two styles. Named fields leave a null
 * argument out of the body, while a FieldMap takes whatever keys the caller supplies and rejects a
 * null value. Several methods share a path or a response bean with others, so a change to one
 * endpoint can affect more than one method.
 */
package api;

import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.bean.AccountPayInfoConfirmBean;
import com.garsavel.kpos.bean.AddPackingBoxResultBean;
import com.garsavel.kpos.bean.AddPresetItemBean;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.AiCheckOpenBean;
import com.garsavel.kpos.bean.AiDownloadBean;
import com.garsavel.kpos.bean.AiItemBean;
import com.garsavel.kpos.bean.AuthorityResultBean;
import com.garsavel.kpos.bean.AuthorizeBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.CancelVipChargeBean;
import com.garsavel.kpos.bean.ChildItemResultBean;
import com.garsavel.kpos.bean.ClearVipBean;
import com.garsavel.kpos.bean.CouponPrintBean;
import com.garsavel.kpos.bean.CreditQueryListBean;
import com.garsavel.kpos.bean.CreditStartBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.CustomPayBean;
import com.garsavel.kpos.bean.CustomPayInputBean;
import com.garsavel.kpos.bean.DownloadStudyListBean;
import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.bean.ExchangeGiftBean;
import com.garsavel.kpos.bean.ExchangeGiftConfirmBean;
import com.garsavel.kpos.bean.ExchangeGiftGroupBean;
import com.garsavel.kpos.bean.ExchangeGiftItemBean;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.bean.GiftCouponBean;
import com.garsavel.kpos.bean.GiftInfoBean;
import com.garsavel.kpos.bean.GoodsItemPromote;
import com.garsavel.kpos.bean.GoodsSearchBean;
import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.bean.IncomeExpenditureDetailBean;
import com.garsavel.kpos.bean.IncomeExpenditureFirstListBean;
import com.garsavel.kpos.bean.IncomeExpenditureSecondBean;
import com.garsavel.kpos.bean.IncomeExpenditureSecondDetailBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.InventoryBatchListBean;
import com.garsavel.kpos.bean.InventoryExitBean;
import com.garsavel.kpos.bean.InventoryInfoBean;
import com.garsavel.kpos.bean.InventoryListBean;
import com.garsavel.kpos.bean.InventoryNewBean;
import com.garsavel.kpos.bean.InventorySubmitBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderDetailBean;
import com.garsavel.kpos.bean.InvoiceHistoryOrderListBean;
import com.garsavel.kpos.bean.InvoiceOrderGoodsDetailBean;
import com.garsavel.kpos.bean.InvoiceOrderListBean;
import com.garsavel.kpos.bean.InvoiceRegistrationConfirmBean;
import com.garsavel.kpos.bean.ItemNoPriceInfoBean;
import com.garsavel.kpos.bean.ItemPluBean;
import com.garsavel.kpos.bean.ItemStockBean;
import com.garsavel.kpos.bean.KnotBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.bean.MsgListBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OperateWorkplaceBean;
import com.garsavel.kpos.bean.OrderAllowanceBean;
import com.garsavel.kpos.bean.OrderBargainBean;
import com.garsavel.kpos.bean.OrderBean;
import com.garsavel.kpos.bean.OrderCreditDetailBean;
import com.garsavel.kpos.bean.OrderDetailBean;
import com.garsavel.kpos.bean.OrderDiscountBean;
import com.garsavel.kpos.bean.OrderHangBean;
import com.garsavel.kpos.bean.OrderQueryExchangeDetailBean;
import com.garsavel.kpos.bean.OrderQueryListBean;
import com.garsavel.kpos.bean.OrderQueryListTimeBean;
import com.garsavel.kpos.bean.OrderQueryRechargeDetailBean;
import com.garsavel.kpos.bean.OrderQueryReturnCardDetailBean;
import com.garsavel.kpos.bean.OrderQuerySaleDetailBean;
import com.garsavel.kpos.bean.OrderRemarkBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.OrderSaleDetailBean;
import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.OrderSycnCountBean;
import com.garsavel.kpos.bean.OrderSyncBean;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.bean.PackingBoxResultBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.PayBeforeBean;
import com.garsavel.kpos.bean.PayInfo;
import com.garsavel.kpos.bean.PresetClsItemsInfoBean;
import com.garsavel.kpos.bean.PresetClsSettingBean;
import com.garsavel.kpos.bean.PresetSettingOperateResultBean;
import com.garsavel.kpos.bean.PresetSettingResultBean;
import com.garsavel.kpos.bean.PresetTabInfoBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintNameBean;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.QueryPresetItemBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.QuickMenuBean;
import com.garsavel.kpos.bean.RechargePrintBean;
import com.garsavel.kpos.bean.RegisterBean;
import com.garsavel.kpos.bean.RegisterModeBean;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ResetTicketBean;
import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;
import com.garsavel.kpos.bean.RespFacePrePay;
import com.garsavel.kpos.bean.RespItemFreshAmtBean;
import com.garsavel.kpos.bean.RespPayItemPage;
import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.bean.RespReturnPrepayBean;
import com.garsavel.kpos.bean.RespSecondarySelf;
import com.garsavel.kpos.bean.RespShareCodeScanBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoDetailBean;
import com.garsavel.kpos.bean.RespShareDeviceInfoListBean;
import com.garsavel.kpos.bean.RespTopItemBean;
import com.garsavel.kpos.bean.RespVipHistoryBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.ReturnPayBean;
import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.SettingBean;
import com.garsavel.kpos.bean.SettingDualScreenBean;
import com.garsavel.kpos.bean.SettingPosBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartDiscountBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateDeleteBean;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;
import com.garsavel.kpos.bean.StoreHousesBean;
import com.garsavel.kpos.bean.SystemAboutBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.TakeOutConfigBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplacePriceRangeResultBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceResultBean;
import com.garsavel.kpos.bean.TakeOutNotPrintResultBean;
import com.garsavel.kpos.bean.TakeOutOrderDetailBean;
import com.garsavel.kpos.bean.TakeOutOrderNodeBean;
import com.garsavel.kpos.bean.TakeOutQueryGoodsResultBean;
import com.garsavel.kpos.bean.TakeoutCatalogue;
import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.bean.TakeoutPrintTemplateBean;
import com.garsavel.kpos.bean.TakeoutRefundPartBean;
import com.garsavel.kpos.bean.ThemeBean;
import com.garsavel.kpos.bean.TicketConfigBean;
import com.garsavel.kpos.bean.TicketTemplateAllBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.UnattendedBandBranchInfoBean;
import com.garsavel.kpos.bean.UnionPayBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.bean.UpgradeBean;
import com.garsavel.kpos.bean.UploadImageBean;
import com.garsavel.kpos.bean.UploadVideoBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipChargeSchemeBean;
import com.garsavel.kpos.bean.VipGiftCouponBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.bean.VipRechargeCouponDetailBean;
import com.garsavel.kpos.bean.VipRegisterInfoBean;
import com.garsavel.kpos.bean.VipRegisterResultBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.bean.VipSureBean;
import com.garsavel.kpos.bean.VipTicketDetailBean;
import com.garsavel.kpos.bean.VipUpdatePasswordBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.bean.WeightSettingBean;
import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.bean.XddInfoBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Paths and field names are plain strings checked by nothing at compile time, so a misspelt key
 * only shows up in the server's reply. Every scalar argument is a String, including pages,
 * quantities, amounts and flags, so the caller formats them: page two goes in as "2" and is sent
 * as page=2. Named fields go into the body in parameter order, and a call with a null argument
 * sends the remaining fields in that same order.
 */
public interface PosApi {
    /**
     * Sends no token field, unlike most calls below. A null is_force or null auth_user_code and
     * auth_user_password are dropped from the body, so passing null for those three sends only the
     * first five fields. The reply is parsed as RegisterBean, the same bean pingServer and
     * registerSecondaryDevice use.
     */
    @FormUrlEncoded
    @POST("v1/user/register")
    Observable<RegisterBean> registerSecondPos(@Field("shop_admin_id") String shopAdminId,
                                            @Field("branch_code") String shopCode, @Field("server_type") String type,
                                            @Field("server_name") String posName, @Field("pos_code") String posCode,
                                            @Field("auth_user_code") String authUserCode, @Field("auth_user_password") String authPassword,
                                            @Field("is_force") String isForce);

    /**
     * Sends only server_type and no token. A null type leaves the form body with no fields at all,
     * and it is still posted.
     */
    @FormUrlEncoded
    @POST("v1/user/defaultmode")
    Observable<RegisterModeBean> getRegisterMode(@Field("server_type") String type);

    /**
     * Sends server_type and server_name with no token field. The response is parsed as
     * RegisterBean, the same type registerSecondPos uses.
     */
    @FormUrlEncoded
    @POST("v1/user/ping")
    Observable<RegisterBean> pingServer(@Field("server_type") String serverType, @Field("server_name") String server);

    /**
     * The login fields come from a caller-built map, so this interface fixes neither their names
     * nor their number. Each value is turned into text before sending, and a null value makes the
     * request fail to build instead of being skipped.
     */
    @FormUrlEncoded
    @POST("v1/user/login")
    Observable<LoginBean> login(@FieldMap Map<String, Object> map);

    /**
     * Posts only scene to v1/user/stop, with no token, yet parses the reply into the same
     * LoginBean that login returns.
     */
    @FormUrlEncoded
    @POST("v1/user/stop")
    Observable<LoginBean> getLogin(@Field("scene") String scene);

    /**
     * The body carries old_pwd, new_pwd and repeat_pwd exactly as given. Nothing here compares
     * new_pwd with repeat_pwd, and a null one is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("v1/user/changePassword")
    Observable<BaseBean> changePassword(@Field("token") String token, @Field("old_pwd") String oldPwd, @Field("new_pwd") String newPwd, @Field("repeat_pwd") String repeatPwd);

    /**
     * Uses a map like login, so the fields posted to canExit depend entirely on the caller. A null
     * value in that map throws instead of being left out.
     */
    @FormUrlEncoded
    @POST("v1/user/canExit")
    Observable<BaseBean> checkCanExit(@FieldMap Map<String, Object> map);

    /**
     * The entered password goes out as the form field code next to the token, in the body and not
     * in a header.
     */
    @FormUrlEncoded
    @POST("v1/user/password")
    Observable<BaseBean> verifyCashierPassword(@Field("token") String token, @Field("code") String code);

    /**
     * trade_date is posted as the caller formatted it. Nothing here parses or checks the date
     * text.
     */
    @FormUrlEncoded
    @POST("v1/user/changeTradeDate")
    Observable<BaseBean> changeShiftDate(@Field("token") String token, @Field("trade_date") String tradeDate);

    /**
     * Unlike the other token-bearing v1/user calls, which parse BaseBean, this reply is parsed
     * into AuthorityResultBean for the given operate_type.
     */
    @FormUrlEncoded
    @POST("v1/user/operateAuthority")
    Observable<AuthorityResultBean> checkAuthority(@Field("token") String token, @Field("operate_type") String operateType);

    /**
     * Uses a FieldMap, so whether a token is included depends on the keys the caller puts in.
     */
    @FormUrlEncoded
    @POST("v1/user/reInitAuth")
    Observable<BaseBean> reInitAuthorize(@FieldMap Map<String, Object> map);

    /**
     * The only POST without a form annotation and without parameters. Retrofit sends it with an
     * empty body, so no token or other field goes along.
     */
    @POST("v1/user/afterLoginValid")
    Observable<LoginValidBean> getLoginValid();

    /**
     * Sends just lang with no token. A null language leaves the form with no fields.
     */
    @FormUrlEncoded
    @POST("v1/user/lang")
    Observable<BaseBean> setLanguage(@Field("lang") String language);

    /**
     * Seven named fields. A null for any of key, page, is_ai, mode, show_mode or qty is left out
     * of the body, so the server sees the same request as one where that field never existed.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/queryItems")
    Observable<QueryTabsItemResultBean> queryTabsItemResult(@Field("token") String token, @Field("key") String key, @Field("page") String page, @Field("is_ai") String isAi, @Field("mode") String mode, @Field("show_mode") String show_mode, @Field("qty") String qty);

    /**
     * Shares QueryTabsItemResultBean with queryTabsItemResult but posts only token, page and
     * show_mode. No key field is sent.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/queryHotItems")
    Observable<QueryTabsItemResultBean> queryTabsItemByKey(@Field("token") String token, @Field("page") String page, @Field("show_mode") String show_mode);

    /**
     * Parsed into TabsResultBean, the same bean getAllPresetTabs, getTabsResult and getPresetTabs
     * return. The only request data is the token.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/tabsInfo")
    Observable<TabsResultBean> getTabsList(@Field("token") String token);

    /**
     * Same single token field and TabsResultBean reply as getTabsList, but on the preview path.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/preview/tab")
    Observable<TabsResultBean> getAllPresetTabs(@Field("token") String token);

    /**
     * Sends the same four fields as getPresetItems and gets the same TabsItemResultBean back. The
     * two differ only in path, with preview/item for the other one.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/tabItems")
    Observable<TabsItemResultBean> getTabsItem(@Field("token") String token, @Field("tab") String tab, @Field("tab_end") String tabEnd, @Field("page") String page);

    /**
     * The code and kind pair here also appears in addPresetItem, where operate and item_clsno are
     * added.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/item/query")
    Observable<QueryPresetItemBean> queryPresetItem(@Field("token") String token, @Field("code") String code, @Field("kind") String kind);

    /**
     * Item entry by a caller-built map. The reply is the InputBean shared with inputOrder,
     * inputByBarcode, inputByWeight, changePracticePrompt and fetchPayDetail.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/buyItem")
    Observable<InputBean> inputByCode(@FieldMap Map<String, Object> map);

    /**
     * Sends the parent code and parses a ChildItemResultBean. This is the only call that posts to
     * the grade/list path.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/grade/list")
    Observable<ChildItemResultBean> getChildItems(@Field("token") String token, @Field("code") String code);

    /**
     * Posts the selected tab as tab_no and reuses TabsResultBean, so the reply has the same shape
     * as the top-level tab lists.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/endTabsInfo")
    Observable<TabsResultBean> getTabsResult(@Field("token") String token, @Field("tab_no") String tabNo);

    /**
     * The operation and its data are left to the caller's map. The reply is
     * PresetSettingOperateResultBean, unlike the other preview calls.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/preview/operate")
    Observable<PresetSettingOperateResultBean> operatePresetSetting(@FieldMap Map<String, Object> map);

    /**
     * cls_no and cls_no_end are sent side by side, as tab and tab_end are in getTabsItem. Either
     * one may be null and is then left out.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/preview/add/item")
    Observable<PresetClsItemsInfoBean> getPresetClsItems(@Field("token") String token, @Field("cls_no") String clsNo, @Field("cls_no_end") String clsNoEnd);

    /**
     * Map-based counterpart on the preview/add family. Its reply, PresetClsSettingBean, differs
     * from the item list returned by getPresetClsItems.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/preview/add/operate")
    Observable<PresetClsSettingBean> operatePresetItems(@FieldMap Map<String, Object> map);

    /**
     * Same fields and bean as getTabsItem, but posted to the preview/item path.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/preview/item")
    Observable<TabsItemResultBean> getPresetItems(@Field("token") String token, @Field("tab") String tab, @Field("tab_end") String tabEnd, @Field("page") String page);

    /**
     * Both getPresetTabInfo and getPresetTabInfoById parse PresetTabInfoBean. This one selects by
     * level, while the other sends cls_no.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/preview/add/first_tab")
    Observable<PresetTabInfoBean> getPresetTabInfo(@Field("token") String token, @Field("level") String level);

    /**
     * Sends cls_no to preview/add/end_tab. getPresetTabs posts the same two fields to
     * preview/end_tab but expects TabsResultBean.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/preview/add/end_tab")
    Observable<PresetTabInfoBean> getPresetTabInfoById(@Field("token") String token, @Field("cls_no") String clsNo);

    /**
     * Same token and cls_no fields as getPresetTabInfoById on a different path, parsed as
     * TabsResultBean.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/preview/end_tab")
    Observable<TabsResultBean> getPresetTabs(@Field("token") String token, @Field("cls_no") String clsNo);

    /**
     * The only request data is the token. The reply is PresetSettingResultBean.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/preview/setting")
    Observable<PresetSettingResultBean> getPresetSetting(@Field("token") String token);

    /**
     * Five named fields. A null operate or item_clsno is simply left out, so the same method can
     * post with or without them.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/additem")
    Observable<AddPresetItemBean> addPresetItem(@Field("token") String token, @Field("code") String code, @Field("kind") String kind , @Field("operate") String operate, @Field("item_clsno") String clsNo);

    /**
     * order_no is the only key besides the token. A null order number sends the token alone to
     * inventory/info.
     */
    @FormUrlEncoded
    @POST("v1/inventory/info")
    Observable<InventoryInfoBean> getInventoryInfo(@Field("token") String token, @Field("order_no") String orderNo);

    /**
     * Searches on the inventory path, not on v1/query/item, but parses the same GoodsSearchBean as
     * searchGoods and searchGoodsByKeyword.
     */
    @FormUrlEncoded
    @POST("v1/inventory/query/item")
    Observable<GoodsSearchBean> searchGoodsByBarcode(@Field("token") String token, @Field("code") String code);

    /**
     * Token-only call to inventory/exit, parsed into InventoryExitBean.
     */
    @FormUrlEncoded
    @POST("v1/inventory/exit")
    Observable<InventoryExitBean> getInventoryExit(@Field("token") String token);

    /**
     * Inventory entry by a caller-built map, answered with the same InputBean as the order entry
     * calls.
     */
    @FormUrlEncoded
    @POST("v1/inventory/input")
    Observable<InputBean> inputByBarcode(@FieldMap Map<String, Object> map);


    /**
     * Only an operate string goes with the token. No row number or item code is in the body, so
     * the request itself does not name the row acted on.
     */
    @FormUrlEncoded
    @POST("v1/inventory/row")
    Observable<BaseBean> deleteInventoryItem(@Field("token") String token, @Field("operate") String operate);

    /**
     * Posts both code and org_code. When one of them is null, only the other reaches
     * inventory/operate.
     */
    @FormUrlEncoded
    @POST("v1/inventory/operate")
    Observable<UpdateItemBean> updateInventoryItem(@Field("token") String token, @Field("operate") String operate, @Field("code") String code, @Field("org_code") String orgCode);

    /**
     * Same ShopCartBean as getShopCart, but read from the inventory cart path and not the order
     * cart.
     */
    @FormUrlEncoded
    @POST("v1/inventory/cart")
    Observable<ShopCartBean> queryShopCart(@Field("token") String token);

    /**
     * Token-only call to inventory/delete, returning a BaseBean status.
     */
    @FormUrlEncoded
    @POST("v1/inventory/delete")
    Observable<BaseBean> cancelInventory(@Field("token") String token);

    /**
     * submitInventory and submitInventoryDraft both parse InventorySubmitBean from token-only
     * requests. They differ only in path, submit against print.
     */
    @FormUrlEncoded
    @POST("v1/inventory/submit")
    Observable<InventorySubmitBean> submitInventory(@Field("token") String token);

    /**
     * Posts to inventory/print, not inventory/submit, with the same single field as
     * submitInventory.
     */
    @FormUrlEncoded
    @POST("v1/inventory/print")
    Observable<InventorySubmitBean> submitInventoryDraft(@Field("token") String token);

    /**
     * A null batch_no or order_no is left out of the body, so any mix of the two can be sent.
     */
    @FormUrlEncoded
    @POST("v1/inventory/new")
    Observable<InventoryNewBean> getInventoryNew(@Field("token") String token, @Field("batch_no") String batchNo, @Field("order_no") String orderNo);

    /**
     * Paging works through an operate string posted to a page path. order, order_query and the
     * invoice lists follow the same page and row scheme.
     */
    @FormUrlEncoded
    @POST("v1/inventory/page")
    Observable<TurnPageBean> getInventoryTurnPage(@Field("token") String token, @Field("operate") String operate);

    /**
     * type and date are passed through unchecked. The date is whatever text the caller built.
     */
    @FormUrlEncoded
    @POST("v1/inventory/list")
    Observable<InventoryListBean> getInventoryList(@Field("token") String token, @Field("type") String type, @Field("date") String date);

    /**
     * Token-only request, parsed into InventoryBatchListBean.
     */
    @FormUrlEncoded
    @POST("v1/inventory/batch")
    Observable<InventoryBatchListBean> getInventoryBatchList(@Field("token") String token);

    /**
     * Sends only the token, so the request names no target mode. The reply is a plain BaseBean.
     */
    @FormUrlEncoded
    @POST("v1/practice/changePractice")
    Observable<BaseBean> queryChangePractice(@Field("token") String token);

    /**
     * req_data is a single string field, so any structure inside it has to be serialized by the
     * caller before the call.
     */
    @FormUrlEncoded
    @POST("v1/scale/weight")
    Observable<BaseBean> queryWeight(@Field("token") String token, @Field("req_data") String reqData);

    /**
     * One of several setting calls that send the trio token, operate and req_data. This pattern is
     * shared by getPrinterSetting, getSecondarySelfConfig, getThemeColor, postPosSetting,
     * getUnionPay and getOtherDevice, each with its own reply bean.
     */
    @FormUrlEncoded
    @POST("v1/setting/weigh")
    Observable<WeightSettingBean> queryWeigh(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    /**
     * The four v1/setting/share calls all take caller-built maps, so their field sets live with
     * the callers and not in this interface.
     */
    @FormUrlEncoded
    @POST("v1/setting/share")
    Observable<RespShareDeviceInfoBean> shareDeviceInfo(@FieldMap Map<String, Object> map);

    /**
     * Map-based list request, parsed into RespShareDeviceInfoListBean.
     */
    @FormUrlEncoded
    @POST("v1/setting/share/list")
    Observable<RespShareDeviceInfoListBean> getShareDeviceInfoList(@FieldMap Map<String, Object> map);

    /**
     * Map-based detail request, parsed into RespShareDeviceInfoDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/setting/share/detail")
    Observable<RespShareDeviceInfoDetailBean> getShareDeviceInfoDetail(@FieldMap Map<String, Object> map);

    /**
     * The scanned content and any other data go in the caller's map. A null value throws at build
     * time.
     */
    @FormUrlEncoded
    @POST("v1/setting/share/qrcode_scan")
    Observable<RespShareCodeScanBean> scanShareCode(@FieldMap Map<String, Object> map);

    /**
     * Follows the token, operate and req_data pattern, with PrinterSettingBean as the reply.
     */
    @FormUrlEncoded
    @POST("v1/setting/printer/setting")
    Observable<PrinterSettingBean> getPrinterSetting(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    /**
     * Same trio of fields as the other setting calls. Here the Java parameter is named req_data,
     * but the field name is what matters on the wire.
     */
    @FormUrlEncoded
    @POST("v1/setting/posSecondarySelf")
    Observable<SecondarySelfConfigInfoBean> getSecondarySelfConfig(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String req_data);

    /**
     * Adds local_only to the usual trio. Passing null for local_only leaves it out, so the body
     * then matches the other setting calls.
     */
    @FormUrlEncoded
    @POST("v1/setting/custompay")
    Observable<CustomPayBean> customPay(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData, @Field("local_only") String localOnly);

    /**
     * Only token and operate are sent, with no req_data.
     */
    @FormUrlEncoded
    @POST("v1/setting/secondarySelfSwitchPos")
    Observable<BaseBean> switchSelfPos(@Field("token") String token, @Field("operate") String operate);

    /**
     * The theme is read or written through the same operate and req_data pair, with ThemeBean as
     * the reply.
     */
    @FormUrlEncoded
    @POST("v1/setting/theme")
    Observable<ThemeBean> getThemeColor(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    /**
     * Trio-style call on setting/pos, parsed as SettingPosBean.
     */
    @FormUrlEncoded
    @POST("v1/setting/pos")
    Observable<SettingPosBean> postPosSetting(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    /**
     * Same path and fields as getShortcutKey.
     */
    @FormUrlEncoded
    @POST("v1/setting/hotkey")
    Observable<ShortcutKeyBean> queryShortcutKeys(@Field("token") String token, @Field("no") String no);

    /**
     * Posts the same no field as queryShortcutKeys, but to hotkey/apply, and expects only a
     * BaseBean status.
     */
    @FormUrlEncoded
    @POST("v1/setting/hotkey/apply")
    Observable<BaseBean> saveShortcutKey(@Field("token") String token, @Field("no") String no);

    /**
     * Posts to hotkey/deleteList, which here returns a ShortcutKeyTemplateDeleteBean for the token
     * alone.
     */
    @FormUrlEncoded
    @POST("v1/setting/hotkey/deleteList")
    Observable<ShortcutKeyTemplateDeleteBean> deleteShortcutKeyTemplate(@Field("token") String token);

    /**
     * The nos field is one string. If several numbers are to go in it, the caller joins them
     * beforehand.
     */
    @FormUrlEncoded
    @POST("v1/setting/hotkey/delete")
    Observable<BaseBean> deleteShortcutKey(@Field("token") String token, @Field("operate") String operate, @Field("nos") String nos);

    /**
     * Token-only request to hotkeys, the plural path, parsed as ShortcutKeyTemplateBean.
     */
    @FormUrlEncoded
    @POST("v1/setting/hotkeys")
    Observable<ShortcutKeyTemplateBean> getShortcutKeyTemplate(@Field("token") String token);

    /**
     * Adds scope to the trio. A null scope is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/setting/dual_screen")
    Observable<SettingDualScreenBean> postDualScreenSetting(@Field("token") String token, @Field("operate") String operate, @Field("scope") String scope, @Field("req_data") String reqData);

    /**
     * Token-only call to setting/restart, parsed into SettingBean.
     */
    @FormUrlEncoded
    @POST("v1/setting/restart")
    Observable<SettingBean> getSettingInfo(@Field("token") String token);

    /**
     * Trio-style call on the Android bank-pay setting path, parsed as UnionPayBean.
     */
    @FormUrlEncoded
    @POST("v1/setting/bankpay/android")
    Observable<UnionPayBean> getUnionPay(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    /**
     * The hotMenu list and the hotMenu/add operation in operateWorkplace both take caller maps but
     * parse different beans.
     */
    @FormUrlEncoded
    @POST("v1/setting/hotMenu")
    Observable<QuickMenuBean> getQuickMenu(@FieldMap Map<String, Object> map);

    /**
     * Token-only check, parsed into RespSecondarySelf.
     */
    @FormUrlEncoded
    @POST("v1/setting/secondarySelfSettingCheck")
    Observable<RespSecondarySelf> getSecondarySelf(@Field("token") String token);

    /**
     * Posts to hotMenu/add, but the reply bean is OperateWorkplaceBean.
     */
    @FormUrlEncoded
    @POST("v1/setting/hotMenu/add")
    Observable<OperateWorkplaceBean> operateWorkplace(@FieldMap Map<String, Object> map);

    /**
     * Trio-style call, parsed as OtherDeviceBean.
     */
    @FormUrlEncoded
    @POST("v1/setting/otherdevice")
    Observable<OtherDeviceBean> getOtherDevice(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    /**
     * Map-based call to setting/ai_weigh, parsed as AiCallConfigBean. uploadCallConfig sends its
     * map to ai_upload instead.
     */
    @FormUrlEncoded
    @POST("v1/setting/ai_weigh")
    Observable<AiCallConfigBean> getAiCallConfig(@FieldMap Map<String, Object> map);

    /**
     * Token-only request, parsed into WorkplaceBean.
     */
    @FormUrlEncoded
    @POST("v1/setting/workplace")
    Observable<WorkplaceBean> getWorkplace(@Field("token") String token);

    /**
     * Token-only request to openAIValid, parsed as AiCheckOpenBean.
     */
    @FormUrlEncoded
    @POST("v1/setting/openAIValid")
    Observable<AiCheckOpenBean> checkAiOpen(@Field("token") String token);

    /**
     * Map-based request to ai_download. The listing for one ai_id is fetched separately through
     * getDownloadStudyList.
     */
    @FormUrlEncoded
    @POST("v1/setting/ai_download")
    Observable<AiDownloadBean> downloadStudy(@FieldMap Map<String, Object> map);

    /**
     * ai_id selects the list. A null ai_id sends the token alone.
     */
    @FormUrlEncoded
    @POST("v1/setting/ai_download_list")
    Observable<DownloadStudyListBean> getDownloadStudyList(@Field("token") String token, @Field("ai_id") String aiId);

    /**
     * Map-based upload to ai_upload. Only a BaseBean status comes back.
     */
    @FormUrlEncoded
    @POST("v1/setting/ai_upload")
    Observable<BaseBean> uploadCallConfig(@FieldMap Map<String, Object> map);

    /**
     * setting is a single string field, so the whole template has to be encoded by the caller.
     */
    @FormUrlEncoded
    @POST("v1/setting/hotkey/save")
    Observable<BaseBean> updateShortcutKeyTemplate(@Field("token") String token, @Field("operate") String operate, @Field("setting") String setting);

    /**
     * Token-only request, parsed into AiItemBean.
     */
    @FormUrlEncoded
    @POST("v1/setting/ai/item")
    Observable<AiItemBean> getAiItem(@Field("token") String token);

    /**
     * Fetches one order by id. getOrderRestore posts the same two fields to order/restore.
     */
    @FormUrlEncoded
    @POST("v1/order/detail")
    Observable<OrderDetailBean> getOrderDetail(@Field("token") String token, @Field("id") String id);

    /**
     * getOrderRestore and restoreOrder both parse OrderRestoreBean. This one names the order by
     * id, while restoreOrder sends only the token.
     */
    @FormUrlEncoded
    @POST("v1/order/restore")
    Observable<OrderRestoreBean> getOrderRestore(@Field("token") String token, @Field("id") String id);

    /**
     * Posts the id to order/switch and gets back only a BaseBean status.
     */
    @FormUrlEncoded
    @POST("v1/order/switch")
    Observable<BaseBean> clearOrder(@Field("token") String token, @Field("id") String id);

    /**
     * Token-only call to order/clear. No order id is included.
     */
    @FormUrlEncoded
    @POST("v1/order/clear")
    Observable<BaseBean> clearShopCart(@Field("token") String token);

    /**
     * Map-based call parsed into OderDeleteDataBean. The bean name is spelt that way.
     */
    @FormUrlEncoded
    @POST("v1/order/delete")
    Observable<OderDeleteDataBean> deleteWholeOrder(@FieldMap Map<String, Object> map);

    /**
     * Map-based call to order/setting/order, parsed as OrderSettingBean.
     */
    @FormUrlEncoded
    @POST("v1/order/setting/order")
    Observable<OrderSettingBean> getOrderSetting(@FieldMap Map<String, Object> map);

    /**
     * discount_no may be null and is then left out, leaving token and operate.
     */
    @FormUrlEncoded
    @POST("v1/order/orderDiscount")
    Observable<BaseBean> queryOrderDiscount(@Field("token") String token, @Field("operate") String operate, @Field("discount_no") String discountNo);

    /**
     * Map-based call with only a BaseBean status as reply.
     */
    @FormUrlEncoded
    @POST("v1/order/deal")
    Observable<BaseBean> dealOrder(@FieldMap Map<String, Object> map);

    /**
     * Sends only the token, so no specific order is named in the request.
     */
    @FormUrlEncoded
    @POST("v1/order/restoreOne")
    Observable<OrderRestoreBean> restoreOrder(@Field("token") String token);

    /**
     * Map-based call answered with InputBean, the same bean as the item entry calls.
     */
    @FormUrlEncoded
    @POST("v1/order/changePracticePrompt")
    Observable<InputBean> changePracticePrompt(@FieldMap Map<String, Object> map);

    /**
     * Main order entry by caller map. It shares InputBean with the entry calls above and below.
     */
    @FormUrlEncoded
    @POST("v1/order/input")
    Observable<InputBean> inputOrder(@FieldMap Map<String, Object> map);

    /**
     * Posts a code to order/unionpay/input and, unlike the pay calls, parses an InputBean.
     */
    @FormUrlEncoded
    @POST("v1/order/unionpay/input")
    Observable<InputBean> fetchPayDetail(@Field("token") String token, @Field("code") String code);

    /**
     * Map-based call parsed into OrderRemarkBean.
     */
    @FormUrlEncoded
    @POST("v1/order/remark")
    Observable<OrderRemarkBean> saveOrderRemark(@FieldMap Map<String, Object> map);

    /**
     * Same operate-based paging as getInventoryTurnPage, on the order path, with the same
     * TurnPageBean.
     */
    @FormUrlEncoded
    @POST("v1/order/page")
    Observable<TurnPageBean> getTurnPage(@Field("token") String token, @Field("operate") String operate);

    /**
     * Posts operate to order/row with no row index, as deleteInventoryItem does on the inventory
     * path.
     */
    @FormUrlEncoded
    @POST("v1/order/row")
    Observable<BaseBean> queryOrderRow(@Field("token") String token, @Field("operate") String operate);

    /**
     * Token-only request to order/item/exchange, parsed as CreditsExchangeBean.
     */
    @FormUrlEncoded
    @POST("v1/order/item/exchange")
    Observable<CreditsExchangeBean> getCreditsExchange(@Field("token") String token);

    /**
     * Same path as pay, which sends a free-form map. This overload fixes the field set
     * to token, operate and scene, and leaves out any of them that is null.
     */
    @FormUrlEncoded
    @POST("v1/order/pay")
    Observable<PayBean> fetchSettleInfo(@Field("token") String token, @Field("operate") String operate, @Field("scene") String scene);

    /**
     * Token and scene only, posted to order/getPay. The reply is the PayBean shared with pay and
     * fetchSettleInfo.
     */
    @FormUrlEncoded
    @POST("v1/order/getPay")
    Observable<PayBean> fetchPayByTicket(@Field("token") String token, @Field("scene") String scene);

    /**
     * code and scene go with the token. Either may be null and is then left out.
     */
    @FormUrlEncoded
    @POST("v1/order/pay/before")
    Observable<PayBeforeBean> fetchPayBefore(@Field("token") String token, @Field("code") String code, @Field("scene") String scene);

    /**
     * The map variant of v1/order/pay/info. Its field set comes from the caller, while
     * queryOrderPayInfo fixes it.
     */
    @FormUrlEncoded
    @POST("v1/order/pay/info")
    Observable<PayInfo> getPayInfo(@FieldMap Map<String, Object> map);

    /**
     * Map-based call with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/order/fullPay")
    Observable<BaseBean> postFullPay(@FieldMap Map<String, Object> map);

    /**
     * Map-based form of v1/order/operate. Only the keys put into the map are sent, so a field the
     * server needs has to be added by the caller.
     */
    @FormUrlEncoded
    @POST("v1/order/operate")
    Observable<UpdateItemBean> updateItem(@FieldMap Map<String, Object> map);

    /**
     * The same endpoint as updateItem, with the edit's fields given one by one: operate, code
     * (the new value) and sub_code (the line's key when it has no row yet).
     */
    @FormUrlEncoded
    @POST("v1/order/operate")
    Observable<UpdateItemBean> getUpdateItem(@Field("token") String token, @Field("operate") String operate, @Field("code") String code, @Field("sub_code") String subCode);

    /**
     * Posts to order/operate/itemAdd but parses the UpdateItemBean that order/operate returns. A
     * null weight is left out.
     */
    @FormUrlEncoded
    @POST("v1/order/operate/itemAdd")
    Observable<UpdateItemBean> queryItemAttributes(@Field("token") String token, @Field("code") String code, @Field("way") String way, @Field("weight") String weight);

    /**
     * Map-based call to reWeight, answered with InputBean.
     */
    @FormUrlEncoded
    @POST("v1/order/operate/reWeight")
    Observable<InputBean> inputByWeight(@FieldMap Map<String, Object> map);

    /**
     * Same ShopCartBean as queryShopCart, read from order/cart.
     */
    @FormUrlEncoded
    @POST("v1/order/cart")
    Observable<ShopCartBean> getShopCart(@Field("token") String token);

    /**
     * Token-only request, parsed into ShopCartDiscountBean.
     */
    @FormUrlEncoded
    @POST("v1/order/cart/discount")
    Observable<ShopCartDiscountBean> getShopCartDiscount(@Field("token") String token);

    /**
     * Map-based call with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/order/giftCard")
    Observable<BaseBean> applyGiftCard(@FieldMap Map<String, Object> map);

    /**
     * Same path as getPayInfo. That method posts an arbitrary map, while this one always sends
     * just token and scene.
     */
    @FormUrlEncoded
    @POST("v1/order/pay/info")
    Observable<PayInfo> queryOrderPayInfo(@Field("token") String token, @Field("scene") String scene);

    /**
     * Posts to order/cart/itemGiftConfirm but is parsed into PayInfo, the bean getPayInfo and
     * queryOrderPayInfo use.
     */
    @FormUrlEncoded
    @POST("v1/order/cart/itemGiftConfirm")
    Observable<PayInfo> getPayInfoList(@Field("token") String token);

    /**
     * discountOrder and bargainOrder share one shape: token, operate, a value and scene. Only the
     * value field's name and the reply bean differ.
     */
    @FormUrlEncoded
    @POST("v1/order/discount")
    Observable<OrderDiscountBean> discountOrder(@Field("token") String token, @Field("operate") String operate, @Field("discount") String discount, @Field("scene") String scene);

    /**
     * The bargain value is a String like every other field, so the caller controls its formatting,
     * for example "9.50".
     */
    @FormUrlEncoded
    @POST("v1/order/bargain")
    Observable<OrderBargainBean> bargainOrder(@Field("token") String token, @Field("operate") String operate, @Field("bargain") String bargain, @Field("scene") String scene);

    /**
     * Map-based call parsed into OrderAllowanceBean.
     */
    @FormUrlEncoded
    @POST("v1/order/allowance")
    Observable<OrderAllowanceBean> allowOrder(@FieldMap Map<String, Object> map);

    /**
     * Map-based reprint parsed into ReprintBean, the same bean getCreditDetailRaw uses.
     */
    @FormUrlEncoded
    @POST("v1/order/reprint")
    Observable<ReprintBean> postReprintBill(@FieldMap Map<String, Object> map);

    /**
     * Token-only request, parsed as CouponPrintBean.
     */
    @FormUrlEncoded
    @POST("v1/order/reprintGiftCoupon")
    Observable<CouponPrintBean> fetchCouponPrint(@Field("token") String token);

    /**
     * Posts order_id to rechargeReprint and parses the PayBean that the pay calls also use.
     */
    @FormUrlEncoded
    @POST("v1/order/rechargeReprint")
    Observable<PayBean> fetchPayResult(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * Posts a map to order/prepay and parses GiftInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/order/prepay")
    Observable<GiftInfoBean> fetchGiftInfo(@FieldMap Map<String, Object> map);

    /**
     * Map-based call parsed into OrderHangBean.
     */
    @FormUrlEncoded
    @POST("v1/order/hang")
    Observable<OrderHangBean> hangOrder(@FieldMap Map<String, Object> map);

    /**
     * Map-based add, answered with AddPackingBoxResultBean. The list itself comes from
     * fetchPackingBoxResult.
     */
    @FormUrlEncoded
    @POST("v1/box/addItem")
    Observable<AddPackingBoxResultBean> postAddPackingBox(@FieldMap Map<String, Object> map);

    /**
     * A null code sends the token alone to box/list.
     */
    @FormUrlEncoded
    @POST("v1/box/list")
    Observable<PackingBoxResultBean> fetchPackingBoxResult(@Field("token") String token, @Field("code") String code);

    /**
     * Token-only request, parsed into OrderQueryListTimeBean.
     */
    @FormUrlEncoded
    @POST("v1/order_query/timeLine")
    Observable<OrderQueryListTimeBean> fetchOrderTimeRange(@Field("token") String token);

    /**
     * Four named fields. A null order_time, order_type or keyword is left out, so each filter is
     * optional. All three list calls below parse OrderQueryListBean.
     */
    @FormUrlEncoded
    @POST("v1/order_query/list")
    Observable<OrderQueryListBean> fetchOrderListByFilter(@Field("token") String token, @Field("order_time") String orderTime, @Field("order_type") String orderType, @Field("keyword") String keyword);

    /**
     * Paging by operate on order_query/list/page. It reuses OrderQueryListBean, so the page reply
     * has the same shape as the filtered list.
     */
    @FormUrlEncoded
    @POST("v1/order_query/list/page")
    Observable<OrderQueryListBean> fetchOrderList(@Field("token") String token, @Field("operate") String operate);

    /**
     * Posts only operate to list/row. No phone number is sent, and the reply is again
     * OrderQueryListBean.
     */
    @FormUrlEncoded
    @POST("v1/order_query/list/row")
    Observable<OrderQueryListBean> fetchOrderListByPhone(@Field("token") String token, @Field("operate") String operate);

    /**
     * Posts to orderDetail. fetchSaleOrderDetail uses saleOrderDetail, adds order_type and parses
     * a different bean.
     */
    @FormUrlEncoded
    @POST("v1/order_query/orderDetail")
    Observable<OrderQuerySaleDetailBean> fetchSaleDetail(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * order_type is sent next to order_id. A null order_type is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/order_query/saleOrderDetail")
    Observable<OrderSaleDetailBean> fetchSaleOrderDetail(@Field("token") String token, @Field("order_id") String orderId, @Field("order_type") String orderType);

    /**
     * order_id plus token, parsed as OrderQueryExchangeDetailBean. Each detail call here takes the
     * same two fields and differs only in path and bean.
     */
    @FormUrlEncoded
    @POST("v1/order_query/exchangeDetail")
    Observable<OrderQueryExchangeDetailBean> getExchangeOrderDetail(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * Same two fields, on the refund-card detail path.
     */
    @FormUrlEncoded
    @POST("v1/order_query/refundCardDetail")
    Observable<OrderQueryReturnCardDetailBean> fetchReturnCardDetail(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * Same two fields, parsed into OrderQueryRechargeDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/order_query/rechargeDetail")
    Observable<OrderQueryRechargeDetailBean> fetchRechargeDetail(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * Same two fields, parsed into OrderCreditDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/order_query/creditDetail")
    Observable<OrderCreditDetailBean> getOrderCreditDetail(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * Posts to order_query/storeDetail but is parsed into IncomeExpenditureDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/order_query/storeDetail")
    Observable<IncomeExpenditureDetailBean>getIncomeExpenditureDetail(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * Token-only post to syncOrder, with no order id in the body.
     */
    @FormUrlEncoded
    @POST("v1/order_query/syncOrder")
    Observable<BaseBean> postOrderOperation(@Field("token") String token);

    /**
     * is_success is a String flag field. A null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/order_query/syncRecord")
    Observable<OrderSyncBean> postSyncOrder(@Field("token") String token, @Field("is_success") String isSuccess);

    /**
     * Token-only request, parsed into OrderSycnCountBean. That bean name is spelt that way.
     */
    @FormUrlEncoded
    @POST("v1/order_query/waitSyncCount")
    Observable<OrderSycnCountBean> fetchSyncOrderCount(@Field("token") String token);

    /**
     * Token-only post to order_query/start, with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/order_query/start")
    Observable<BaseBean> postClearOrderQueryCache(@Field("token") String token);

    /**
     * Member registration by caller map, parsed as VipRegisterResultBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/register")
    Observable<VipRegisterResultBean> queryRegister(@FieldMap Map<String, Object> map);

    /**
     * vip_no selects the member. A null vip_no sends the token alone.
     */
    @FormUrlEncoded
    @POST("v1/vip/creditQuery")
    Observable<CreditQueryListBean> queryCreditList(@Field("token") String token, @Field("vip_no") String vipNo);

    /**
     * vipDetail, replaceCard and vipModify all parse VipSearchDetail, though they post to detail,
     * replaceCard and modify.
     */
    @FormUrlEncoded
    @POST("v1/vip/detail")
    Observable<VipSearchDetail> vipDetail(@FieldMap Map<String, Object> map);

    /**
     * Map-based search parsed into VipSearchListBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/list")
    Observable<VipSearchListBean> searchVip(@FieldMap Map<String, Object> map);

    /**
     * Map-based call parsed as VipOpenCardBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/openCard")
    Observable<VipOpenCardBean> openCard(@FieldMap Map<String, Object> map);

    /**
     * Map-based member payment on v1/vip/pay, parsed into VipPayBean and not the PayBean of
     * postVipFastPay.
     */
    @FormUrlEncoded
    @POST("v1/vip/pay")
    Observable<VipPayBean> payOrder(@FieldMap Map<String, Object> map);

    /**
     * Token-only request, parsed as ClearVipBean. No member number is sent.
     */
    @FormUrlEncoded
    @POST("v1/vip/clear")
    Observable<ClearVipBean> clearVip(@Field("token") String token);

    /**
     * Map-based call with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/vip/resetPassword")
    Observable<BaseBean> resetPassword(@FieldMap Map<String, Object> map);

    /**
     * vipIntegralDump and vipIntegralReprint both parse VipIntegralDumpBean. The reprint sends
     * only the token.
     */
    @FormUrlEncoded
    @POST("v1/vip/integralToBalance")
    Observable<VipIntegralDumpBean> vipIntegralDump(@FieldMap Map<String, Object> map);

    /**
     * Token-only reprint on integralToBalance/reprint.
     */
    @FormUrlEncoded
    @POST("v1/vip/integralToBalance/reprint")
    Observable<VipIntegralDumpBean> vipIntegralReprint(@Field("token") String token);

    /**
     * Map-based call parsed into RespTopItemBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/consume/topItems")
    Observable<RespTopItemBean> addVipTopItems(@FieldMap Map<String, Object> map);

    /**
     * Both card numbers are named fields. A null one is left out, so only the other number is
     * sent.
     */
    @FormUrlEncoded
    @POST("v1/vip/replaceCard")
    Observable<VipSearchDetail> replaceCard(@Field("token") String token, @Field("old_vip_no") String oldVipNo, @Field("new_vip_no") String newVipNo);

    /**
     * Map-based call parsed into VipUpdatePasswordBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/changeVipPassword")
    Observable<VipUpdatePasswordBean> changeVipPassword(@FieldMap Map<String, Object> map);

    /**
     * Map-based call parsed into VipReturnCardBean, the same bean fetchOrderInfo returns.
     */
    @FormUrlEncoded
    @POST("v1/vip/refundCard")
    Observable<VipReturnCardBean> returnVipCard(@FieldMap Map<String, Object> map);

    /**
     * integralReprint and changeIntegral both take maps and parse VipChangeIntegralBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/integral/reprint")
    Observable<VipChangeIntegralBean> integralReprint(@FieldMap Map<String, Object> map);

    /**
     * Map-based call. Whatever tells loss apart from reactivation has to be in the map.
     */
    @FormUrlEncoded
    @POST("v1/vip/lossOrReactivateCard")
    Observable<BaseBean> lossOrReactivateCard(@FieldMap Map<String, Object> map);

    /**
     * Map-based call parsed into PayBean, unlike payOrder's VipPayBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/fastPay")
    Observable<PayBean> postVipFastPay(@FieldMap Map<String, Object> map);

    /**
     * Same four fields as vipPassword, posted to swipeValidate.
     */
    @FormUrlEncoded
    @POST("v1/vip/swipeValidate")
    Observable<BaseBean> swipeValidate(@Field("token") String token, @Field("vip_no") String vipNo, @Field("code") String code, @Field("scene") String scene);

    /**
     * Map-based call parsed as RespVipHistoryBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/cashHistory")
    Observable<RespVipHistoryBean> getVipHistory(@FieldMap Map<String, Object> map);

    /**
     * Parameters come in the order code, scene, token, unlike most methods here that start with
     * token. All three are Strings, so swapped arguments still compile and are sent under the
     * wrong field names.
     */
    @FormUrlEncoded
    @POST("v1/vip/wechatGiftCouponUse")
    Observable<GiftCouponBean> getGiftCoupon(@Field("code") String code, @Field("scene") String scene, @Field("token") String token);

    /**
     * Map-based call parsed into VipChangeIntegralBean, as integralReprint is.
     */
    @FormUrlEncoded
    @POST("v1/vip/changeIntegral")
    Observable<VipChangeIntegralBean> changeIntegral(@FieldMap Map<String, Object> map);

    /**
     * Map-based update, answered with the VipSearchDetail that vipDetail returns.
     */
    @FormUrlEncoded
    @POST("v1/vip/modify")
    Observable<VipSearchDetail> vipModify(@FieldMap Map<String, Object> map);

    /**
     * token and scene only, parsed into VipRegisterInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/register/info")
    Observable<VipRegisterInfoBean> registerInfo(@Field("token") String token, @Field("scene") String scene);

    /**
     * Same token, vip_no, code and scene fields as swipeValidate, posted to v1/vip/password.
     */
    @FormUrlEncoded
    @POST("v1/vip/password")
    Observable<BaseBean> vipPassword(@Field("token") String token, @Field("vip_no") String vipNo, @Field("code") String code, @Field("scene") String scene);

    /**
     * code and scene go with the token. The reply is VipSureBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/confirm")
    Observable<VipSureBean> vipConfirm(@Field("token") String token, @Field("code") String code, @Field("scene") String scene);

    /**
     * token and scene only, parsed into VipCategoryInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/category")
    Observable<VipCategoryInfoBean> queryVipCategory(@Field("token") String token, @Field("scene") String scene);

    /**
     * Map-based call with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/vip/updateCredit")
    Observable<BaseBean> updateCredit(@FieldMap Map<String, Object> map);

    /**
     * Six recharge calls below parse VipChargeSchemeBean: this one, getChargeScheme,
     * getVipChargeSchemeFilter, beginRecharge and the two switch calls, plus
     * getVipChargeSchemeDetail at the end.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/vip")
    Observable<VipChargeSchemeBean> getVipChargeScheme(@Field("token") String token, @Field("vip_no") String vipNo);

    /**
     * Map-based call parsed into VipRechargeCouponDetailBean. selectRechargeCoupon sends its map
     * to the couponSelect path.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/plan/couponDetail")
    Observable<VipRechargeCouponDetailBean> getRechargeCouponDetail(@FieldMap Map<String, Object> map);

    /**
     * Map-based call with only a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/plan/couponSelect")
    Observable<BaseBean> selectRechargeCoupon(@FieldMap Map<String, Object> map);

    /**
     * plan_id chooses the plan. A null plan_id sends the token alone.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/plan")
    Observable<VipChargeSchemeBean> getChargeScheme(@Field("token") String token, @Field("plan_id") String planId);

    /**
     * Amounts are strings formatted by the caller, for example "100" and "20". A null gift_amount
     * or is_deduction is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/confirm/custom")
    Observable<VipChargeSchemeBean> getVipChargeSchemeFilter(@Field("token") String token, @Field("recharge_amount") String rechargeMoney, @Field("gift_amount") String giftAmount, @Field("is_deduction") String isDeduction);

    /**
     * Map-based start of a recharge, parsed into VipChargeSchemeBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/begin")
    Observable<VipChargeSchemeBean> beginRecharge(@FieldMap Map<String, Object> map);

    /**
     * plan_id and scene go with the token. The reply is VipTicketDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/plan/detail")
    Observable<VipTicketDetailBean> getVipTicketDetail(@Field("token") String token, @Field("plan_id") String planId, @Field("scene") String scene);

    /**
     * Token-only post to switch/custom, parsed into VipChargeSchemeBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/switch/custom")
    Observable<VipChargeSchemeBean> getVipChargeSchemeById(@Field("token") String token);

    /**
     * Token-only post to switch/plan, with the same bean as switch/custom.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/switch/plan")
    Observable<VipChargeSchemeBean> getVipChargeSchemeList(@Field("token") String token);

    /**
     * Token-only request, parsed into CancelVipChargeBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/cancel")
    Observable<CancelVipChargeBean> cancelVipCharge(@Field("token") String token);

    /**
     * Token-only reprint, parsed into RechargePrintBean.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/reprint")
    Observable<RechargePrintBean> fetchRechargePrint(@Field("token") String token);

    /**
     * Same path as searchGoods, which adds the is_auto_stock field. This one never sends
     * it.
     */
    @FormUrlEncoded
    @POST("v1/query/item")
    Observable<GoodsSearchBean> searchGoodsByKeyword(@Field("token") String token, @Field("code") String code);

    /**
     * Posts code to query/item/plu, parsed into ItemPluBean.
     */
    @FormUrlEncoded
    @POST("v1/query/item/plu")
    Observable<ItemPluBean> getItemPlu(@Field("token") String token, @Field("code") String code);

    /**
     * Same two fields as getItemPlu, on query/item/stock.
     */
    @FormUrlEncoded
    @POST("v1/query/item/stock")
    Observable<ItemStockBean> getItemStock(@Field("token") String token, @Field("code") String code);

    /**
     * Map-based call parsed into RespItemFreshAmtBean.
     */
    @FormUrlEncoded
    @POST("v1/query/item/freshAmt")
    Observable<RespItemFreshAmtBean> getItemFreshAmt(@FieldMap Map<String, Object> map);

    /**
     * Same token and code fields, posted to item_other.
     */
    @FormUrlEncoded
    @POST("v1/query/item_other")
    Observable<ItemNoPriceInfoBean> getItemNoPriceInfo(@Field("token") String token, @Field("code") String code);

    /**
     * The barcode argument is sent under the field name param, not code.
     */
    @FormUrlEncoded
    @POST("v1/query/item_promote")
    Observable<GoodsItemPromote> getGoodsPromotion(@Field("token") String token, @Field("param") String barcode );

    /**
     * code selects the salesperson. A null code sends the token alone.
     */
    @FormUrlEncoded
    @POST("v1/query/saleman")
    Observable<SalespersonBean> getSalesperson(@Field("token") String token, @Field("code") String code);

    /**
     * getVipGiftCoupons and selectVipGiftCoupons both parse VipGiftCouponBean. The query sends
     * vip_no, and the select sends a map.
     */
    @FormUrlEncoded
    @POST("v1/order/gift_coupon/query")
    Observable<VipGiftCouponBean> getVipGiftCoupons(@Field("token") String token, @Field("vip_no") String vipNo);

    /**
     * Map-based select on the gift_coupon path.
     */
    @FormUrlEncoded
    @POST("v1/order/gift_coupon/select")
    Observable<VipGiftCouponBean> selectVipGiftCoupons(@FieldMap Map<String, Object> map);

    /**
     * Map-based call parsed into SingleItemCouponResponseBean.
     */
    @FormUrlEncoded
    @POST("v1/order/xddGiftCouponUse")
    Observable<SingleItemCouponResponseBean> applySingleItemCoupon(@FieldMap Map<String, Object> map);

    /**
     * Token-only request, parsed into TakeOutConfigBean.
     */
    @FormUrlEncoded
    @POST("v1/takeout/config")
    Observable<TakeOutConfigBean> getTakeOutConfig(@Field("token") String token);

    /**
     * order_id selects the order, and the reply is TakeOutOrderNodeBean.
     */
    @FormUrlEncoded
    @POST("v1/takeout/orderNode")
    Observable<TakeOutOrderNodeBean> getTakeOutOrderNodes(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * getTakeoutCatalogues and getTakeoutCatalogueDetails both parse TakeoutCatalogue from
     * token-only requests on different paths.
     */
    @FormUrlEncoded
    @POST("v1/takeout/catalogue")
    Observable<TakeoutCatalogue> getTakeoutCatalogues(@Field("token") String token);

    /**
     * Token-only request to getOrderStatusList, parsed as TakeoutCatalogue.
     */
    @FormUrlEncoded
    @POST("v1/takeout/getOrderStatusList")
    Observable<TakeoutCatalogue> getTakeoutCatalogueDetails(@Field("token") String token);

    /**
     * Six named fields. A null express_code, delivery_type or refund_type is left out, so each
     * call sends only the fields it was given values for.
     */
    @FormUrlEncoded
    @POST("v1/takeout/orderChange")
    Observable<BaseBean> changeTakeOutOrder(@Field("token") String token,
                                          @Field("order_id") String orderId,
                                          @Field("operate") String operate,
                                          @Field("express_code") String code,
                                          @Field("delivery_type") String deliveryType,
                                          @Field("refund_type") String refundType);

    /**
     * A null keyword leaves only token and order_id. The reply is the TakeoutRefundPartBean that
     * submitRefundPart also returns.
     */
    @FormUrlEncoded
    @POST("v1/takeout/searchReturnGoodsDetails")
    Observable<TakeoutRefundPartBean> getRefundPartInfo(@Field("token") String token, @Field("order_id") String orderId, @Field("keyword") String keyword);

    /**
     * Token and order_id, parsed into TakeOutGoodsReplaceResultBean.
     */
    @FormUrlEncoded
    @POST("v1/takeout/changeItemList")
    Observable<TakeOutGoodsReplaceResultBean> getReplaceGoodsResult(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * req_data carries the whole replacement as one string field serialized by the caller.
     */
    @FormUrlEncoded
    @POST("v1/takeout/changeItem")
    Observable<BaseBean> submitGoodsReplace(@Field("token") String token, @Field("req_data") String reqData);

    /**
     * order_id and item_id together select the line whose price range comes back.
     */
    @FormUrlEncoded
    @POST("v1/takeout/changeItemAmtScope")
    Observable<TakeOutGoodsReplacePriceRangeResultBean> getReplacePriceRange(@Field("token") String token, @Field("order_id") String orderId, @Field("item_id") String itemId);

    /**
     * code is sent with the token to changeSearchItem.
     */
    @FormUrlEncoded
    @POST("v1/takeout/changeSearchItem")
    Observable<TakeOutQueryGoodsResultBean> queryReplaceGoods(@Field("token") String token, @Field("code") String code);

    /**
     * is_manual is a String flag. A null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/takeout/printTemplate")
    Observable<TakeoutPrintTemplateBean> getTakeOutPrintTemplate(@Field("token") String token, @Field("order_id") String orderId, @Field("is_manual") String isManual);

    /**
     * Posts operate to orderNotPrint, parsed as TakeOutNotPrintResultBean.
     */
    @FormUrlEncoded
    @POST("v1/takeout/orderNotPrint")
    Observable<TakeOutNotPrintResultBean> getTakeOutNotPrint(@Field("token") String token, @Field("operate") String operate);

    /**
     * Posts to refundPart with reason, refund_type and platform_id. A null value among them is
     * left out, and only a BaseBean comes back.
     */
    @FormUrlEncoded
    @POST("v1/takeout/refundPart")
    Observable<BaseBean> changeTakeOutItem(@Field("token") String token, @Field("order_id") String orderId,
                                    @Field("reason") String reason, @Field("refund_type") String refundType, @Field("platform_id") String platformId);

    /**
     * Map-based post to returnGoodsDetails, answered with the same TakeoutRefundPartBean as
     * getRefundPartInfo.
     */
    @FormUrlEncoded
    @POST("v1/takeout/returnGoodsDetails")
    Observable<TakeoutRefundPartBean> submitRefundPart(@FieldMap Map<String, Object> map);

    /**
     * Token-only post to clearReturnGoodsDetails.
     */
    @FormUrlEncoded
    @POST("v1/takeout/clearReturnGoodsDetails")
    Observable<BaseBean> cancelRefundPart(@Field("token") String token);

    /**
     * Token-only request, parsed into WebSocketInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/takeout/websocketInfo")
    Observable<WebSocketInfoBean> getWebSocketInfo(@Field("token") String token);

    /**
     * The invoice calls all take caller-built maps, and the list, page and row paths of the order
     * list share InvoiceOrderListBean.
     */
    @FormUrlEncoded
    @POST("v1/invoice/orderList")
    Observable<InvoiceOrderListBean> getInvoiceOrderList(@FieldMap Map<String, Object> map);

    /**
     * Posts to orderList/page, parsed into the same bean as the full list.
     */
    @FormUrlEncoded
    @POST("v1/invoice/orderList/page")
    Observable<InvoiceOrderListBean> searchInvoiceOrder(@FieldMap Map<String, Object> map);

    /**
     * Posts to orderList/row, with the same InvoiceOrderListBean reply.
     */
    @FormUrlEncoded
    @POST("v1/invoice/orderList/row")
    Observable<InvoiceOrderListBean> filterInvoiceOrder(@FieldMap Map<String, Object> map);

    /**
     * Map-based call parsed as InvoiceRegistrationConfirmBean.
     */
    @FormUrlEncoded
    @POST("v1/invoice/confirm")
    Observable<InvoiceRegistrationConfirmBean> registerInvoice(@FieldMap Map<String, Object> map);

    /**
     * Map-based post to invoice/start, with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/invoice/start")
    Observable<BaseBean> submitInvoiceManage(@FieldMap Map<String, Object> map);

    /**
     * Map-based call parsed into InvoiceOrderGoodsDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/invoice/orderDetail")
    Observable<InvoiceOrderGoodsDetailBean> getInvoiceOrderGoodsDetail(@FieldMap Map<String, Object> map);

    /**
     * The history list, page and row paths mirror the order list paths and all parse
     * InvoiceHistoryOrderListBean.
     */
    @FormUrlEncoded
    @POST("v1/invoice/historyList")
    Observable<InvoiceHistoryOrderListBean> getInvoiceHistoryList(@FieldMap Map<String, Object> map);

    /**
     * Map-based post to historyList/page.
     */
    @FormUrlEncoded
    @POST("v1/invoice/historyList/page")
    Observable<InvoiceHistoryOrderListBean> searchInvoiceHistory(@FieldMap Map<String, Object> map);

    /**
     * Map-based post to historyList/row.
     */
    @FormUrlEncoded
    @POST("v1/invoice/historyList/row")
    Observable<InvoiceHistoryOrderListBean> filterInvoiceHistory(@FieldMap Map<String, Object> map);

    /**
     * Map-based call parsed as InvoiceHistoryOrderDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/invoice/historyDetail")
    Observable<InvoiceHistoryOrderDetailBean> getInvoiceHistoryDetail(@FieldMap Map<String, Object> map);

    /**
     * Map-based post to historyStart, with only a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/invoice/historyStart")
    Observable<BaseBean> cancelInvoiceHistory(@FieldMap Map<String, Object> map);

    /**
     * Sends reprint_type next to order_id and parses the ReprintBean that postReprintBill also
     * returns.
     */
    @FormUrlEncoded
    @POST("v1/vip_credit/reprintCreditOrder")
    Observable<ReprintBean> getCreditDetailRaw(@Field("token") String token,
                                               @Field("order_id") String orderId,
                                               @Field("reprint_type") String reprintType);

    /**
     * Token-only request, parsed as CreditStartBean.
     */
    @FormUrlEncoded
    @POST("v1/vip_credit/start")
    Observable<CreditStartBean> startCredit(@Field("token") String token);

    /**
     * mode is the only field besides the token. A null mode sends the token alone.
     */
    @FormUrlEncoded
    @POST("v1/vip_credit/switch")
    Observable<BaseBean> cancelCredit(@Field("token") String token, @Field("mode") String mode);

    /**
     * Token-only request, parsed into IncomeExpenditureFirstListBean.
     */
    @FormUrlEncoded
    @POST("v1/storeOrder/getStoreItems")
    Observable<IncomeExpenditureFirstListBean> getIncomeExpenditureList(@Field("token") String token);

    /**
     * code selects the entry. The reply is IncomeExpenditureSecondBean.
     */
    @FormUrlEncoded
    @POST("v1/storeOrder/getStoreItemChild")
    Observable<IncomeExpenditureSecondBean> getSecondIncomeExpenditureList(@Field("token") String token, @Field("code") String code);

    /**
     * Same two fields as the list call, posted to operateStoreItemDetail.
     */
    @FormUrlEncoded
    @POST("v1/storeOrder/operateStoreItemDetail")
    Observable<IncomeExpenditureSecondDetailBean> getSecondIncomeExpenditureDetail(@Field("token") String token, @Field("code") String code);

    /**
     * Token-only post to storeOrder/start.
     */
    @FormUrlEncoded
    @POST("v1/storeOrder/start")
    Observable<BaseBean> saveIncomeExpenditure(@Field("token") String token);

    /**
     * str_json is one string field. The caller serializes its JSON before the call.
     */
    @FormUrlEncoded
    @POST("v1/storeOrder/operateStorePay")
    Observable<BaseBean> deleteIncomeExpenditure(@Field("token") String token, @Field("str_json") String strJson);

    /**
     * Reprint by order_id, parsed into the shared PayBean.
     */
    @FormUrlEncoded
    @POST("v1/storeOrder/reprintStoreOrder")
    Observable<PayBean> getPayDetail(@Field("token") String token, @Field("order_id") String orderId);

    /**
     * Token-only post to accountsPayable/start.
     */
    @FormUrlEncoded
    @POST("v1/accountsPayable/start")
    Observable<BaseBean> submitAccountPay(@Field("token") String token);

    /**
     * getAccountPayList and getAccountPayInfo both parse AccountPayInfoBean from token-only
     * requests, on refresh and info.
     */
    @FormUrlEncoded
    @POST("v1/accountsPayable/refresh")
    Observable<AccountPayInfoBean> getAccountPayList(@Field("token") String token);

    /**
     * is_append is a String flag. A null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/accountsPayable/confirm")
    Observable<AccountPayInfoConfirmBean> confirmAccountPay(@Field("token") String token, @Field("is_append") String isAppend);

    /**
     * Map-based edit with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/accountsPayable/edit")
    Observable<BaseBean> editAccountPayable(@FieldMap Map<String, Object> map);

    /**
     * is_reprint is a String flag, and the reply is PrintBean.
     */
    @FormUrlEncoded
    @POST("v1/accountsPayable/print")
    Observable<PrintBean> printAccountPay(@Field("token") String token, @Field("is_reprint") String isReprint);

    /**
     * Token-only request to accountsPayable/info.
     */
    @FormUrlEncoded
    @POST("v1/accountsPayable/info")
    Observable<AccountPayInfoBean> getAccountPayInfo(@Field("token") String token);

    /**
     * Token-only post to accountsPayable/exit.
     */
    @FormUrlEncoded
    @POST("v1/accountsPayable/exit")
    Observable<BaseBean> clearAccountPay(@Field("token") String token);


    /**
     * Posts token and scene to exchangeOrder/start.
     */
    @FormUrlEncoded
    @POST("v1/exchangeOrder/start")
    Observable<BaseBean> cancelExchangeGoods(@Field("token") String token, @Field("scene") String scene);


    /**
     * A null code leaves token and scene. The reply is ExchangeGoodsInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/exchangeOrder/list")
    Observable<ExchangeGoodsInfoBean> getExchangeGoodsInfo(@Field("token") String token, @Field("scene") String scene, @Field("code") String code);


    /**
     * operate and code go with the token, and the reply is ExchangeInputBean.
     */
    @FormUrlEncoded
    @POST("v1/exchangeOrder/input")
    Observable<ExchangeInputBean> getExchangeInput(@Field("token") String token, @Field("operate") String operate, @Field("code") String code);

    /**
     * code and token only, parsed into RespExchangeCashConfirmBean.
     */
    @FormUrlEncoded
    @POST("v1/exchangeOrder/confirm")
    Observable<RespExchangeCashConfirmBean> confirmExchangeCash(@Field("token") String token, @Field("code") String code);

    /**
     * Token-only request, parsed into ExchangeGoodsDetailInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/exchangeOrder/detail")
    Observable<ExchangeGoodsDetailInfoBean> getExchangeGoodsDetail(@Field("token") String token);

    /**
     * Map-based reprint, answered with the shared PayBean.
     */
    @FormUrlEncoded
    @POST("v1/exchangeOrder/reprintExchangeOrder")
    Observable<PayBean> reprintExchangeOrder(@FieldMap Map<String, Object> map);

    /**
     * The exchangeGift calls all send scene. This one sends only token and scene.
     */
    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftGroup")
    Observable<ExchangeGiftGroupBean> getExchangeGiftGroup(@Field("token") String token, @Field("scene") String scene);

    /**
     * Map-based call parsed into ExchangeGiftItemBean.
     */
    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftItem")
    Observable<ExchangeGiftItemBean> getExchangeGiftItem(@FieldMap Map<String, Object> map);


    /**
     * Posts operate and scene to exchangeGiftItemPage, with only a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftItemPage")
    Observable<BaseBean> replaceGoodsItem(@Field("token") String token , @Field("scene") String scene, @Field("operate") String operate);

    /**
     * getExchangeGift and submitExchangeGiftItemQty both parse ExchangeGiftBean. This one sends a
     * keyword.
     */
    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftItemSearch")
    Observable<ExchangeGiftBean> getExchangeGift(@Field("token") String token , @Field("scene") String scene, @Field("keyword") String keyword);

    /**
     * Map-based post to exchangeGiftItemQty.
     */
    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftItemQty")
    Observable<ExchangeGiftBean> submitExchangeGiftItemQty(@FieldMap Map<String, Object> map);

    /**
     * type is posted with token and scene, and the reply is ExchangeGiftConfirmBean.
     */
    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftConfirm")
    Observable<ExchangeGiftConfirmBean> confirmExchangeGift(@Field("token") String token , @Field("scene") String scene, @Field("type") String type);

    /**
     * Posts operate and scene to exchangeGiftItemRow, with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftItemRow")
    Observable<BaseBean> validateExchangeGift(@Field("token") String token , @Field("scene") String scene, @Field("operate") String operate);

    /**
     * getReturnOrder and updateReturnGood both parse ReturnOrderBean. This one posts code and
     * operate, the other a map.
     */
    @FormUrlEncoded
    @POST("v1/order/return")
    Observable<ReturnOrderBean> getReturnOrder(@Field("token") String token, @Field("code") String code, @Field("operate") String operate);


    /**
     * Map-based call parsed into ReturnPayBean.
     */
    @FormUrlEncoded
    @POST("v1/order/return/pay")
    Observable<ReturnPayBean> refundPay(@FieldMap Map<String, Object> map);


    /**
     * Token-only request, parsed as RespReAddBean.
     */
    @FormUrlEncoded
    @POST("v1/order/return/reAdd")
    Observable<RespReAddBean> getReAddInfo(@Field("token") String token);

    /**
     * operate goes with the token to return/item, and the reply is ReturnStatusBean.
     */
    @FormUrlEncoded
    @POST("v1/order/return/item")
    Observable<ReturnStatusBean> getReturnStatus(@Field("token") String token, @Field("operate") String operate);

    /**
     * Map-based post to return/detail, answered with ReturnOrderBean.
     */
    @FormUrlEncoded
    @POST("v1/order/return/detail")
    Observable<ReturnOrderBean> updateReturnGood(@FieldMap Map<String, Object> map);

    /**
     * Map-based call parsed into RespReturnPrepayBean.
     */
    @FormUrlEncoded
    @POST("v1/order/return/prepay")
    Observable<RespReturnPrepayBean> returnPrepay(@FieldMap Map<String, Object> map);

    /**
     * Map-based call parsed as RespPayItemPage.
     */
    @FormUrlEncoded
    @POST("v1/order/payItemPage")
    Observable<RespPayItemPage> fetchPayItemPage(@FieldMap Map<String, Object> map);


    /**
     * Map-based call parsed into RespFacePrePay.
     */
    @FormUrlEncoded
    @POST("v1/order/facePrePay")
    Observable<RespFacePrePay> prePayFace(@FieldMap Map<String, Object> map);

    /**
     * 系统相关接口
     */
    @FormUrlEncoded
    @POST("v1/system/setting/bill/template")
    Observable<PrintBean> printTicketTemplate(@Field("token") String token, @FieldMap Map<String, Object> map);


    /**
     * Sends a token, unlike registerSecondPos, yet parses the same RegisterBean.
     */
    @FormUrlEncoded
    @POST("v1/system/savePosCode")
    Observable<RegisterBean> registerSecondaryDevice(@Field("token") String token, @Field("code") String code, @Field("auth_user_code") String authUserCode, @Field("auth_user_password") String authUserPassword);

    /**
     * Map-based call parsed as SystemAboutBean.
     */
    @FormUrlEncoded
    @POST("v1/system/about")
    Observable<SystemAboutBean> getSystemAbout(@FieldMap Map<String, Object> map);

    /**
     * The body is form-encoded, not multipart, so any image content has to be encoded into a
     * string value in the map.
     */
    @FormUrlEncoded
    @POST("v1/system/image/upload")
    Observable<UploadImageBean> uploadPicture(@FieldMap Map<String, Object> map);

    /**
     * date and is_print are Strings. A null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/system/settlement")
    Observable<KnotBean> getKnot(@Field("token") String token, @Field("operate") String operate, @Field("date") String date, @Field("is_print") String isPrint);

    /**
     * Token-only post to system/cashbox.
     */
    @FormUrlEncoded
    @POST("v1/system/cashbox")
    Observable<BaseBean> confirmOrder(@Field("token") String token);

    /**
     * authorizeOnline and authorize both parse AuthorizeBean. This one sends user_no and password,
     * the other sends code. auth_type and auth_value are common to both.
     */
    @FormUrlEncoded
    @POST("v1/system/auth")
    Observable<AuthorizeBean> authorizeOnline(@Field("token") String token, @Field("user_no") String userNo, @Field("password") String password, @Field("auth_type") String authType, @Field("auth_value") String authValue);

    /**
     * A null auth_type or auth_value is left out, leaving token and code.
     */
    @FormUrlEncoded
    @POST("v1/system/auth/code")
    Observable<AuthorizeBean> authorize(@Field("token") String token, @Field("code") String code, @Field("auth_type") String authType, @Field("auth_value") String authValue);

    /**
     * code and group go with the token to system/alarm.
     */
    @FormUrlEncoded
    @POST("v1/system/alarm")
    Observable<BaseBean> alarm(@Field("token") String token, @Field("code") String code, @Field("group") String group);

    /**
     * Token-only request, parsed into ICCardPasswordBean.
     */
    @FormUrlEncoded
    @POST("v1/system/getIcCardPassword")
    Observable<ICCardPasswordBean> getIcCardPassword(@Field("token") String token);

    /**
     * Posts file_path to log/upload/path, with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/system/log/upload/path")
    Observable<BaseBean> deleteData(@Field("token") String token, @Field("file_path") String path);

    /**
     * Token-only list, parsed into TicketTemplateAllBean, the same bean as updateTicketTemplate
     * and getTicketTemplateList.
     */
    @FormUrlEncoded
    @POST("v1/system/setting/printer/list")
    Observable<TicketTemplateAllBean> getTicketTemplateAll(@Field("token") String token);

    /**
     * ids is one string field. Several ids are joined by the caller.
     */
    @FormUrlEncoded
    @POST("v1/system/setting/printer/delete")
    Observable<TicketTemplateAllBean> updateTicketTemplate(@Field("token") String token, @Field("operate") String operate, @Field("ids") String ids);

    /**
     * id selects the template, and the reply is ResetTicketBean.
     */
    @FormUrlEncoded
    @POST("v1/system/setting/printer/reset")
    Observable<ResetTicketBean> resetTicket(@Field("token") String token, @Field("id") String id);

    /**
     * getTicketConfig and saveTicketConfig both parse TicketConfigBean. This one sends only an id.
     */
    @FormUrlEncoded
    @POST("v1/system/setting/printer/apply")
    Observable<TicketConfigBean> getTicketConfig(@Field("token") String token, @Field("id") String id);

    /**
     * Token-only post to printer/deleteList.
     */
    @FormUrlEncoded
    @POST("v1/system/setting/printer/deleteList")
    Observable<TicketTemplateAllBean> getTicketTemplateList(@Field("token") String token);

    /**
     * Map-based save to v1/system/setting/printer.
     */
    @FormUrlEncoded
    @POST("v1/system/setting/printer")
    Observable<TicketConfigBean> saveTicketConfig(@FieldMap Map<String, Object> map);

    /**
     * Form-encoded like uploadPicture, so video data has to travel as string values in the map.
     */
    @FormUrlEncoded
    @POST("v1/system/video/upload")
    Observable<UploadVideoBean> uploadVideo(@FieldMap Map<String, Object> map);

    /**
     * terminal_id and device_id are named fields. A null one is left out.
     */
    @FormUrlEncoded
    @POST("v1/system/xdd/set")
    Observable<BaseBean> xddSettingSet(@Field("token") String token, @Field("terminal_id") String terminalId, @Field("device_id") String deviceId);

    /**
     * Token-only request, parsed as XddInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/system/xdd/info")
    Observable<XddInfoBean> getXddInfo(@Field("token") String token);

    /**
     * Token-only request, parsed into ErpInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/system/erpUrl")
    Observable<ErpInfoBean> getErpInfo(@Field("token") String token);

    /**
     * Map-based call parsed into StoreHousesBean.
     */
    @FormUrlEncoded
    @POST("v1/system/storeHouses")
    Observable<StoreHousesBean> getStoreHouses(@FieldMap Map<String, Object> map);

    /**
     * Map-based query parsed into MsgListBean.
     */
    @FormUrlEncoded
    @POST("v1/msg/query")
    Observable<MsgListBean> getMessageList(@FieldMap Map<String, Object> map);

    /**
     * Map-based save with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/msg/save")
    Observable<BaseBean> saveMessage(@FieldMap Map<String, Object> map);

    /**
     * The orderType argument is sent under the field name custom_pay_type.
     */
    @FormUrlEncoded
    @POST("v1/order/customPay/input")
    Observable<CustomPayInputBean> getCustomPayInput(@Field("token") String token, @Field("code") String code, @Field("custom_pay_type") String orderType);

    /**
     * category and type go with the token. A null one is left out.
     */
    @FormUrlEncoded
    @POST("v1/external/download")
    Observable<PackageDownloadBean> fetchPackageDownload(@Field("token") String token, @Field("category") String category, @Field("type") String type);

    /**
     * The key argument is sent under the field name req_data.
     */
    @FormUrlEncoded
    @POST("v1/unionpay/crypto")
    Observable<BaseBean> reportUnionCrypto(@Field("token") String token, @Field("req_data") String key);

    /**
     * Token-only request, parsed into UnattendedBandBranchInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/unattended/branchInfo")
    Observable<UnattendedBandBranchInfoBean> getUnattendedBranch(@Field("token") String token);

    /**
     * Map-based bind, with a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/unattended/secondarySelfBindBranch")
    Observable<BaseBean> bindUnattended(@FieldMap Map<String, Object> map);

    /**
     * Sends no with the token to secondarySelfAuth.
     */
    @FormUrlEncoded
    @POST("v1/unattended/secondarySelfAuth")
    Observable<BaseBean> unbindSelfDevice(@Field("token") String token, @Field("no") String no);

    /**
     * Token-only post to unattended/callCenter.
     */
    @FormUrlEncoded
    @POST("v1/unattended/callCenter")
    Observable<BaseBean> resetCartState(@Field("token") String token);

    /**
     * Token-only request to order/list, parsed into OrderBean.
     */
    @FormUrlEncoded
    @POST("v1/order/list")
    Observable<OrderBean> getOrderList(@Field("token") String token);


    /**
     * Shares the path v1/order/pay with fetchSettleInfo. This overload sends whatever keys the
     * caller puts in the map, while fetchSettleInfo always sends token, operate and scene. A change
     * to that endpoint has to be carried into both. Any null value in the map throws instead of
     * being skipped.
     */
    @FormUrlEncoded
    @POST("v1/order/pay")
    Observable<PayBean> pay(@FieldMap Map<String, Object> body);

    /**
     * Map-based post to system/auth/self, with only a BaseBean reply.
     */
    @FormUrlEncoded
    @POST("v1/system/auth/self")
    Observable<BaseBean> selfAuthorize(@FieldMap Map<String, Object> map);

    /**
     * Posts only is_main, with no token, to needupgrade, and parses UpgradeBean.
     */
    @FormUrlEncoded
    @POST("v1/user/needupgrade")
    Observable<UpgradeBean> getOrderStatus(@Field("is_main") String mainStore);

    /**
     * Map-based post to collect/event. Any null value in the map throws before sending.
     */
    @FormUrlEncoded
    @POST("v1/collect/event")
    Observable<BaseBean> reportEvent(@FieldMap Map<String, Object> body);

    /**
     * Twelve named fields in this order. A null filter such as keyword, start_time or item_code is
     * left out. page and page_size are Strings, so the caller sends for example "1" and "20".
     */
    @FormUrlEncoded
    @POST("v1/takeout/orderList")
    Observable<TakeoutOrderListBean> submitTakeoutOrder(@Field("token") String token, @Field("platform_id") String platformId,
                                                         @Field("order_status_id") String orderStatusId, @Field("print_type_id") String printTypeId,
                                                         @Field("keyword") String keyword, @Field("start_time") String start_time, @Field("end_time") String end_time,
                                                         @Field("pick_up_state") String pick_up_state, @Field("page") String page, @Field("page_size") String pageSize,
                                                         @Field("search_status") String searchStatus, @Field("item_code") String itemCode);

    /**
     * order_id selects the order, and the reply is TakeOutOrderDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/takeout/orderDetail")
    Observable<TakeOutOrderDetailBean> getTakeOutOrderDetail(@Field("token") String token, @Field("order_id") String orderId);

    // 查询打印机名字

    @FormUrlEncoded
    @POST("v1/system/setting/printer/name")
    Observable<PrintNameBean> getPrintName(@Field("token") String token, @Field("type") String type, @Field("kind") String kind,
                                               @Field("id") String id);

    /**
     * Token-only post to refundCardOrder/start.
     */
    @FormUrlEncoded
    @POST("v1/refundCardOrder/start")
    Observable<BaseBean> refundChange(@Field("token") String token);

    /**
     * The annotation order is swapped, which does not matter. The reply is the VipChargeSchemeBean
     * used by the recharge calls.
     */
    @POST("v1/vip/deduct/begin")
    @FormUrlEncoded
    Observable<VipChargeSchemeBean> getVipChargeSchemeDetail(@Field("token") String token, @Field("vip_no") String vip_no, @Field("order_id") String order_id);

    /**
     * Same path and the same two fields as queryShortcutKeys; only the Java parameter names differ. Both
     * produce identical requests, so a change to the endpoint affects both callers.
     */
    @POST("v1/setting/hotkey")
    @FormUrlEncoded
    Observable<ShortcutKeyBean> getShortcutKey(@Field("token") String postToken, @Field("no") String keyNo);

    /**
     * Same path as searchGoodsByKeyword, plus an is_auto_stock field. Passing null for isAutoStock leaves
     * that field out, so the request then matches what searchGoodsByKeyword sends.
     */
    @POST("v1/query/item")
    @FormUrlEncoded
    Observable<GoodsSearchBean> searchGoods(@Field("token") String postToken, @Field("code") String searchKey, @Field("is_auto_stock") String isAutoStock);

    /**
     * Token-only post to vip/recharge/query, parsed into the shared PayBean.
     */
    @POST("v1/vip/recharge/query")
    @FormUrlEncoded
    Observable<PayBean> queryPayResult(@Field("token") String postToken);

    /**
     * The only GET. The url argument is either absolute or resolved against the base URL. It
     * returns the raw ResponseBody unparsed, which the subscriber must read and close to free the
     * connection.
     */
    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    /**
     * Token-only post to resetItemStockMessage, with a BaseBean reply.
     */
    @POST("v1/order/resetItemStockMessage")
    @FormUrlEncoded
    Observable<BaseBean> refreshOrderItems(@Field("token") String post_token);

    /**
     * The type argument is sent as reprint_type, the same field name getCreditDetailRaw uses.
     */
    @POST("v1/refundCardOrder/reprintRefundCardOrder")
    @FormUrlEncoded
    Observable<VipReturnCardBean> fetchOrderInfo(@Field("token") String post_token,
                                                         @Field("order_id") String order_id,
                                                         @Field("reprint_type") String type);

}
