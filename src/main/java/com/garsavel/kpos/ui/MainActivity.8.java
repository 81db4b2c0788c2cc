package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import api.AppConfig;
import app.adapter.MainItemAdapter2;
import app.casting.LimitedQueue;
import app.kpos.view.MainSettingCallback;
import app.log.layout.MiscUtils;
import app.text.ConfirmCallback;
import app.ui.KeyEventHandler;
import app.ui.popup.TipsPopup;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import ai.recognition.AiRecognitionManager;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import display.TakeoutFloatWindow;
import display.VipFastPayFloatWindow;
import listener.ItemClickListener2;
import service.WoyouService;

import butterknife.BindView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.MainItemBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.bean.PageVipPayParams;
import com.garsavel.kpos.bean.ParamSettleBean;
import com.garsavel.kpos.bean.PrinterSettingBean;
import com.garsavel.kpos.bean.PrinterSettingInfoBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqVipFastBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;
import com.garsavel.kpos.bean.ViewLocationBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.fragment.MainLeftFragment;
import com.garsavel.kpos.fragment.MultiActionRunnable;
import com.garsavel.kpos.model.MiddleModel;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.AlipayIotUtils;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.view.PresetKeyboardView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * Main cashier screen. The menu actions below share one gate: a permission check, then a business
 * check, then an authorization flow whose callback opens the target screen. Each authorization
 * overwrites authRequest, so only the most recent request is kept there.
 */
public class MainActivity extends BaseNfcActivity<MiddlePresenter, MiddleModel> implements MainSettingCallback, ItemClickListener2, KeyEventHandler.KeyEventListener, TipsPopup.TipsListener, View.OnClickListener, ConfirmCallback, VipFastPayFloatWindow.VipPayClickListener, TakeoutFloatWindow.TakeoutClickListener {
    @BindView
    ConstraintLayout clRootView;
    @BindView
    EditText etPresetSearch;
    @BindView
    ImageView ivPresetClear;
    @BindView
    ImageView ivPresetKeyboard;
    @BindView
    RecyclerView mRecyclerView;
    @BindView
    FrameLayout flKeyBoard;
    @BindView
    PresetKeyboardView pkvKeyboard;
    @BindView
    LinearLayout llRoundOff;
    @BindView
    ImageView ivRoundOff;
    @BindView
    LinearLayout llTitleBack;
    public WoyouService cartHolder;
    public KeyEventHandler keyEventHandler;
    public String currentType;
    public LoginBean loginInfo;
    public ShopCartBean.DataBean shopCartData;
    public ACache cache;
    public boolean isActive;
    public AuthorizePresenterView authHelper;
    public ReqAuthBean authRequest;
    public double amount = 0.0;
    public MainItemAdapter2 adapter;
    public final ArrayList<MainItemBean> mainItems = new ArrayList<>();
    public MainLeftFragment leftFragment;
    public boolean autoRefreshEnabled = true;
    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();
    public final WeightBean weightInfo = new WeightBean();
    public final InputMessageQueue debouncer = new InputMessageQueue(new LimitedQueue(15));
    public String pendingScanCode;
    public long lastTouchTime = 0L;
    /**
     * Scanned text is queued for 3200 ms before it is passed to ScanCodeCallback.
     */
    public final DelayedDispatchQueue<String> scanInputBuffer = new DelayedDispatchQueue<>(new ScanCodeCallback(), 3200);
    public static final int MAX_ITEM_COUNT;
    public ViewLocationBean viewLocation;

    /**
     * This is null-safe, so it can be called before view binding. It reads the keyboard view's own
     * state, not the container visibility.
     */
    public final boolean isKeyboardVisible() {
        return pkvKeyboard != null && pkvKeyboard.isKeyboardShowing();
    }

    /**
     * The container and the keyboard view are switched together, so neither is left visible alone.
     */
    public final void setKeyboardVisible(boolean z) {
        flKeyBoard.setVisibility(z ? View.VISIBLE : View.GONE);
        pkvKeyboard.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    /**
     * currentType is set before requestExit, so it is already in place while the exit runs. The
     * status is cached after the call.
     */
    public final void logoutWithStatus(String str) {
        currentType = "finish_to_login";
        requestExit("0");
        ACache aCache = cache;
        aCache.put("ShowStatus", str);
    }

    public final void verifyVipPassword() {
        // The fast-pay request is sent only when flag F is enabled, and does nothing otherwise.
        if (AppUtils.isFlagFEnabled()) {
            ReqVipFastBean reqVipFastBean = new ReqVipFastBean();
            reqVipFastBean.is_verified_password = "";
            PayResultHandler.getInstance(this).payVipFast(reqVipFastBean);
        }
    }

    public final void openCashBox() {
        // The literal is never empty, so this branch runs only when isAuthorizedFor returns false.
        // Unlike the other menu actions, there is no isBusinessAllowed check before authorizing.
        if (TextUtils.isEmpty("CashBox") || !isAuthorizedFor("CashBox")) {
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "order_cash_box";
            authHelper.startAuthorize(authRequest, new CashboxOpenAction(this));
        }
    }

    /**
     * Does nothing when the number matches no shortcut key or the matched key has no code.
     */
    public final void handleShortcutScan(String str) {
        ShortcutKeyInfoBean byNoList = ShortcutKeyUtils.findByNo(str);
        if (byNoList == null || TextUtils.isEmpty(byNoList.code)) {
            return;
        }
        EventBusHelper.post(new EventBusMessageBean<>("main_scan_code", new ReqOrderInputBean(byNoList.code, "1", "1")));
    }

    public final void showErrorNotify(String str, CharSequence charSequence) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = str;
        notifyConfigBean.content = charSequence;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Esc";
        // Each error notice gets a fresh random key, so repeated errors are shown as separate
        // notices.
        notifyConfigBean.uuKey = UUID.randomUUID().toString();
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    public final void clearPresetKeyboard() {
        pkvKeyboard.hideKeyboard();
    }

    public final void showPayErrorNotify(String str) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.btCount = 1;
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_pay_error);
        notifyConfigBean.content = str;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "F5";
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    public final void showUnsupportedPractice() {
        showTipPopup(0, AppUtils.getStringRes(R.string.tip_does_not_support_practice), true);
    }

    public final void showMemberPayReminder(String payType) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_payment_reminder);
        notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_member_one_yard_pay);
        notifyConfigBean.btCount = 2;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfigBean.bt2KeyStr = "Enter";
        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onConfirm() {
                // Confirming continues with the same pay type. Cancelling re-activates the screen
                // and starts the pay flow with operate "2.9".
                MainActivity.this.openSettlement(payType);
            }

            @Override
            public final void onCancel() {
                isActive = true;
                PayResultHandler.getInstance(activity).startPayWithOperate("2.9");
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
    }

    public final void openAccountsPayable() {
        if (TextUtils.isEmpty("AccountsPayable") || !isAuthorizedFor("AccountsPayable")) {
            if (!AppUtils.isBusinessAllowed("AccountsPayable")) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "accounts_payable";
            authHelper.startAuthorize(authRequest, new MainActivityCallback(this));
        }
    }

    public final void openExchangeOrder() {
        if (TextUtils.isEmpty("ExchangeOrder") || !isAuthorizedFor("ExchangeOrder")) {
            if (!AppUtils.isBusinessAllowed("ExchangeOrder")) {
                showUnsupportedPractice();
                return;
            }
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
            navigateTo(ExchangePrizeTypeActivity.class);
        }
    }

    public final void openSettlement(String payType) {
        // Pay type "1" goes to member selection. Any other value opens settlement directly.
        if ("1".equals(payType)) {
            PageVipPayParams pageVipPayParams = new PageVipPayParams();
            // Whether the title back bar is visible picks the check target here and pageMode
            // below.
            pageVipPayParams.vip_check = llTitleBack.getVisibility() == View.VISIBLE ? "RefundPayActivity" : "SettlementActivity";
            pageVipPayParams.vip_pay_scene = "0";
            pageVipPayParams.flagType = "1";
            VipSelectActivity.startVipSelect(this, pageVipPayParams);
            return;
        }
        ParamSettleBean paramSettleBean = new ParamSettleBean();
        paramSettleBean.scene = "0";
        paramSettleBean.pageMode = llTitleBack.getVisibility() == View.VISIBLE ? "1" : "0";
        paramSettleBean.isSingTask = true;
        AppUtils.openSettlement(activity, paramSettleBean);
    }

    public final void openTempOutStore() {
        if (TextUtils.isEmpty("TempOutStore") || !isAuthorizedFor("TempOutStore")) {
            if (!AppUtils.isBusinessAllowed("TempOutStore")) {
                showUnsupportedPractice();
                return;
            }
            // Blocked while the cart holds any quantity. Total quantity is compared as a string
            // number against "0".
            if (NumberUtils.compare(shopCartData.getTotal_qty(), "0") > 0) {
                showErrorNotify(AppUtils.getStringRes(R.string.label_temporary_outbound_warehouse), AppUtils.getStringRes(R.string.tip_modify_the_temporary_outbound_warehouse_error));
                return;
            }
            EventBusHelper.post(new EventBusMessageBean<>("close_more_function"));
            StoreHousesActivity.start(1, this);
        }
    }

    public final void openVipReplaceCard() {
        if (TextUtils.isEmpty("VipReplaceCard") || !isAuthorizedFor("VipReplaceCard")) {
            if (!AppUtils.isBusinessAllowed("VipReplaceCard")) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "vip_replace_card";
            authHelper.startAuthorize(authRequest, new MainActivityMenuListener(this));
        }
    }

    public final void openVipIntegralBalance() {
        if (TextUtils.isEmpty("VipIntegralBalance") || !isAuthorizedFor("VipIntegralBalance")) {
            // This action is refused in POS mode instead of going through isBusinessAllowed.
            if (AppUtils.isPosModeEnabled()) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "vip_integral_balance";
            authHelper.startAuthorize(authRequest, new MainVipIntegralDumpListener(this));
        }
    }

    /**
     * mainItems must hold at least one item, because index 0 is the member entry. Its show list is
     * replaced with an empty one before the adapter redraws.
     */
    public final void resetMemberItem() {
        ArrayList<MainItemBean> arrayList = mainItems;
        MainItemBean mainItemBean = arrayList.get(0);
        mainItemBean.type = "0";
        mainItemBean.title = AppUtils.getStringRes(R.string.label_member);
        mainItemBean.show = new ArrayList<>();
        // The same object is set back at index 0.
        arrayList.set(0, mainItemBean);
        adapter.notifyDataSetChanged();
    }

    public final void openVipCard() {
        if (TextUtils.isEmpty("VipCard") || !isAuthorizedFor("VipCard")) {
            if (!AppUtils.isBusinessAllowed("VipCard")) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "vip_card";
            authHelper.startAuthorize(authRequest, new MainOpenVipCardAction(this));
        }
    }

    public final void openVipRefundCard() {
        if (TextUtils.isEmpty("VipRefundCard") || !isAuthorizedFor("VipRefundCard")) {
            if (!AppUtils.isBusinessAllowed("VipRefundCard")) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "vip_refund_card";
            authHelper.startAuthorize(authRequest, new VipRefundCardAction(this));
        }
    }

    /**
     * The debouncer is cleared and isActive is set before refreshMainState, so the refresh sees a
     * fresh input state.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshRoundOffState();
        debouncer.stopAndClear();
        isActive = true;
        refreshMainState();
        // The takeout float is shown or hidden only when a TakeOut menu entry exists. Without one,
        // the window keeps whatever state it had.
        if (operateMenuMap.get("TakeOut") != null) {
            AppConfig.tipAmount = operateMenuMap.get("TakeOut").is_open;
            if (TextUtils.equals(AppConfig.tipAmount, "1")) {
                openTakeOutFloat();
            } else {
                TakeoutFloatWindow.getInstance(this).hide();
            }
        }
        // The fast-pay float follows the same flag that verifyVipPassword checks.
        if (AppUtils.isFlagFEnabled()) {
            openVipFastPayFloat();
        } else {
            VipFastPayFloatWindow.getInstance(this).hide();
        }
    }

    public final void openCommoditySearch() {
        Intent intent = new Intent(this, CommoditySearchActivity.class);
        // The weight is attached only when one has been read.
        if (!TextUtils.isEmpty(weightInfo.weight)) {
            intent.putExtra("weight", weightInfo);
        }
        // goods_type is "2" while the title back bar is visible, otherwise "1".
        intent.putExtra("goods_type", llTitleBack.getVisibility() == View.VISIBLE ? "2" : "1");
        startActivity(intent);
    }

    public final void openVipLossOrReactivate(final String str) {
        // Any value other than "VipLossCard" is treated as reactivation. An empty str enters the
        // branch and is passed to isBusinessAllowed.
        if (TextUtils.isEmpty(str) || !isAuthorizedFor(str)) {
            if (!AppUtils.isBusinessAllowed(str)) {
                showUnsupportedPractice();
                return;
            }
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = TextUtils.equals("VipLossCard", str) ? "vip_loss_card" : "vip_reactivate_card";
            authHelper.startAuthorize(authRequest, new android.support.v4.media.a_2() {
                @Override
                public final void k() {
                    MiscUtils.postEventMessage("close_more_function");
                    Context context = MainActivity.this.activity;
                    // 0 reports the card lost, 1 reactivates it
                    int operateType = !TextUtils.equals("VipLossCard", str) ? 1 : 0;
                    Intent intent = new Intent(context, VipReportLostOrUnblockActivity.class);
                    intent.putExtra("operateType", operateType);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Does nothing while cartHolder is null. A RemoteException is printed and not rethrown.
     */
    public final void sendServiceCommand(String str) {
        WoyouService service = this.cartHolder;
        if (service != null) {
            try {
                // Every command is prefixed with AppConfig.displayPrefix.
                service.sendCommand(AppConfig.displayPrefix + str);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void refreshRoundOffState() {
        // The row is shown only when the saved setting is "1". The icon's selected state follows
        // AppConfig.roundOffWeight separately.
        llRoundOff.setVisibility(TextUtils.equals("1", SpUtils.getString("round_off_weight_setting")) ? View.VISIBLE : View.GONE);
        ivRoundOff.setSelected(TextUtils.equals("1", AppConfig.roundOffWeight));
    }

    public final void startVipConsume() {
        // Runs only when the login config enables paying before the member step.
        // loginInfo.data.config must be non-null.
        if (TextUtils.equals("1", loginInfo.data.config.is_vip_pay_first)) {
            ReqAuthBean reqAuthBean = new ReqAuthBean();
            authRequest = reqAuthBean;
            reqAuthBean.type = "vip_consume";
            authHelper.startAuthorize(reqAuthBean, new android.support.v4.media.a_2() {
                @Override
                public final void k() {
                    ReqVipInputBean reqVipInputBean = new ReqVipInputBean();
                    reqVipInputBean.scene = "0";
                    reqVipInputBean.title = AppUtils.getStringRes(R.string.label_member_consumption_statement);
                    VipInputActivity.start(MainActivity.this.activity, reqVipInputBean);
                }
            });
        }
    }

    @Override
    public final void printerSettingLoaded(PrinterSettingBean printerSettingBean) {
        PrinterSettingInfoBean data = printerSettingBean.data;
        if (data != null) {
            // Stores "1" when a pick-order print is configured or big-font detail printing is on.
            // A response without data leaves the stored value unchanged.
            SpUtils.saveString("sp_show_print_setting", (!TextUtils.isEmpty(data.print_pick_order) || TextUtils.equals("1", printerSettingBean.data.is_show_print_detail_big_font)) ? "1" : "0");
        }
    }

    @Override
    public final void baseResult(BaseBean baseBean) {
    }

    @Override
    public final void reloadDone() {
        reloadMainData();
    }

    @Override
    public final void otherDeviceResult(OtherDeviceBean otherDeviceBean, String str) {
        // str must be non-null because equals is called on it. Only code "100" with a body is
        // handled.
        if (str.equals("100") && otherDeviceBean != null) {
            OtherDeviceBean.DataDTO dataDTO = otherDeviceBean.data;
            OtherDeviceBean.DataDTO.VideoDeviceDTO videoDeviceDTO = dataDTO.video_device;
            if (videoDeviceDTO != null) {
                String str2 = videoDeviceDTO.video_device_no;
                // Video device setup runs off the main thread.
                AppExecutors.getInstance().executeAsync(new VideoDeviceInitTask(str2, videoDeviceDTO, 0));
            }
            OtherDeviceBean.DataDTO.AlipayNfcDTO alipayNfcDTO = dataDTO.alipay_nfc;
            if (alipayNfcDTO != null) {
                // The flag is written whether the value is true or false. IoT init runs only when
                // it is true, and nothing is torn down when it is false.
                boolean equals = TextUtils.equals("1", alipayNfcDTO.is_open);
                AppConfig.isCustomKeypad = equals;
                if (equals) {
                    AlipayIotUtils.getInstance().initIot(this.activity);
                }
            }
        }
    }

    @Override
    public final void aiCallConfigLoaded(String str, AiCallConfigBean aiCallConfigBean) {
        // Only response code "100" changes AppConfig. If data is null, the method returns before
        // any field is touched.
        if (TextUtils.equals("100", str)) {
            AiCallConfigBean.DataDTO dataDTO = aiCallConfigBean.data;
            if (dataDTO == null) {
                return;
            }
            String is_open = dataDTO.is_open;
            AppConfig.isSelfService = TextUtils.equals("1", is_open);
            // The default is the float 0.1f widened to double. A min_confidence given as a
            // percentage replaces it, for example "85" gives 0.85.
            double d = 0.10000000149011612d;
            if (!TextUtils.isEmpty(dataDTO.min_confidence)) {
                d = NumberUtils.parseDouble(dataDTO.min_confidence) / 100.0d;
            }
            AppConfig.discountRate = d;
            // Reset to "0.01" on every load, so a missing min_ident_weight never keeps the value
            // from an earlier response.
            AppConfig.minPayAmount = "0.01";
            if (!TextUtils.isEmpty(dataDTO.min_ident_weight)) {
                AppConfig.minPayAmount = NumberUtils.formatDecimal(dataDTO.min_ident_weight);
            }
            // The display flags, channel and delayed runnable apply only when the feature is open.
            // Otherwise lastOrderNo is cleared and the flags keep their previous values.
            if (TextUtils.equals("1", is_open)) {
                AppConfig.isNetworkOk = TextUtils.equals("1", dataDTO.is_show_pic);
                AppConfig.isAutoPrint = TextUtils.equals("1", dataDTO.is_show_amount);
                AiRecognitionManager.getInstance().setChannel(dataDTO.current);
                // Posted on the root view with a 1000 ms delay, so it runs on the main thread
                // after the current layout pass.
                clRootView.postDelayed(new MultiActionRunnable(4, this, dataDTO), 1000L);
                return;
            }
            AppConfig.lastOrderNo = "";
        }
    }

    @Override
    public final void shortcutKeyLoaded(ShortcutKeyBean shortcutKeyBean) {
        // Keys are loaded before the fragment refresh and the adapter redraw, so both read the new
        // set.
        ShortcutKeyUtils.loadShortcutKeys(shortcutKeyBean.getData());
        leftFragment.scheduleDelayedRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void closeDone() {
    }

    @Override
    public final void dataCleared() {
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    // Enter, numpad Enter, space, back and Esc are consumed after the key handler has seen them
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventHandler != null) {
            keyEventHandler.handleEvent(event);
        }
        // Returning true skips the default dispatch, so focused views and the platform back
        // handling never receive these five keys. Every other key still reaches super after the
        // handler.
        if (66 != event.getKeyCode() && 160 != event.getKeyCode() && 62 != event.getKeyCode() && 4 != event.getKeyCode() && 111 != event.getKeyCode()) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    public final EditText getPresetSearchField() {
        return etPresetSearch;
    }

    public final View getFirstRecyclerChild() {
        return mRecyclerView.getChildAt(1);
    }

    public final ImageView getPresetClearIcon() {
        return ivPresetClear;
    }

    public final ImageView getPresetKeyboardIcon() {
        return ivPresetKeyboard;
    }
}
