package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import app.adapter.PresetTabAdapter;
import app.adapter.PresetTabAdapter2;
import app.adapter.PresetTabAdapter3;
import app.adapter.ShopCartGoodAdapter;
import app.callback2.ShopCartReprintCallback;
import app.dialog2.WaitingDialog;
import app.kpos.view.MainCallback;
import app.log.layout.MiscUtils;
import app.permission.PermissionHelper;
import app.text.ConfirmCallback;
import app.util.NumberUtils;
import api.AppConfig;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import display.PracticeFloatingWindow;
import printer.WoyouService;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.bean.ReqVipFastBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.SelfLaunchMode;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.bean.VipPassWordInfo;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.bean.WorkplaceBean;
import com.garsavel.kpos.contract.ShopCartContract$Model;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.self.SelfMainDisplay;
import com.garsavel.kpos.self.SelfPaySuccessDisplay;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.UUID;
import rx.Subscription;

/**
 * Cart screen of the POS app. It receives presenter results through the MainCallback methods and
 * starts the VIP, refund, cash-box and return flows, most of them behind an authorization step.
 */
public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements MainCallback, InputPresenterHost.InputResultCallback, ConfirmCallback {

    @BindView(R.id.iv_round_off)
    ImageView ivRoundOff;
    @BindView(R.id.pkv_keyboard)
    PresetKeyboardView pkvKeyboard;
    @BindView(R.id.ibv_preset)
    InputBoxView ibvPreset;
    @BindView(R.id.tv_weight_kg)
    TextView tvWeightKg;
    @BindView(R.id.tv_weight_tare_kg)
    TextView tvWeightTareKg;
    @BindView(R.id.ll_round_off)
    LinearLayout llRoundOff;
    @BindView(R.id.llPresetSecondTab)
    LinearLayout llPresetSecondTab;
    public InputPresenterHost inputHelper;
    public AuthorizePresenterView authHelper;
    public WaitingDialog actionHelper;
    public boolean autoRefreshEnabled = true;
    public ReqOrderInputBean orderInputBean;
    public ShopCartGoodAdapter cartAdapter3;
    public PresetTabAdapter presetTabAdapter;
    public PresetTabAdapter2 tabAdapter;
    public PresetTabAdapter3 cartState;
    public GridLayoutManager allTabLayoutManager;
    public int selectedIndex;
    public String selectedTabNo;
    public String exitType;
    public int currentGroupPos = 0;
    public ReqAuthBean authRequest;
    public int allTabPageSize;
    public int cartTotalCount;
    public int currentPage;
    public int allTabCurrentPage;
    public int pendingIndex;
    public WeightBean currentWeight = new WeightBean();
    public CallRelationBean callRelation;
    public String aiResultFlag = "0";
    /**
     * Raw lists. tabList, presetTabList and cartItems hold TabsInfoBean entries and are cast on
     * read. goodsPage and cartItems hold the slice currently shown by their adapters.
     */
    public final ArrayList tabList = new ArrayList();
    public final ArrayList goodsPage = new ArrayList();
    public final ArrayList presetTabList = new ArrayList();
    public final ArrayList cartItems = new ArrayList();
    public boolean isCartLocked;
    public boolean isPaused;
    public LoginBean loginBean;
    public ACache cache;
    public Timer refreshTimer;
    public ShopCartBean.DataBean cartData;
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    public SelfPaySuccessDisplay selfPaySuccessDisplay;
    public WoyouService printerService;
    public SelfMainDisplay selfMainDisplay;

    public final void openVipPassword(VipPassWordInfo vipInfo) {
        // cartData and its vip must be non-null here. A caller-supplied vipPayAmount is kept, and
        // only an empty one falls back to the cart total.
        vipInfo.vipNo = cartData.vip.vip_no;
        vipInfo.vipScene = "0";
        if (TextUtils.isEmpty(vipInfo.vipPayAmount)) {
            vipInfo.vipPayAmount = cartData.getTotal_amount();
        }
        vipInfo.fromClsName = getClass().getSimpleName();
        vipInfo.payWechatCodeScene = "0";
        VipPasswordActivity.start(this, vipInfo);
    }

    public final void requestVipRefundCard() {

        // isEmpty on a non-empty literal is always false, so only checkOperateEnabled decides. A
        // true result stops the action before authorization.
        if (!TextUtils.isEmpty("VipRefundCard") && checkOperateEnabled("VipRefundCard")) {
            return;
        }

        // A business not allowed in the current mode gets the practice notice and never reaches
        // authorization.
        if (!AppUtils.isBusinessAllowed("VipRefundCard")) {
            showPracticeNotSupported();
            return;
        }

        authRequest = new ReqAuthBean();
        authRequest.type = "vip_refund_card";
        authHelper.startAuthorize(authRequest, new ShopCartReturnCardAction(this));
    }

    @Override
    public final void canExitResult(BaseBean base, ReqCanExit req) {
        NotifyConfigBean configBean = new NotifyConfigBean();
        configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        configBean.iconResId = R.drawable.v2_ic_notify_warn;
        configBean.content = base.getMessage();
        configBean.btCount = 1;
        configBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        configBean.bt1KeyStr = "Enter";

        // Operate values with no case leave the notice title unset, and it is still shown with
        // only the server message.
        switch (req.operate) {
            case DEPARTURE_DURING_SHIFT:
                configBean.title = AppUtils.getStringRes(R.string.label_departure_during_shift);
                break;
            case LOGOUT:
                configBean.title = AppUtils.getStringRes(R.string.label_identity_logout);
                break;
            case EXIST:
                configBean.title = AppUtils.getStringRes(R.string.label_exit_app);
                break;
            case UPGRADE:
                configBean.title = AppUtils.getStringRes(R.string.label_upgrade);
                break;
            default:
                break;
        }

        StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
    }

    public final void requestVipFast() {
        // An empty cart (total quantity 0 or less) starts no fast VIP payment.
        if (NumberUtils.compareValues(cartData.getTotal_qty(), "0") > 0) {
            ReqVipFastBean reqVipFastBean = new ReqVipFastBean();
            reqVipFastBean.is_verified_password = "";
            PayResultHandler.getInstance(activity).payVipFast(reqVipFastBean);
        }
    }

    public final void requestCashBox() {
        if (!TextUtils.isEmpty("CashBox") && checkOperateEnabled("CashBox")) {
            return;
        }
        authRequest = new ReqAuthBean();
        authRequest.type = "order_cash_box";
        authHelper.startAuthorize(authRequest, new CashboxPasswordClickListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    public final void loginValidResult(LoginValidBean loginValidBean) {
        // A null result or code "0" shows nothing. Code "9005" gets the two-button shift-date
        // notice, and every other code the single-button error notice.
        if (loginValidBean != null && !TextUtils.equals(loginValidBean.code, "0")) {
            NotifyConfigBean dialogConfig;
            if (TextUtils.equals(loginValidBean.code, "9005")) {
                dialogConfig = new NotifyConfigBean();
                dialogConfig.uuKey = UUID.randomUUID().toString();
                dialogConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                dialogConfig.iconResId = R.drawable.v2_ic_notify_warn;
                dialogConfig.title = AppUtils.getStringRes(R.string.label_shift_date_is_abnormal);
                dialogConfig.content = loginValidBean.message;
                dialogConfig.btCount = 2;
                dialogConfig.bt1Str = AppUtils.getStringRes(R.string.bt_continue_cash);
                dialogConfig.bt1KeyStr = "Esc";
                dialogConfig.bt2Str = AppUtils.getStringRes(R.string.bt_adjust_date);
                dialogConfig.bt2KeyStr = "Enter";
                dialogConfig.bt2NotBack = true;
                final NotifyConfigBean shiftDateConfig = dialogConfig;
                dialogConfig.commonStrongCallBack = new NotifyCallback(9) {

                    @Override
                    public void onAdjustDate() {
                        Context context = ShopCartActivity.this.activity;
                        // loginValidBean.data is read only when the adjust button is pressed, so
                        // it must still be non-null then. The notice's own uuKey goes along as the
                        // "uukey" extra.
                        String tradeDate = loginValidBean.data.trade_date;
                        String uuKey = shiftDateConfig.uuKey;
                        Intent intent = new Intent(context, ChangeShiftDateActivity.class);
                        intent.putExtra("trade_date", tradeDate);
                        intent.putExtra("uukey", uuKey);
                        context.startActivity(intent);
                    }
                };
            } else {
                dialogConfig = new NotifyConfigBean();
                dialogConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                dialogConfig.iconResId = R.drawable.v2_ic_notify_error;
                // The error branch also needs loginValidBean.data to be non-null for the title.
                dialogConfig.title = loginValidBean.data.title;
                dialogConfig.content = loginValidBean.message;
                dialogConfig.btCount = 1;
                dialogConfig.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                dialogConfig.bt1KeyStr = "Enter";
            }
            StrongNotifyHelper.getInstance().showStrongNotify(activity, dialogConfig);
        }
    }

    public final void handleVipCardAction(String type) {
        if (!TextUtils.isEmpty(type) && checkOperateEnabled(type)) {
            return;
        }

        if (!AppUtils.isBusinessAllowed(type)) {
            showPracticeNotSupported();
            return;
        }

        authRequest = new ReqAuthBean();
        // Any type other than "VipLossCard" is treated as reactivation, both here and in
        // operateType below.
        authRequest.type = TextUtils.equals("VipLossCard", type) ? "vip_loss_card" : "vip_reactivate_card";
        authHelper.startAuthorize(authRequest, new android.support.v4.media.a_2() {

            @Override
            public final void k() {
                MiscUtils.postEventMessage("close_more_function");
                Context context = ShopCartActivity.this.activity;
                // 0 reports the card lost, 1 unblocks it
                int operateType = !TextUtils.equals("VipLossCard", type) ? 1 : 0;
                Intent intent = new Intent(context, VipReportLostOrUnblockActivity.class);
                intent.putExtra("operateType", operateType);
                context.startActivity(intent);
            }
        });
    }

    public final void checkOverlayPermission() {
        if (PermissionHelper.hasPermission(this, "android.permission.SYSTEM_ALERT_WINDOW")) {
            PracticeFloatingWindow.getInstance(this).show2();
        } else {
            requestPermission("");
        }
    }

    public final void initLabelColumns() {
        // An empty label_column falls back to 3 columns. A configured 7 is clamped to 6.
        currentGroupPos = NumberUtils.parseInt(TextUtils.isEmpty(loginBean.data.config.label_column) ? "3" : loginBean.data.config.label_column);

        if (currentGroupPos == 7) {
            currentGroupPos = 6;
        }

        llPresetSecondTab.setVisibility(TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary) ? View.VISIBLE : View.GONE);

        // With 3 columns a page holds 3*4-1 = 11 tabs, and with 6 columns it holds 23.
        allTabPageSize = currentGroupPos * 4 - 1;
        cartTotalCount = AppThemeUtils.getSpanCount(currentGroupPos) * 2;
    }

    public final void sendToRemote(String remote) {
        if (printerService != null) {
            try {
                // A null printerService prints nothing. A RemoteException is only logged, so the
                // caller never learns the print failed.
                printerService.printText(AppConfig.remotePrefix + remote);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void refreshRoundOffView() {
        llRoundOff.setVisibility(
                !TextUtils.equals("1", SpUtils.getString("round_off_weight_setting")) ? View.GONE : View.VISIBLE
        );
        ivRoundOff.setSelected(
                TextUtils.equals("1", AppConfig.printCopies)
        );
    }

    public final void showSelfMainDisplay() {
        if (!AppUtils.isSelfCheckoutEnabled()) {
            return;
        }

        // Created once and reused. The listener is set again on every show, replacing the previous
        // one.
        if (selfMainDisplay == null) {
            selfMainDisplay = new SelfMainDisplay(this);
        }

        selfMainDisplay.show(SelfLaunchMode.SINGLE_TASK);
        selfMainDisplay.setOperateListener(new SelfMainDisplay.OnDisplayOperateListener() {
            @Override
            public void onGoToVip() {
                LogUtils2.logWithTag("selfpos", "-----clickGoToVip------");
                ShopCartActivity.this.checkVipConsume();
            }

            @Override
            public void onGoToShopping() {
                LogUtils2.logWithTag("selfpos", "-----clickGoToShopping------");
                ShopCartActivity.this.showSelfCartDisplay();
            }

            @Override
            public void onReprintLast() {
                LogUtils2.logWithTag("selfpos", "-----clickReprintLast------");
                ReqReprintBean reqReprintBean = new ReqReprintBean();
                reqReprintBean.operate = "400";
                ShopCartPresenter cartPresenter = ShopCartActivity.this.presenter;
                Subscription subscription = ((ShopCartContract$Model) cartPresenter.model).reprintOrder(reqReprintBean)
                        .subscribe(new ShopCartReprintCallback(cartPresenter, cartPresenter.context, reqReprintBean));
                cartPresenter.rxManager.add(subscription);
            }

        });
    }

    public final void requestVipPay() {
        // Self-checkout mode never opens the VIP-pay prompt, and otherwise it opens only when
        // is_vip_pay_first is "1".
        if (AppUtils.isSelfCheckoutEnabled()) {
            return;
        }

        if (TextUtils.equals("1", loginBean.data.config.is_vip_pay_first)) {
            authRequest = new ReqAuthBean();
            authRequest.type = "vip_consume";
            authHelper.startAuthorize(authRequest, new android.support.v4.media.a_2() {

                @Override
                public final void k() {
                    ReqVipInputBean inputBean = new ReqVipInputBean();
                    inputBean.scene = "0";
                    inputBean.title = AppUtils.getStringRes(R.string.label_member_consumption_statement);
                    VipInputActivity.start(ShopCartActivity.this.activity, inputBean);
                }
            });
        }
    }

    public final void resetTabs() {
        cartItems.clear();
        presetTabList.clear();
        TabsInfoBean emptyTab = new TabsInfoBean();
        // tabList must hold at least one tab, or get(0) throws. The cart and preset lists are
        // reduced to a copy of that first tab.
        emptyTab.tab_no = ((TabsInfoBean) this.tabList.get(0)).tab_no;
        emptyTab.tab_name = ((TabsInfoBean) this.tabList.get(0)).tab_name;
        cartItems.add(emptyTab);
        presetTabList.add(emptyTab);
        selectedTabNo = ((TabsInfoBean) this.cartItems.get(0)).tab_no;
        // While the keyboard is shown, an empty tab number is passed, so no tab is highlighted.
        tabAdapter.setSelectedTabNo(pkvKeyboard.isKeyboardShown() ? "" : selectedTabNo);
    }

    public final void updateWeightLabels() {
        // The jin labels are used only when serviceFee is "1" and minAmount is not "1". Every
        // other combination shows kg.
        boolean trueUnit = TextUtils.equals("1", AppConfig.serviceFee) && !TextUtils.equals("1", AppConfig.minAmount);

        tvWeightKg.setText(AppUtils.getStringRes(trueUnit ?
                R.string.label_net_weight_jin : R.string.label_net_weight_kg));
        tvWeightTareKg.setText(AppUtils.getStringRes(trueUnit ?
                R.string.label_tare_weight_jin : R.string.label_tare_weight_kg));
    }

    public final void refreshGoodsPage() {
        // Pages are 1-based. With a page size of 11, page 2 of 30 tabs takes indices 11..22, and
        // the last page is cut at the list size.
        int minSize = Math.min(this.tabList.size(), this.allTabCurrentPage * this.allTabPageSize);
        this.goodsPage.clear();
        // allTabCurrentPage must be at least 1 and the start index no greater than tabList.size(),
        // otherwise subList throws.
        this.goodsPage.addAll(this.tabList.subList((this.allTabCurrentPage - 1) * this.allTabPageSize, minSize));
        this.cartState.updateData(this.goodsPage);
        this.selectTab(0);
    }

    public final void refreshTabPage() {
        // Same 1-based paging over presetTabList, using cartTotalCount as the page size.
        // pendingIndex must be at least 1 and the start index within range.
        int minSize = Math.min(this.presetTabList.size(), this.pendingIndex * this.cartTotalCount);
        this.cartItems.clear();
        this.cartItems.addAll(this.presetTabList.subList((this.pendingIndex - 1) * this.cartTotalCount, minSize));
        this.tabAdapter.updateData(this.cartItems);
        this.selectTab(0);
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public final void uiRefreshed() {}

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void stateReset() {}

    @Override
    public final void pageClosed() {
        this.loadCart();
    }

    @Override
    public final void closeDone() {}

    @Override
    public final void reloadDone() {
        // The flag is set before handleReload so that the reload sees the paused state.
        this.isPaused = true;
        handleReload();
    }

    @Override
    public final void messageShown(final String index, String message) {
        // An empty message means no row operation, so the cart is only reloaded.
        if (TextUtils.isEmpty(message)) {
            loadCart();
            return;
        }

        // message is the operate code for the cart row at index
        selectedIndex = NumberUtils.parseInt(index);
        // Code "2" reloads the cart before deleting the selected row. Codes "11" and "12" change
        // its quantity, and any other code is ignored.
        switch (message) {
            case "2":
                loadCart();
                deleteCartItem();
                break;
            case "11":
                this.increaseItemQty();
                break;
            case "12":
                this.decreaseItemQty();
                break;
            default:
                break;
        }
    }

    public final boolean isSelectedItemValid() {
        // Row operations need selectedIndex inside the adapter's range and no payment in progress.
        if (cartAdapter3.getItemCount() != 0 && selectedIndex >= 0 && selectedIndex < cartAdapter3.getItemCount()) {
            return PayResultHandler.getInstance(this).isPayIdle();
        }
        return false;
    }

    public final void onLogout(String str) {
        // exitType is set before the presenter handles the result so the exit path can read it.
        this.exitType = "finish_to_login";
        this.presenter.handleLoginResult("0");
        cache.put("ShowStatus", str);
    }

    @Override
    public final void workplaceLoaded(WorkplaceBean workplaceBean) {
        // Null or empty data returns early and skips initTakeOutFloat.
        if (workplaceBean.data == null || workplaceBean.data.size() == 0) {
            return;
        }

        for (int i = 0; i < workplaceBean.data.size(); i++) {
            if (AppUtils.isNotEmpty(workplaceBean.data.get(i).children)) {
                for (OperateMenuInfoBean menuInfoBean : workplaceBean.data.get(i).children) {
                    // The first entry for a menu number wins, and later duplicates are ignored.
                    // The map is never cleared here, so entries from earlier loads remain.
                    if (!operateMenuMap.containsKey(menuInfoBean.no)) {
                        operateMenuMap.put(menuInfoBean.no, menuInfoBean);
                    }
                }
            }
        }

        initTakeOutFloat();
    }

    public final void toggleKeyboard() {
        if (AppUtils.isSelfCheckoutEnabled()) {
            return;
        }

        // When autoRefreshEnabled is false, this call only re-enables it and the keyboard is left
        // as is. More than 3 columns hides the keyboard.
        if (autoRefreshEnabled) {
            if (currentGroupPos > 3) {
                pkvKeyboard.hide();
            } else {
                pkvKeyboard.show();
            }
        } else {
            autoRefreshEnabled = true;
        }
    }

    public final void submitOrder(ReqOrderInputBean orderInputBean) {
        // Append the current scale weight to the code once
        if (!TextUtils.isEmpty(currentWeight.weight) && callRelation != null && !orderInputBean.code.contains("{#}")) {
            // For example, code "123" with weight "0.500" becomes "123{#}0.500". The "{#}" check
            // keeps a resubmitted code from gaining a second weight.
            orderInputBean.code = orderInputBean.code + "{#}" + currentWeight.weight;
        }

        this.orderInputBean = orderInputBean;
        this.inputHelper.submitOrder(orderInputBean);

        // The input is selected so the next keystroke replaces it. Way "1" clears it instead.
        this.ibvPreset.getEditText().selectAll();
        if (TextUtils.equals("1", orderInputBean.way)) {
            this.ibvPreset.getEditText().setText("");
        }
    }

    @Override
    public final void printerSettingLoaded(PrinterSettingBean printerSettingBean) {
        if (printerSettingBean.data != null) {
            // "0" is stored only when print_pick_order is empty and big-font detail is not "1".
            // Null data leaves the stored value unchanged.
            SpUtils.saveString(
                    "sp_show_print_setting",
                    TextUtils.isEmpty(printerSettingBean.data.print_pick_order) &&
                            !TextUtils.equals("1", printerSettingBean.data.is_show_print_detail_big_font) ? "0" : "1"
            );
        }
    }

    @Override
    public final void tabsItemLoaded(QueryTabsItemResultBean resultBean) {
        // Reset on every result, whether it succeeded or failed.
        aiResultFlag = "0";
        if (TextUtils.equals("0", resultBean.code)) {
           refreshPresetItems(resultBean.data);
        } else {
           onTabChanged(resultBean.message);
        }
    }

    @Override
    public final void orderDealResult(BaseBean base, ReqOrderDeal req) {
        // Code "0" returns to the self-checkout start screen. Code "8" asks for authorization and
        // then re-sends the same request, and other codes do nothing here.
        if (TextUtils.equals("0", base.getCode())) {
            showSelfMainDisplay();
        } else if (TextUtils.equals("8", base.getCode())) {
            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = "order_delete";
            configBean.auth_name = AppUtils.getStringRes(R.string.label_cancel_transaction);
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback(11) {

                @Override
                public void onAuthPassed(RespAuthBean respAuthBean) {
                    ShopCartActivity.this.presenter.dealOrder(req);
                }


            };
            AuthorizationActivity.start(activity, configBean);
        }
    }

    @Override
    public final void returnOrderResult(ReturnOrderBean returnOrderBean) {
        // Code "8" asks for authorization and then restarts the refund. Every other code reads
        // return_info, so getData() must be non-null in both branches.
        if (TextUtils.equals("8", returnOrderBean.getCode())) {
            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = returnOrderBean.getData().auth_type;
            configBean.auth_name = returnOrderBean.getData().auth_name;
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback(11) {

                @Override
                public void onAuthPassed(RespAuthBean respAuthBean) {
                    ShopCartActivity.this.refundCart("");
                }


            };
            AuthorizationActivity.start(activity, configBean);
        } else {
            String return_mode = returnOrderBean.getData().return_info.return_mode;
            // Return mode "2" opens the return-type choice and mode "1" the order list. Any other
            // mode goes straight back to the main screen.
            if ("2".equals(return_mode)) {
                Intent intent = new Intent(this, ReturnTypeActivity.class);
                intent.putExtra("max_info", returnOrderBean.getData().return_info.return_days_max_info);
                startActivity(intent);
            } else if ("1".equals(return_mode)) {
                ReturnOrderListActivity.start(this,returnOrderBean.getData().return_info.return_days_max_info);
            } else {
                onMessageEvent(new EventBusMessageBean<>("return_start_main"));
            }
        }
    }
}
