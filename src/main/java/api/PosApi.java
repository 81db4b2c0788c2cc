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

public interface PosApi {
    /**
     * Sends no token field, unlike most calls here. The wire names differ from the Java names:
     * shopCode goes out as branch_code, type as server_type and posName as server_name. The
     * authorization password is an ordinary form field in the body; form encoding only
     * percent-escapes it. is_force is a String, and null leaves it out.
     */
    @FormUrlEncoded
    @POST("v1/user/register")
    Observable<RegisterBean> registerDevice(@Field("shop_admin_id") String shopAdminId,
                                            @Field("branch_code") String shopCode, @Field("server_type") String type,
                                            @Field("server_name") String posName, @Field("pos_code") String posCode,
                                            @Field("auth_user_code") String authUserCode, @Field("auth_user_password") String authPassword,
                                            @Field("is_force") String isForce);

    @FormUrlEncoded
    @POST("v1/user/defaultmode")
    Observable<RegisterModeBean> queryDefaultMode(@Field("server_type") String type);

    /**
     * Sends server_type and server_name with no token field. The response is parsed as
     * RegisterBean, the same type registerDevice uses.
     */
    @FormUrlEncoded
    @POST("v1/user/ping")
    Observable<RegisterBean> pingServer(@Field("server_type") String serverType, @Field("server_name") String server);

    @FormUrlEncoded
    @POST("v1/user/login")
    Observable<LoginBean> queryLogin(@FieldMap Map<String, Object> map);

    /**
     * Sends only scene, with no token field.
     */
    @FormUrlEncoded
    @POST("v1/user/stop")
    Observable<LoginBean> queryStop(@Field("scene") String scene);

    /**
     * The three passwords go out as separate form fields. One passed as null is dropped from the
     * body, not sent empty.
     */
    @FormUrlEncoded
    @POST("v1/user/changePassword")
    Observable<BaseBean> changePassWord(@Field("token") String token, @Field("old_pwd") String oldPwd, @Field("new_pwd") String newPwd, @Field("repeat_pwd") String repeatPwd);

    @FormUrlEncoded
    @POST("v1/user/canExit")
    Observable<BaseBean> queryCanExit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/user/password")
    Observable<BaseBean> operatePassword(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/user/changeTradeDate")
    Observable<BaseBean> queryChangeTradeDate(@Field("token") String token, @Field("trade_date") String tradeDate);

    @FormUrlEncoded
    @POST("v1/user/operateAuthority")
    Observable<AuthorityResultBean> operateAuthority(@Field("token") String token, @Field("operate_type") String operateType);

    @FormUrlEncoded
    @POST("v1/user/reInitAuth")
    Observable<BaseBean> reInitAuth(@FieldMap Map<String, Object> map);

    @POST("v1/user/afterLoginValid")
    Observable<LoginValidBean> queryAfterLoginValid();

    /**
     * Sends only lang, with no token field.
     */
    @FormUrlEncoded
    @POST("v1/user/lang")
    Observable<BaseBean> setLanguage(@Field("lang") String language);

    /**
     * Seven positional Strings. page and qty go out as text, and mode and show_mode sit side by
     * side, so swapping them compiles. Null arguments are left out of the body.
     */
    @FormUrlEncoded
    @POST("v1/preset_item/queryItems")
    Observable<QueryTabsItemResultBean> queryItems(@Field("token") String token, @Field("key") String key, @Field("page") String page, @Field("is_ai") String isAi, @Field("mode") String mode, @Field("show_mode") String show_mode, @Field("qty") String qty);

    @FormUrlEncoded
    @POST("v1/preset_item/queryHotItems")
    Observable<QueryTabsItemResultBean> queryHotItems(@Field("token") String token, @Field("page") String page, @Field("show_mode") String show_mode);

    @FormUrlEncoded
    @POST("v1/preset_item/tabsInfo")
    Observable<TabsResultBean> queryTabsInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/preset_item/preview/tab")
    Observable<TabsResultBean> presetPreviewTab(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/preset_item/tabItems")
    Observable<TabsItemResultBean> tabItems(@Field("token") String token, @Field("tab") String tab, @Field("tab_end") String tabEnd, @Field("page") String page);

    @FormUrlEncoded
    @POST("v1/preset_item/item/query")
    Observable<QueryPresetItemBean> presetItemQuery(@Field("token") String token, @Field("code") String code, @Field("kind") String kind);

    @FormUrlEncoded
    @POST("v1/preset_item/buyItem")
    Observable<InputBean> buyItem(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/preset_item/grade/list")
    Observable<ChildItemResultBean> gradeList(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/preset_item/endTabsInfo")
    Observable<TabsResultBean> endTabsInfo(@Field("token") String token, @Field("tab_no") String tabNo);

    @FormUrlEncoded
    @POST("v1/preset_item/preview/operate")
    Observable<PresetSettingOperateResultBean> presetPreviewOperate(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/preset_item/preview/add/item")
    Observable<PresetClsItemsInfoBean> addItem(@Field("token") String token, @Field("cls_no") String clsNo, @Field("cls_no_end") String clsNoEnd);

    @FormUrlEncoded
    @POST("v1/preset_item/preview/add/operate")
    Observable<PresetClsSettingBean> addOperate(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/preset_item/preview/item")
    Observable<TabsItemResultBean> previewItem(@Field("token") String token, @Field("tab") String tab, @Field("tab_end") String tabEnd, @Field("page") String page);

    @FormUrlEncoded
    @POST("v1/preset_item/preview/add/first_tab")
    Observable<PresetTabInfoBean> addFirstTab(@Field("token") String token, @Field("level") String level);

    @FormUrlEncoded
    @POST("v1/preset_item/preview/add/end_tab")
    Observable<PresetTabInfoBean> addTabEnd(@Field("token") String token, @Field("cls_no") String clsNo);

    @FormUrlEncoded
    @POST("v1/preset_item/preview/end_tab")
    Observable<TabsResultBean> previewEndTab(@Field("token") String token, @Field("cls_no") String clsNo);

    @FormUrlEncoded
    @POST("v1/preset_item/preview/setting")
    Observable<PresetSettingResultBean> previewSetting(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/preset_item/additem")
    Observable<AddPresetItemBean> addPresetItem(@Field("token") String token, @Field("code") String code, @Field("kind") String kind , @Field("operate") String operate, @Field("item_clsno") String clsNo);

    @FormUrlEncoded
    @POST("v1/inventory/info")
    Observable<InventoryInfoBean> queryInfo(@Field("token") String token, @Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("v1/inventory/query/item")
    Observable<GoodsSearchBean> queryItem(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/inventory/exit")
    Observable<InventoryExitBean> queryExit(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/inventory/input")
    Observable<InputBean> queryInput(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("v1/inventory/row")
    Observable<BaseBean> queryRow(@Field("token") String token, @Field("operate") String operate);

    @FormUrlEncoded
    @POST("v1/inventory/operate")
    Observable<UpdateItemBean> queryOperate(@Field("token") String token, @Field("operate") String operate, @Field("code") String code, @Field("org_code") String orgCode);

    @FormUrlEncoded
    @POST("v1/inventory/cart")
    Observable<ShopCartBean> queryShopCart(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/inventory/delete")
    Observable<BaseBean> queryDelete(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/inventory/submit")
    Observable<InventorySubmitBean> querySubmit(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/inventory/print")
    Observable<InventorySubmitBean> querySubmitPrint(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/inventory/new")
    Observable<InventoryNewBean> queryNew(@Field("token") String token, @Field("batch_no") String batchNo, @Field("order_no") String orderNo);

    @FormUrlEncoded
    @POST("v1/inventory/page")
    Observable<TurnPageBean> pageNumber(@Field("token") String token, @Field("operate") String operate);

    @FormUrlEncoded
    @POST("v1/inventory/list")
    Observable<InventoryListBean> queryList(@Field("token") String token, @Field("type") String type, @Field("date") String date);

    @FormUrlEncoded
    @POST("v1/inventory/batch")
    Observable<InventoryBatchListBean> queryBatch(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/practice/changePractice")
    Observable<BaseBean> queryChangePractice(@Field("token") String token);

    /**
     * req_data travels as a single form value and is percent-encoded by Retrofit. This holds for
     * every req_data field in this interface. Callers pass it unencoded, and null drops the field.
     */
    @FormUrlEncoded
    @POST("v1/scale/weight")
    Observable<BaseBean> queryWeight(@Field("token") String token, @Field("req_data") String reqData);

    @FormUrlEncoded
    @POST("v1/setting/weigh")
    Observable<WeightSettingBean> queryWeigh(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    @FormUrlEncoded
    @POST("v1/setting/share")
    Observable<RespShareDeviceInfoBean> setShare(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/setting/share/list")
    Observable<RespShareDeviceInfoListBean> setShareList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/setting/share/detail")
    Observable<RespShareDeviceInfoDetailBean> setShareDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/setting/share/qrcode_scan")
    Observable<RespShareCodeScanBean> shareQrcodeScan(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/setting/printer/setting")
    Observable<PrinterSettingBean> printerSetting(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    @FormUrlEncoded
    @POST("v1/setting/posSecondarySelf")
    Observable<SecondarySelfConfigInfoBean> setPosSecondarySelf(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String req_data);

    /**
     * local_only is a String field, and null leaves it out.
     */
    @FormUrlEncoded
    @POST("v1/setting/custompay")
    Observable<CustomPayBean> custompay(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData, @Field("local_only") String localOnly);

    @FormUrlEncoded
    @POST("v1/setting/secondarySelfSwitchPos")
    Observable<BaseBean> switchhPos(@Field("token") String token, @Field("operate") String operate);

    @FormUrlEncoded
    @POST("v1/setting/theme")
    Observable<ThemeBean> theme(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    @FormUrlEncoded
    @POST("v1/setting/pos")
    Observable<SettingPosBean> pos(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    /**
     * Same path and fields as postHotkeyRequstKeyNo1.
     */
    @FormUrlEncoded
    @POST("v1/setting/hotkey")
    Observable<ShortcutKeyBean> queryKey(@Field("token") String token, @Field("no") String no);

    @FormUrlEncoded
    @POST("v1/setting/hotkey/apply")
    Observable<BaseBean> queryApply(@Field("token") String token, @Field("no") String no);

    @FormUrlEncoded
    @POST("v1/setting/hotkey/deleteList")
    Observable<ShortcutKeyTemplateDeleteBean> queryDeleteList(@Field("token") String token);

    /**
     * nos is one form value, so several numbers have to be joined into one string by the caller.
     */
    @FormUrlEncoded
    @POST("v1/setting/hotkey/delete")
    Observable<BaseBean> queryHotkeyDelete(@Field("token") String token, @Field("operate") String operate, @Field("nos") String nos);

    @FormUrlEncoded
    @POST("v1/setting/hotkeys")
    Observable<ShortcutKeyTemplateBean> queryTemplate(@Field("token") String token);

    /**
     * Four positional Strings. operate and scope are adjacent, so swapping them compiles.
     */
    @FormUrlEncoded
    @POST("v1/setting/dual_screen")
    Observable<SettingDualScreenBean> dualScreen(@Field("token") String token, @Field("operate") String operate, @Field("scope") String scope, @Field("req_data") String reqData);

    @FormUrlEncoded
    @POST("v1/setting/restart")
    Observable<SettingBean> queryRestart(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/setting/bankpay/android")
    Observable<UnionPayBean> queryPay(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    @FormUrlEncoded
    @POST("v1/setting/hotMenu")
    Observable<QuickMenuBean> queryHotMenu(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/setting/secondarySelfSettingCheck")
    Observable<RespSecondarySelf> querySecondarySelfSettingCheck(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/setting/hotMenu/add")
    Observable<OperateWorkplaceBean> hotMenuAdd(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/setting/otherdevice")
    Observable<OtherDeviceBean> otherdevice(@Field("token") String token, @Field("operate") String operate, @Field("req_data") String reqData);

    @FormUrlEncoded
    @POST("v1/setting/ai_weigh")
    Observable<AiCallConfigBean> queryAiWeigh(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/setting/workplace")
    Observable<WorkplaceBean> queryWorkplace(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/setting/openAIValid")
    Observable<AiCheckOpenBean> queryOpenAiValid(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/setting/ai_download")
    Observable<AiDownloadBean> queryAiDownload(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/setting/ai_download_list")
    Observable<DownloadStudyListBean> queryAiList(@Field("token") String token, @Field("ai_id") String aiId);

    @FormUrlEncoded
    @POST("v1/setting/ai_upload")
    Observable<BaseBean> queryAiUpload(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/setting/hotkey/save")
    Observable<BaseBean> queryHotkeySave(@Field("token") String token, @Field("operate") String operate, @Field("setting") String setting);

    @FormUrlEncoded
    @POST("v1/setting/ai/item")
    Observable<AiItemBean> queryAiItem(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order/detail")
    Observable<OrderDetailBean> queryDetail(@Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("v1/order/restore")
    Observable<OrderRestoreBean> queryOrderRestore(@Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("v1/order/switch")
    Observable<BaseBean> queryOrderSwitch(@Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("v1/order/clear")
    Observable<BaseBean> queryOrderClear(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order/delete")
    Observable<OderDeleteDataBean> deleteData(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/setting/order")
    Observable<OrderSettingBean> settingOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/orderDiscount")
    Observable<BaseBean> queryOrderDiscount(@Field("token") String token, @Field("operate") String operate, @Field("discount_no") String discountNo);

    @FormUrlEncoded
    @POST("v1/order/deal")
    Observable<BaseBean> queryDeal(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/restoreOne")
    Observable<OrderRestoreBean> queryRestoreOne(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order/changePracticePrompt")
    Observable<InputBean> changePracticePrompt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/input")
    Observable<InputBean> queryOrderInput(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/unionpay/input")
    Observable<InputBean> queryUnionpayInput(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/order/remark")
    Observable<OrderRemarkBean> queryRemark(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/page")
    Observable<TurnPageBean> queryOrderPage(@Field("token") String token, @Field("operate") String operate);

    @FormUrlEncoded
    @POST("v1/order/row")
    Observable<BaseBean> queryOrderRow(@Field("token") String token, @Field("operate") String operate);

    @FormUrlEncoded
    @POST("v1/order/item/exchange")
    Observable<CreditsExchangeBean> queryItemExchange(@Field("token") String token);

    /**
     * Same path as payOrderParams, which sends a free-form map. This overload fixes the field set
     * to token, operate and scene, and leaves out any of them that is null.
     */
    @FormUrlEncoded
    @POST("v1/order/pay")
    Observable<PayBean> queryOrderPay(@Field("token") String token, @Field("operate") String operate, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/order/getPay")
    Observable<PayBean> queryGetPay(@Field("token") String token, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/order/pay/before")
    Observable<PayBeforeBean> queryBefore(@Field("token") String token, @Field("code") String code, @Field("scene") String scene);

    /**
     * Same path as queryOrderPayInfo. Here the keys come entirely from the map, and a null value
     * throws instead of being omitted.
     */
    @FormUrlEncoded
    @POST("v1/order/pay/info")
    Observable<PayInfo> queryPayInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/fullPay")
    Observable<BaseBean> queryFullPay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/operate")
    Observable<UpdateItemBean> queryUpdateItem(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/operate/itemAdd")
    Observable<UpdateItemBean> addQuickItem(@Field("token") String token, @Field("code") String code, @Field("way") String way, @Field("weight") String weight);

    @FormUrlEncoded
    @POST("v1/order/operate/reWeight")
    Observable<InputBean> reWeight(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/cart")
    Observable<ShopCartBean> queryCart(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order/cart/discount")
    Observable<ShopCartDiscountBean> cartDiscount(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order/giftCard")
    Observable<BaseBean> giftCard(@FieldMap Map<String, Object> map);

    /**
     * Same path as queryPayInfo. That method posts an arbitrary map, while this one always sends
     * just token and scene.
     */
    @FormUrlEncoded
    @POST("v1/order/pay/info")
    Observable<PayInfo> queryOrderPayInfo(@Field("token") String token, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/order/cart/itemGiftConfirm")
    Observable<PayInfo> queryItemGiftConfirm(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order/discount")
    Observable<OrderDiscountBean> queryDiscount(@Field("token") String token, @Field("operate") String operate, @Field("discount") String discount, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/order/bargain")
    Observable<OrderBargainBean> queryBargain(@Field("token") String token, @Field("operate") String operate, @Field("bargain") String bargain, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/order/allowance")
    Observable<OrderAllowanceBean> queryAllowance(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/reprint")
    Observable<ReprintBean> queryReprint(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/reprintGiftCoupon")
    Observable<CouponPrintBean> reprintGiftCoupon(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order/rechargeReprint")
    Observable<PayBean> rechargeReprint(@Field("token") String token, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("v1/order/prepay")
    Observable<GiftInfoBean> queryPrepay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/hang")
    Observable<OrderHangBean> queryHang(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/box/addItem")
    Observable<AddPackingBoxResultBean> addPackingBoxItem(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/box/list")
    Observable<PackingBoxResultBean> queryPackingBoxList(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/order_query/timeLine")
    Observable<OrderQueryListTimeBean> queryTimeLine(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order_query/list")
    Observable<OrderQueryListBean> queryOrderList(@Field("token") String token, @Field("order_time") String orderTime, @Field("order_type") String orderType, @Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("v1/order_query/list/page")
    Observable<OrderQueryListBean> queryListPage(@Field("token") String token, @Field("operate") String operate);

    @FormUrlEncoded
    @POST("v1/order_query/list/row")
    Observable<OrderQueryListBean> queryListRow(@Field("token") String token, @Field("operate") String operate);

    @FormUrlEncoded
    @POST("v1/order_query/orderDetail")
    Observable<OrderQuerySaleDetailBean> queryOrderDetail(@Field("token") String token, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("v1/order_query/saleOrderDetail")
    Observable<OrderSaleDetailBean> saleOrderDetail(@Field("token") String token, @Field("order_id") String orderId, @Field("order_type") String orderType);

    @FormUrlEncoded
    @POST("v1/order_query/exchangeDetail")
    Observable<OrderQueryExchangeDetailBean> queryExchangeDetail(@Field("token") String token, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("v1/order_query/refundCardDetail")
    Observable<OrderQueryReturnCardDetailBean> queryRefundCardDetail(@Field("token") String token, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("v1/order_query/rechargeDetail")
    Observable<OrderQueryRechargeDetailBean> queryRechargeDetail(@Field("token") String token, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("v1/order_query/creditDetail")
    Observable<OrderCreditDetailBean> queryCreditDetail(@Field("token") String token, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("v1/order_query/storeDetail")
    Observable<IncomeExpenditureDetailBean>queryStoreDetail(@Field("token") String token, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("v1/order_query/syncOrder")
    Observable<BaseBean> querySyncOrder(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order_query/syncRecord")
    Observable<OrderSyncBean> querySyncRecord(@Field("token") String token, @Field("is_success") String isSuccess);

    @FormUrlEncoded
    @POST("v1/order_query/waitSyncCount")
    Observable<OrderSycnCountBean> queryWaitSyncCount(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order_query/start")
    Observable<BaseBean> queryOrderQueryStart(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/vip/register")
    Observable<VipRegisterResultBean> queryRegister(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/creditQuery")
    Observable<CreditQueryListBean> queryCredit(@Field("token") String token, @Field("vip_no") String vipNo);

    @FormUrlEncoded
    @POST("v1/vip/detail")
    Observable<VipSearchDetail> vipDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/list")
    Observable<VipSearchListBean> vipList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/openCard")
    Observable<VipOpenCardBean> openCard(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/pay")
    Observable<VipPayBean> payOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/clear")
    Observable<ClearVipBean> clearVip(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/vip/resetPassword")
    Observable<BaseBean> resetPassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/integralToBalance")
    Observable<VipIntegralDumpBean> vipIntegralDump(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/integralToBalance/reprint")
    Observable<VipIntegralDumpBean> vipIntegralReprint(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/vip/consume/topItems")
    Observable<RespTopItemBean> addVipTopItems(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/replaceCard")
    Observable<VipSearchDetail> replaceCard(@Field("token") String token, @Field("old_vip_no") String oldVipNo, @Field("new_vip_no") String newVipNo);

    @FormUrlEncoded
    @POST("v1/vip/changeVipPassword")
    Observable<VipUpdatePasswordBean> changeVipPassword(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/refundCard")
    Observable<VipReturnCardBean> refundCard(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/integral/reprint")
    Observable<VipChangeIntegralBean> integralReprint(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/lossOrReactivateCard")
    Observable<BaseBean> lossOrReactivateCard(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/fastPay")
    Observable<PayBean> vipFastPay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/swipeValidate")
    Observable<BaseBean> swipeValidate(@Field("token") String token, @Field("vip_no") String vipNo, @Field("code") String code, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/vip/cashHistory")
    Observable<RespVipHistoryBean> vipCashHistory(@FieldMap Map<String, Object> map);

    /**
     * Arguments run code, scene, token, unlike the token-first order used nearly everywhere else.
     * All three are Strings, so a call written in the usual order compiles and sends the token
     * under "code".
     */
    @FormUrlEncoded
    @POST("v1/vip/wechatGiftCouponUse")
    Observable<GiftCouponBean> wechatGiftCouponUse(@Field("code") String code, @Field("scene") String scene, @Field("token") String token);

    @FormUrlEncoded
    @POST("v1/vip/changeIntegral")
    Observable<VipChangeIntegralBean> changeIntegral(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/modify")
    Observable<VipSearchDetail> vipModify(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/register/info")
    Observable<VipRegisterInfoBean> registerInfo(@Field("token") String token, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/vip/password")
    Observable<BaseBean> vipPassword(@Field("token") String token, @Field("vip_no") String vipNo, @Field("code") String code, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/vip/confirm")
    Observable<VipSureBean> vipConfirm(@Field("token") String token, @Field("code") String code, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/vip/category")
    Observable<VipCategoryInfoBean> queryVipCategory(@Field("token") String token, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/vip/updateCredit")
    Observable<BaseBean> updateCredit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/recharge/vip")
    Observable<VipChargeSchemeBean> rechargeVip(@Field("token") String token, @Field("vip_no") String vipNo);

    @FormUrlEncoded
    @POST("v1/vip/recharge/plan/couponDetail")
    Observable<VipRechargeCouponDetailBean> rechargePlanCouponDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/recharge/plan/couponSelect")
    Observable<BaseBean> rechargePlanCouponSelect(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/recharge/plan")
    Observable<VipChargeSchemeBean> rechargePlan(@Field("token") String token, @Field("plan_id") String planId);

    /**
     * rechargeMoney is sent as recharge_amount. Amounts travel as Strings, so the caller decides
     * their formatting; a null one is omitted.
     */
    @FormUrlEncoded
    @POST("v1/vip/recharge/confirm/custom")
    Observable<VipChargeSchemeBean> rechargeConfirmCustom(@Field("token") String token, @Field("recharge_amount") String rechargeMoney, @Field("gift_amount") String giftAmount, @Field("is_deduction") String isDeduction);

    @FormUrlEncoded
    @POST("v1/vip/recharge/begin")
    Observable<VipChargeSchemeBean> rechargeBegin(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/vip/recharge/plan/detail")
    Observable<VipTicketDetailBean> rechargePlanDetail(@Field("token") String token, @Field("plan_id") String planId, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/vip/recharge/switch/custom")
    Observable<VipChargeSchemeBean> rechargeSwitchCustom(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/vip/recharge/switch/plan")
    Observable<VipChargeSchemeBean> rechargeSwitchPlan(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/vip/recharge/cancel")
    Observable<CancelVipChargeBean> rechargeCancel(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/vip/recharge/reprint")
    Observable<RechargePrintBean> vipRechargeReprint(@Field("token") String token);

    /**
     * Same path as searchGoodsInfoData, which adds the is_auto_stock field. This one never sends
     * it.
     */
    @FormUrlEncoded
    @POST("v1/query/item")
    Observable<GoodsSearchBean> queryItemList(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/query/item/plu")
    Observable<ItemPluBean> queryItPlu(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/query/item/stock")
    Observable<ItemStockBean> queryStock(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/query/item/freshAmt")
    Observable<RespItemFreshAmtBean> queryFreshAmt(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/query/item_other")
    Observable<ItemNoPriceInfoBean> itemNoPrice(@Field("token") String token, @Field("code") String code);

    /**
     * The barcode argument is sent under the field name "param". Renaming the Java parameter
     * doesn't change that.
     */
    @FormUrlEncoded
    @POST("v1/query/item_promote")
    Observable<GoodsItemPromote> queryItemPromote(@Field("token") String token, @Field("param") String barcode );

    @FormUrlEncoded
    @POST("v1/query/saleman")
    Observable<SalespersonBean> querySaleman(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/order/gift_coupon/query")
    Observable<VipGiftCouponBean> queryCoupon(@Field("token") String token, @Field("vip_no") String vipNo);

    @FormUrlEncoded
    @POST("v1/order/gift_coupon/select")
    Observable<VipGiftCouponBean> selectCoupon(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/xddGiftCouponUse")
    Observable<SingleItemCouponResponseBean> xddGiftCouponUse(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/takeout/config")
    Observable<TakeOutConfigBean> queryTakeoutConfig(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/takeout/orderNode")
    Observable<TakeOutOrderNodeBean> queryOrderNode(@Field("token") String token, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("v1/takeout/catalogue")
    Observable<TakeoutCatalogue> queryCatalogue(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/takeout/getOrderStatusList")
    Observable<TakeoutCatalogue> queryOrderStatusList(@Field("token") String token);

    /**
     * Any of the six arguments passed as null is left out of the body. That lets one signature
     * serve requests that fill only some of express_code, delivery_type and refund_type. Passing
     * "" instead sends the field with an empty value.
     */
    @FormUrlEncoded
    @POST("v1/takeout/orderChange")
    Observable<BaseBean> queryOrderChange(@Field("token") String token,
                                          @Field("order_id") String orderId,
                                          @Field("operate") String operate,
                                          @Field("express_code") String code,
                                          @Field("delivery_type") String deliveryType,
                                          @Field("refund_type") String refundType);

    @FormUrlEncoded
    @POST("v1/takeout/searchReturnGoodsDetails")
    Observable<TakeoutRefundPartBean> queryReturnGoodsDetails(@Field("token") String token, @Field("order_id") String orderId, @Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("v1/takeout/changeItemList")
    Observable<TakeOutGoodsReplaceResultBean> changeItemList(@Field("token") String token, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("v1/takeout/changeItem")
    Observable<BaseBean> changeItem(@Field("token") String token, @Field("req_data") String reqData);

    @FormUrlEncoded
    @POST("v1/takeout/changeItemAmtScope")
    Observable<TakeOutGoodsReplacePriceRangeResultBean> changeItemAmtScope(@Field("token") String token, @Field("order_id") String orderId, @Field("item_id") String itemId);

    @FormUrlEncoded
    @POST("v1/takeout/changeSearchItem")
    Observable<TakeOutQueryGoodsResultBean> changeSearchItem(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/takeout/printTemplate")
    Observable<TakeoutPrintTemplateBean> printTemplate(@Field("token") String token, @Field("order_id") String orderId, @Field("is_manual") String isManual);

    @FormUrlEncoded
    @POST("v1/takeout/orderNotPrint")
    Observable<TakeOutNotPrintResultBean> queryOrderNotPrint(@Field("token") String token, @Field("operate") String operate);

    @FormUrlEncoded
    @POST("v1/takeout/refundPart")
    Observable<BaseBean> refundPart(@Field("token") String token, @Field("order_id") String orderId,
                                    @Field("reason") String reason, @Field("refund_type") String refundType, @Field("platform_id") String platformId);

    @FormUrlEncoded
    @POST("v1/takeout/returnGoodsDetails")
    Observable<TakeoutRefundPartBean> returnPage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/takeout/clearReturnGoodsDetails")
    Observable<BaseBean> clearReturnPage(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/takeout/websocketInfo")
    Observable<WebSocketInfoBean> queryWebSocketInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/invoice/orderList")
    Observable<InvoiceOrderListBean> queryInvoiceList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/invoice/orderList/page")
    Observable<InvoiceOrderListBean> invoiceListPage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/invoice/orderList/row")
    Observable<InvoiceOrderListBean> invoiceListRow(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/invoice/confirm")
    Observable<InvoiceRegistrationConfirmBean> invoiceConfirm(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/invoice/start")
    Observable<BaseBean> invoiceStart(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/invoice/orderDetail")
    Observable<InvoiceOrderGoodsDetailBean> invoiceDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/invoice/historyList")
    Observable<InvoiceHistoryOrderListBean> historyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/invoice/historyList/page")
    Observable<InvoiceHistoryOrderListBean> historyPage(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/invoice/historyList/row")
    Observable<InvoiceHistoryOrderListBean> historyRow(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/invoice/historyDetail")
    Observable<InvoiceHistoryOrderDetailBean> historyDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/invoice/historyStart")
    Observable<BaseBean> historyStart(@FieldMap Map<String, Object> map);

    /**
     * reprint_type travels as text, and null omits it.
     */
    @FormUrlEncoded
    @POST("v1/vip_credit/reprintCreditOrder")
    Observable<ReprintBean> reprintCreditOrder(@Field("token") String token,
                                               @Field("order_id") String orderId,
                                               @Field("reprint_type") String reprintType);

    @FormUrlEncoded
    @POST("v1/vip_credit/start")
    Observable<CreditStartBean> creditStart(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/vip_credit/switch")
    Observable<BaseBean> creditSwitch(@Field("token") String token, @Field("mode") String mode);

    @FormUrlEncoded
    @POST("v1/storeOrder/getStoreItems")
    Observable<IncomeExpenditureFirstListBean> queryStoreItems(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/storeOrder/getStoreItemChild")
    Observable<IncomeExpenditureSecondBean> queryStoreItemChild(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/storeOrder/operateStoreItemDetail")
    Observable<IncomeExpenditureSecondDetailBean> queryStoreItemDetail(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/storeOrder/start")
    Observable<BaseBean> queryStoreOrderStart(@Field("token") String token);

    /**
     * The str_json value is sent as one form field. Retrofit percent-encodes it because encoded
     * isn't set, so pass the raw string. A value that is already URL-encoded would be encoded
     * twice.
     */
    @FormUrlEncoded
    @POST("v1/storeOrder/operateStorePay")
    Observable<BaseBean> queryStoreOrderPay(@Field("token") String token, @Field("str_json") String strJson);

    @FormUrlEncoded
    @POST("v1/storeOrder/reprintStoreOrder")
    Observable<PayBean> reprintStoreOrder(@Field("token") String token, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("v1/accountsPayable/start")
    Observable<BaseBean> start(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/accountsPayable/refresh")
    Observable<AccountPayInfoBean> refresh(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/accountsPayable/confirm")
    Observable<AccountPayInfoConfirmBean> confirm(@Field("token") String token, @Field("is_append") String isAppend);

    @FormUrlEncoded
    @POST("v1/accountsPayable/edit")
    Observable<BaseBean> edit(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/accountsPayable/print")
    Observable<PrintBean> print(@Field("token") String token, @Field("is_reprint") String isReprint);

    @FormUrlEncoded
    @POST("v1/accountsPayable/info")
    Observable<AccountPayInfoBean> info(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/accountsPayable/exit")
    Observable<BaseBean> exit(@Field("token") String token);


    @FormUrlEncoded
    @POST("v1/exchangeOrder/start")
    Observable<BaseBean> queryExchangeStart(@Field("token") String token, @Field("scene") String scene);


    @FormUrlEncoded
    @POST("v1/exchangeOrder/list")
    Observable<ExchangeGoodsInfoBean> queryExchangeList(@Field("token") String token, @Field("scene") String scene, @Field("code") String code);


    @FormUrlEncoded
    @POST("v1/exchangeOrder/input")
    Observable<ExchangeInputBean> queryExchangeInpu(@Field("token") String token, @Field("operate") String operate, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/exchangeOrder/confirm")
    Observable<RespExchangeCashConfirmBean> queryConfirm(@Field("token") String token, @Field("code") String code);

    @FormUrlEncoded
    @POST("v1/exchangeOrder/detail")
    Observable<ExchangeGoodsDetailInfoBean> queryExchangeOrderDetail(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/exchangeOrder/reprintExchangeOrder")
    Observable<PayBean> queryReprintExchange(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftGroup")
    Observable<ExchangeGiftGroupBean> exchangeGiftGroup(@Field("token") String token, @Field("scene") String scene);

    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftItem")
    Observable<ExchangeGiftItemBean> addExchangeItem(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftItemPage")
    Observable<BaseBean> exchangeGiftItemPage(@Field("token") String token , @Field("scene") String scene, @Field("operate") String operate);

    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftItemSearch")
    Observable<ExchangeGiftBean> exchangeGiftItemSearch(@Field("token") String token , @Field("scene") String scene, @Field("keyword") String keyword);

    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftItemQty")
    Observable<ExchangeGiftBean> exchangeGiftItemQty(@FieldMap Map<String, Object> map);

    /**
     * type is sent as text after scene. A null type is omitted.
     */
    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftConfirm")
    Observable<ExchangeGiftConfirmBean> exchangeGiftConfirm(@Field("token") String token , @Field("scene") String scene, @Field("type") String type);

    @FormUrlEncoded
    @POST("v1/order/cart/exchangeGiftItemRow")
    Observable<BaseBean> exchangeGiftItemRow(@Field("token") String token , @Field("scene") String scene, @Field("operate") String operate);

    @FormUrlEncoded
    @POST("v1/order/return")
    Observable<ReturnOrderBean> queryReturn(@Field("token") String token, @Field("code") String code, @Field("operate") String operate);


    @FormUrlEncoded
    @POST("v1/order/return/pay")
    Observable<ReturnPayBean> queryReturnPay(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("v1/order/return/reAdd")
    Observable<RespReAddBean> queryReAdd(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order/return/item")
    Observable<ReturnStatusBean> returnItemQuery(@Field("token") String token, @Field("operate") String operate);

    @FormUrlEncoded
    @POST("v1/order/return/detail")
    Observable<ReturnOrderBean> queryReturnDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/return/prepay")
    Observable<RespReturnPrepayBean> queryPrepayReturn(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/order/payItemPage")
    Observable<RespPayItemPage> queryPayItemPage(@FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("v1/order/facePrePay")
    Observable<RespFacePrePay> queryFacePrePay(@FieldMap Map<String, Object> map);

    /**
     * 系统相关接口
     */
    @FormUrlEncoded
    @POST("v1/system/setting/bill/template")
    Observable<PrintBean> billTemplate(@Field("token") String token, @FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("v1/system/savePosCode")
    Observable<RegisterBean> saveServerCode(@Field("token") String token, @Field("code") String code, @Field("auth_user_code") String authUserCode, @Field("auth_user_password") String authUserPassword);

    @FormUrlEncoded
    @POST("v1/system/about")
    Observable<SystemAboutBean> about(@FieldMap Map<String, Object> map);

    /**
     * The body is form-encoded, not multipart, so each map value goes out as text produced by its
     * string conversion. A byte array would be sent as its toString() result, not its contents, so
     * image data must already be text when it goes in the map.
     */
    @FormUrlEncoded
    @POST("v1/system/image/upload")
    Observable<UploadImageBean> upload(@FieldMap Map<String, Object> map);

    /**
     * date and is_print are Strings. A null one is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("v1/system/settlement")
    Observable<KnotBean> settlement(@Field("token") String token, @Field("operate") String operate, @Field("date") String date, @Field("is_print") String isPrint);

    @FormUrlEncoded
    @POST("v1/system/cashbox")
    Observable<BaseBean> cashbox(@Field("token") String token);

    /**
     * user_no and password are plain form fields alongside auth_type and auth_value. A null in any
     * of them omits that field.
     */
    @FormUrlEncoded
    @POST("v1/system/auth")
    Observable<AuthorizeBean> auth(@Field("token") String token, @Field("user_no") String userNo, @Field("password") String password, @Field("auth_type") String authType, @Field("auth_value") String authValue);

    @FormUrlEncoded
    @POST("v1/system/auth/code")
    Observable<AuthorizeBean> authCode(@Field("token") String token, @Field("code") String code, @Field("auth_type") String authType, @Field("auth_value") String authValue);

    @FormUrlEncoded
    @POST("v1/system/alarm")
    Observable<BaseBean> alarm(@Field("token") String token, @Field("code") String code, @Field("group") String group);

    @FormUrlEncoded
    @POST("v1/system/getIcCardPassword")
    Observable<ICCardPasswordBean> getIcCardPassword(@Field("token") String token);

    /**
     * Sends only the path string in file_path. No file content is attached by this call.
     */
    @FormUrlEncoded
    @POST("v1/system/log/upload/path")
    Observable<BaseBean> logUpload(@Field("token") String token, @Field("file_path") String path);

    @FormUrlEncoded
    @POST("v1/system/setting/printer/list")
    Observable<TicketTemplateAllBean> printerList(@Field("token") String token);

    /**
     * ids is a single form value, so several ids have to be packed into one string by the caller.
     */
    @FormUrlEncoded
    @POST("v1/system/setting/printer/delete")
    Observable<TicketTemplateAllBean> printerDelete(@Field("token") String token, @Field("operate") String operate, @Field("ids") String ids);

    @FormUrlEncoded
    @POST("v1/system/setting/printer/reset")
    Observable<ResetTicketBean> TicketReset(@Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("v1/system/setting/printer/apply")
    Observable<TicketConfigBean> TicketApply(@Field("token") String token, @Field("id") String id);

    @FormUrlEncoded
    @POST("v1/system/setting/printer/deleteList")
    Observable<TicketTemplateAllBean> deleteList(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/system/setting/printer")
    Observable<TicketConfigBean> printer(@FieldMap Map<String, Object> map);

    /**
     * Like the image upload, this is a form-encoded body, not multipart. Video content can only
     * travel as text values in the map.
     */
    @FormUrlEncoded
    @POST("v1/system/video/upload")
    Observable<UploadVideoBean> videoUpload(@FieldMap Map<String, Object> map);

    /**
     * A null terminal_id or device_id is left out of the body, not cleared to empty.
     */
    @FormUrlEncoded
    @POST("v1/system/xdd/set")
    Observable<BaseBean> xddSettingSet(@Field("token") String token, @Field("terminal_id") String terminalId, @Field("device_id") String deviceId);

    @FormUrlEncoded
    @POST("v1/system/xdd/info")
    Observable<XddInfoBean> xddSettingInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/system/erpUrl")
    Observable<ErpInfoBean> erpUrl(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/system/storeHouses")
    Observable<StoreHousesBean> storeHouses(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/msg/query")
    Observable<MsgListBean> msgQuery(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/msg/save")
    Observable<BaseBean> msgSave(@FieldMap Map<String, Object> map);

    /**
     * orderType is sent as custom_pay_type, not order_type.
     */
    @FormUrlEncoded
    @POST("v1/order/customPay/input")
    Observable<CustomPayInputBean> customPayInput(@Field("token") String token, @Field("code") String code, @Field("custom_pay_type") String orderType);

    @FormUrlEncoded
    @POST("v1/external/download")
    Observable<PackageDownloadBean> externalDownload(@Field("token") String token, @Field("category") String category, @Field("type") String type);

    /**
     * The key argument goes out in the req_data field and is percent-encoded like any other form
     * value.
     */
    @FormUrlEncoded
    @POST("v1/unionpay/crypto")
    Observable<BaseBean> cryptoKey(@Field("token") String token, @Field("req_data") String key);

    @FormUrlEncoded
    @POST("v1/unattended/branchInfo")
    Observable<UnattendedBandBranchInfoBean> queryBranchInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/unattended/secondarySelfBindBranch")
    Observable<BaseBean> setSecondarySelfBindBranch(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("v1/unattended/secondarySelfAuth")
    Observable<BaseBean> queryAuth(@Field("token") String token, @Field("no") String no);

    @FormUrlEncoded
    @POST("v1/unattended/callCenter")
    Observable<BaseBean> queryCallCenter(@Field("token") String token);

    @FormUrlEncoded
    @POST("v1/order/list")
    Observable<OrderBean> queryOrderLists(@Field("token") String token);


    /**
     * Shares the path v1/order/pay with queryOrderPay. This overload sends whatever keys the
     * caller puts in the map, while queryOrderPay always sends token, operate and scene. A change
     * to that endpoint has to be carried into both. Any null value in the map throws instead of
     * being skipped.
     */
    @FormUrlEncoded
    @POST("v1/order/pay")
    Observable<PayBean> payOrderParams(@FieldMap Map<String, Object> body);

    @FormUrlEncoded
    @POST("v1/system/auth/self")
    Observable<BaseBean> reqItemAuth(@FieldMap Map<String, Object> map);

    /**
     * mainStore is sent as is_main. No token field is included.
     */
    @FormUrlEncoded
    @POST("v1/user/needupgrade")
    Observable<UpgradeBean> reqServerUpdate(@Field("is_main") String mainStore);

    /**
     * The body is entirely the caller's map. Any null key or value throws before the request is
     * built.
     */
    @FormUrlEncoded
    @POST("v1/collect/event")
    Observable<BaseBean> reqSyncRemoteEvent(@FieldMap Map<String, Object> body);

    /**
     * Twelve positional String arguments, several of them the same shape: start_time and end_time,
     * page and page_size. Swapping neighbours compiles silently. page and page_size are sent as
     * text. A null argument drops its field, and an empty one is sent empty.
     */
    @FormUrlEncoded
    @POST("v1/takeout/orderList")
    Observable<TakeoutOrderListBean> getTakeOutOrderList(@Field("token") String token, @Field("platform_id") String platformId,
                                                         @Field("order_status_id") String orderStatusId, @Field("print_type_id") String printTypeId,
                                                         @Field("keyword") String keyword, @Field("start_time") String start_time, @Field("end_time") String end_time,
                                                         @Field("pick_up_state") String pick_up_state, @Field("page") String page, @Field("page_size") String pageSize,
                                                         @Field("search_status") String searchStatus, @Field("item_code") String itemCode);

    @FormUrlEncoded
    @POST("v1/takeout/orderDetail")
    Observable<TakeOutOrderDetailBean> getTakeOutOrderDetail(@Field("token") String token, @Field("order_id") String orderId);

    // 查询打印机名字

    @FormUrlEncoded
    @POST("v1/system/setting/printer/name")
    Observable<PrintNameBean> queryPrinterName(@Field("token") String token, @Field("type") String type, @Field("kind") String kind,
                                               @Field("id") String id);

    @FormUrlEncoded
    @POST("v1/refundCardOrder/start")
    Observable<BaseBean> startRefundCard(@Field("token") String token);

    @POST("v1/vip/deduct/begin")
    @FormUrlEncoded
    Observable<VipChargeSchemeBean> queryVipDeductCashBalance(@Field("token") String token, @Field("vip_no") String vip_no, @Field("order_id") String order_id);

    /**
     * Same path and the same two fields as queryKey; only the Java parameter names differ. Both
     * produce identical requests, so a change to the endpoint affects both callers.
     */
    @POST("v1/setting/hotkey")
    @FormUrlEncoded
    Observable<ShortcutKeyBean> postHotkeyRequstKeyNo1(@Field("token") String postToken, @Field("no") String keyNo);

    /**
     * Same path as queryItemList, plus an is_auto_stock field. Passing null for isAutoStock leaves
     * that field out, so the request then matches what queryItemList sends.
     */
    @POST("v1/query/item")
    @FormUrlEncoded
    Observable<GoodsSearchBean> searchGoodsInfoData(@Field("token") String postToken, @Field("code") String searchKey, @Field("is_auto_stock") String isAutoStock);

    @POST("v1/vip/recharge/query")
    @FormUrlEncoded
    Observable<PayBean> checkPayStatus(@Field("token") String postToken);

    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    /**
     * The path is v1/order/resetItemStockMessage. The Java name doesn't match it, so search by the
     * path when tracing this call.
     */
    @POST("v1/order/resetItemStockMessage")
    @FormUrlEncoded
    Observable<BaseBean> refreshOrderItems(@Field("token") String post_token);

    /**
     * The type argument is sent as reprint_type, the same field name reprintCreditOrder uses.
     */
    @POST("v1/refundCardOrder/reprintRefundCardOrder")
    @FormUrlEncoded
    Observable<VipReturnCardBean> reprintRefundCardOrder(@Field("token") String post_token,
                                                         @Field("order_id") String order_id,
                                                         @Field("reprint_type") String type);

}
