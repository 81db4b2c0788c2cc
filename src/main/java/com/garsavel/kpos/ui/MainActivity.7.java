package com.garsavel.kpos.ui;

import ValneVex.ScalesOS.ScalesSDK;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import app.adapter.MainItemAdapter2;
import app.event.notify.EventNotifier;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import balance.BalanceScale;
import app.ui.window.EventBusHelper;
import callback.NotifyCallback;
import cardui.BaseNfcActivity;
import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.example.scaler.AclasScaler;
import com.galvedex.scalelibrary.ScaleManager;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.ErpInfoBean;
import com.garsavel.kpos.bean.ICCardPasswordBean;
import com.garsavel.kpos.bean.LoginValidBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.OrderSettingBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.RespReAddBean;
import com.garsavel.kpos.bean.ReturnOrderBean;
import com.garsavel.kpos.bean.ReturnStatusBean;
import com.garsavel.kpos.bean.UpgradeBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.fragment.MainLeftFragment;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.model.MiddleModel;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.AiItemFragment;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DatabaseManager;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.ScaleManager2;
import com.garsavel.kpos.utils.ScalerManager;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.PresetKeyboardView;
import com.sankuai.hardware.mthwsrvmgrsdk.MTHardwareCenter;
import app.text.ConfirmCallback;
import api.AppConfig;
import app.kpos.view.MainSettingCallback;
import display.PracticeFloatingWindow;
import display.SecondaryDisplayHelper;
import display.TakeoutFloatWindow;
import display.VipFastPayFloatWindow;
import app.ui.KeyEventHandler;
import listener.ItemClickListener2;
import oneplus.OnePlusScaleHelper;
import app.ui.popup.TipsPopup;
import app.casting.LimitedQueue;
import scale.ScaleController;
import swan.SwanScaleHelper;
import app.util.NumberUtils;
import app.jaltevex.JaltevexManager;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Timer;
import java.util.UUID;

public class MainActivity extends BaseNfcActivity<MiddlePresenter, MiddleModel>
        implements MainSettingCallback, ItemClickListener2, KeyEventHandler.KeyEventListener,
        TipsPopup.TipsListener, View.OnClickListener, ConfirmCallback,
        VipFastPayFloatWindow.VipPayClickListener, TakeoutFloatWindow.TakeoutClickListener {

    public static final int MAX_ITEM_COUNT = 4;

    @BindView(R.id.pgPresetSearch)
    PageView pgPresetSearch;

    public double amount = 0.0;

    public boolean autoCommit = true;

    public final StringBuffer inputBuffer = new StringBuffer();

    public MainItemAdapter2 adapter;

    @BindView(R.id.pkvKeyboard)
    PresetKeyboardView pkvKeyboard;

    @BindView(R.id.etPresetSearch)
    EditText etPresetSearch;

    @BindView(R.id.flKeyBoard)
    FrameLayout flKeyBoard;

    public final HashMap<String, OperateMenuInfoBean> operateMenuMap = new HashMap<>();

    public WeightBean weight = new WeightBean();

    public String amountText = "0.00";

    public boolean isOpenTakeOut;
    public MainRightFragment rightFragment;
    public MainLeftFragment leftFragment;

    @BindView(R.id.ivRoundOff)
    ImageView ivRoundOff;
    public ReqAuthBean authRequest;
    public AuthorizePresenterView authHelper;
    public CallRelationBean callRelation;
    public String loopPlay = "0";
    public String lastKeyword;
    public String pendingPath;

    @BindView(R.id.ivPresetKeyboard)
    ImageView ivPresetKeyboard;

    public Timer timer;

    /**
     * Order inputs queue here before processing.
     */
    public final InputMessageQueue debouncer = new InputMessageQueue(new LimitedQueue(15));

    @Override
    public final void reAddResult(RespReAddBean resp) {
        // The cart refresh is sent even when there are no error messages; the dialog appears only
        // when some exist.
        EventNotifier.send("main_shop_cart");
        if (AppUtils.isNotEmpty(resp.data.error_messages)) {
            // All error messages are joined into one dialog, dismissed with Esc.
            String content = AppUtils.joinMessages(resp.data.error_messages);
            NotifyConfigBean config = new NotifyConfigBean();
            config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            config.iconResId = R.drawable.v2_ic_notify_error;
            config.title = AppUtils.getString(R.string.label_re_add);
            config.content = content;
            config.btCount = 1;
            config.bt1Str = AppUtils.getString(R.string.bt_understand);
            config.bt1KeyStr = "Esc";

            StrongNotifyHelper.getInstance().showStrongNotify(this, config);
        }

    }

    /**
     * Downloads one picture at a time. Each success or failure callback calls this method again,
     * so the queue drains serially until it is empty. An empty queue, even on the first call, goes
     * straight to the completion log and the saved message. removeFirst takes the item off the
     * queue whatever the download result.
     */
    public final void downloadNextPic(final DelayedDispatchQueue<AIGoodsInfoBean> delayedQueue) {
        LinkedList<AIGoodsInfoBean> linkedList = delayedQueue.queue;
        final AIGoodsInfoBean goodsInfo = linkedList.isEmpty() ? null : linkedList.removeFirst();
        if (goodsInfo != null) {

            AiItemFragment.downloadGoodsImage(goodsInfo, goodsInfo.getKey(), new AiItemFragment.ImageDownloadCallback() {
                @Override
                public final void onSuccess(String img_path) {
                    // The local path is written back to the same row before the next download
                    // starts.
                    goodsInfo.setLocalImgUrl(img_path);
                    DatabaseManager.getInstance().getDaoSession().getAIGoodsInfoBeanDao().update(goodsInfo);
                    MainActivity.this.downloadNextPic(delayedQueue);
                }

                @Override
                public final void onFail(String msg) {
                    // Pictures in mode "2" stay in the database even when the download fails
                    if (!TextUtils.equals(goodsInfo.getPic_mode(), "2")) {
                        // Other modes delete the row, so an item whose download failed is not
                        // retried from the database.
                        DatabaseManager.getInstance().getDaoSession().getAIGoodsInfoBeanDao().delete(goodsInfo);
                    }
                    LogUtils2.logWithTag("downloadPic", "图片下载失败，从数据库中移除_msg：" + msg + " serverImg:" + goodsInfo.getServerImgUrl());
                    MainActivity.this.downloadNextPic(delayedQueue);
                }
            });
        } else {
            LogUtils2.logWithTag("downloadPic", "图片库更新完成");
            MessageSender.saveMessage(new ReqMsgSaveBean("1", "5", AppUtils.getString(R.string.tip_ai_picture_match_suc_log_to_use)));
        }
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        // Positions past the adapter's current item count are ignored, so a shorter menu never
        // fires the actions for its missing slots.
        if (this.adapter.getItemCount() <= position) {
            return;
        }

        switch (position) {
            case 0:
                reportEvent(new ReqReportEventBean("VipConsume", "0"));
                this.startVipConsume();
                break;
            case 1:
                reportEvent(new ReqReportEventBean("OrderHang", "0"));
                EventBusHelper.post(new EventBusMessageBean<>("OrderHang"));
                break;
            case 2:
                reportEvent(new ReqReportEventBean("ItemQuery", "0"));
                this.openCommoditySearch();
                break;
            case 3:
                reportEvent(new ReqReportEventBean("WorkSpace", "0"));
                MoreFunctionActivity.start(0, this, "");
                break;
            default:
                break;
        }
    }


    /**
     * Does nothing unless callRelation is set. A connected ScaleController always wins; otherwise
     * Build.MODEL decides before callRelation.machine, and AclasReset is the fallback for anything
     * unmatched. A new scale branch must sit above the final else, or it will never be reached.
     */
    public final void onClearZero() {
        LogUtils2.logWithTag("称操作", "-----清零-----");
        if (!TextUtils.isEmpty("ClearZero") && this.isOperateBlocked("ClearZero")) {
            return;
        }
        EventNotifier.send("close_more_function");
        if (callRelation != null) {
            LogUtils2.logWithTag("称操作", "-----清零-----zero-----");
            // This check stays first so an external scale on a known device model still gets its
            // own zero command.
            if (ScaleController.getInstance().connected) {
                ScaleController.getInstance().zero();
            } else if (AppUtils.getString(R.string.mei_tuan_L4).equals(Build.MODEL)) {
                MTHardwareCenter.get().doZeroing();
            } else if (AppUtils.getString(R.string.jaltevex_model).equals(Build.MODEL) || TextUtils.equals(Build.MODEL, AppUtils.getString(R.string.jaltevex_model_wtb0_3568))) {
                JaltevexManager.getInstance().scaleZero();
            } else if (AppUtils.getString(R.string.balance_mb2168_pos_model).equals(Build.MODEL)) {
                BalanceScale.getInstance().zero();
            } else if (TextUtils.equals(AppUtils.getString(R.string.qi_hua_net3_15), callRelation.machine)) {
                // This device gets cmdPrintAlt and the group below gets cmdStableAlt; the two
                // commands are not interchangeable between branches.
                ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdPrintAlt);
            } else if (AppUtils.getString(R.string.fangpai).equals(callRelation.machine) || AppUtils.getString(R.string.yingduoduo_pes).equals(callRelation.machine) || AppUtils.getString(R.string.yi_min_D1w_702).equals(callRelation.machine) || AppUtils.getString(R.string.label_currency_scale).equals(callRelation.machine) || AppUtils.getString(R.string.heng_ding_scale).equals(callRelation.machine)) {
                ScaleManager2.getInstance().sendHex(ScaleManager2.getInstance().cmdStableAlt);
            } else if (callRelation.machine.equals(AppUtils.getString(R.string.yi_min_swan_2_scale))) {
                // Exceptions from the Swan scale are printed and swallowed, so a failed zero
                // leaves no trace on screen.
                try {
                    ScaleManager scaleManager = SwanScaleHelper.getInstance().scaleManager;
                    if (scaleManager != null) {
                        scaleManager.zero();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(AppUtils.getString(R.string.oneplusone_c_l8a_model), Build.MODEL)) {
                ScalesSDK scalesSdk = OnePlusScaleHelper.getInstance().scalesSdk;
                if (scalesSdk != null) {
                    scalesSdk.Zero();
                }
            } else {
                AclasScaler aclasScaler = ScalerManager.getInstance().aclasScaler;
                if (aclasScaler != null) {
                    aclasScaler.AclasReset();
                }
            }
        }
    }

    @Override
    public final void upgradeResult(UpgradeBean resp) {
        // The upgrade file path is kept in pendingPath before the dialog opens.
        pendingPath = resp.getData().getUpgrade_file();

        NotifyConfigBean config = new NotifyConfigBean();
        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        config.iconResId = R.drawable.v2_ic_notify_warn;
        config.title = AppUtils.getString(R.string.label_upgrade);
        config.btCount = 1;
        config.bt1Str = AppUtils.getString(R.string.bt_understand);
        config.bt1KeyStr = "Enter";
        config.content = AppUtils.getString(R.string.tip_upgrade_notify);

        // Pressing Enter hands off to MainApkInstallTask with this activity.
        config.commonStrongCallBack = new MainApkInstallTask(MainActivity.this);
        StrongNotifyHelper.getInstance().showStrongNotify(this, config);
    }

    public final PageView getPgPresetSearch() {
        return this.pgPresetSearch;
    }

    @Override
    public final void erpInfoLoaded(ErpInfoBean erpInfo) {
        if (TextUtils.equals("0", erpInfo.code)) {
            // The current weight goes to the web page together with the ERP URL.
            WebViewActivity.launch(this.activity, erpInfo.data.url, this.weight);
        } else {
            this.showErrorTip(erpInfo.message);
        }
    }

    public final void vipCreditSettle() {
        // The blocked check runs before the permission check, so a blocked operation never shows
        // the unsupported-practice tip.
        if (!TextUtils.isEmpty("VipCreditSettle") && isOperateBlocked("VipCreditSettle")) {
            return;
        }
        if (!AppUtils.isOperateAllowed("VipCreditSettle")) {
            this.showUnsupportedPractice();
            return;
        }

        ReqAuthBean authBean = new ReqAuthBean();
        // authRequest keeps only the latest request; a later authorization replaces it.
        this.authRequest = authBean;
        authBean.type = "vip_credit_settle";

        authHelper.startAuthorize(this.authRequest, new MainReturnMoneyAction(this));
    }

    public final void hidePresetKeyboard() {
        this.pkvKeyboard.hideKeyboard();
    }


    public final void showPresetKeyboard(int nfcStatus) {
        this.pkvKeyboard.bindEditTexts(new android.support.v4.media.a_2() {

            @Override
            public final void a() {
                // The icon shows the released key while the keyboard is showing and the pressed
                // key once it has closed.
                ivPresetKeyboard.setImageResource(pkvKeyboard.isShowing() ? R.mipmap.icon_key_code : R.mipmap.icon_key_code_press);
                MainActivity.this.rightFragment.onSearchSubmit();
            }

            @Override
            public final void b() {
                // Long numeric input is sent as an order code, anything else is searched
                if (MainActivity.this.etPresetSearch.getText().length() >= 13 && NumberUtils.isNumeric(MainActivity.this.etPresetSearch.getText().toString())) {
                    ReqOrderInputBean order = new ReqOrderInputBean(MainActivity.this.etPresetSearch.getText().toString(), "1", "1");
                    debouncer.enqueue(order);
                    debouncer.start();
                } else {
                    rightFragment.searchFromInput(true);
                }
            }
        }, etPresetSearch);

        // Style 1 is used only when nfcStatus is 7; every other status gets style 0.
        this.pkvKeyboard.setKeyboardStyleType(nfcStatus == 7 ? 1 : 0);
        pkvKeyboard.setParentView(flKeyBoard);
        pkvKeyboard.switchPanel(1);
        View view = etPresetSearch;
        // Focus goes to the search field so keyboard input lands there straight away.
        if (view != null) {
            view.requestFocus();
        }
    }

    @Override
    public final void returnStatusResult(ReturnStatusBean resp) {
        // The return status is refreshed before the cart is told to reload.
        refreshReturnStatus();
        EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
    }

    public final void requestOverlayPermission() {
        // Below API 23 overlay permission is granted at install time, so the window is shown
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, R.string.tip_no_permission_authorize, Toast.LENGTH_SHORT).show();
                // Set before leaving for the system settings screen. The outcome comes back to
                // onActivityResult under request code 10088.
                isOpenTakeOut = true;
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + this.getPackageName()));
                startActivityForResult(intent, 10088);
            } else {
                PracticeFloatingWindow.getInstance(this).show();
            }
        } else {
            PracticeFloatingWindow.getInstance(this).show();
        }
    }

    public final void showPrintSetting() {
        SecondaryDisplayHelper secondaryDisplayHelper = SecondaryDisplayHelper.getInstance(this);
        // The style from loopPlay is applied before the display is shown.
        secondaryDisplayHelper.showWithStyle(loopPlay);
        secondaryDisplayHelper.show();
    }

    @Override
    public final void icCardPasswordResult(ICCardPasswordBean resp) {
        if (TextUtils.equals("0", resp.code)) {
            // pendingText changes only when the code is "0" and data is present; otherwise it
            // keeps its previous value.
            if (resp.data != null) {
                AppConfig.pendingText = resp.data.pos_card_pwd;
            }
        }
    }

    @Override
    public final void orderSettingLoaded(OrderSettingBean respData) {
        if (TextUtils.equals("0", respData.code)) {
            // printCopies is "0" while round-off is selected and "1" otherwise. It is written
            // before refreshRoundOffState runs.
            AppConfig.printCopies = ivRoundOff.isSelected() ? "0" : "1";
            refreshRoundOffState();
        }
    }

    @Override
    public final void returnOrderResult(ReturnOrderBean resp) {
        // Code "8" means authorization is needed first. After it succeeds, requestRefund("") runs
        // again. Each request gets a fresh random uuKey.
        if ("8".equals(resp.getCode())) {
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = resp.getData().auth_type;
            authConfigBean.auth_name = resp.getData().auth_name;
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public final void onAuthSuccess(RespAuthBean respAuthBean) {
                    requestRefund("");
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);
        } else {
            String mode = resp.getData().return_info.return_mode;
            // return_mode "2" opens the type picker and "1" opens the order list; any other value,
            // including null, starts the return flow in this screen.
            if ("2".equals(mode)) {
                Intent intent = new Intent(this, ReturnTypeActivity.class);
                intent.putExtra("max_info", resp.getData().return_info.return_days_max_info);
                startActivity(intent);
            } else if ("1".equals(mode)) {
                ReturnOrderListActivity.start(this, resp.getData().return_info.return_days_max_info);
            } else {
                onMessageEvent(new EventBusMessageBean<>("return_start_main"));
            }
        }
    }

    @Override
    public final void canExitResult(BaseBean resp, ReqCanExit requestParams) {
        NotifyConfigBean config = new NotifyConfigBean();
        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        config.iconResId = R.drawable.v2_ic_notify_warn;
        config.content = resp.getMessage();
        config.btCount = 1;
        config.bt1Str = AppUtils.getString(R.string.bt_understand);
        config.bt1KeyStr = "Enter";
        // Operates not listed here leave the title unset, and the dialog still shows the server
        // message.
        switch (requestParams.operate) {
            case EXIST:
                config.title = AppUtils.getString(R.string.label_exit_app);
                break;
            case UPGRADE:
                config.title = AppUtils.getString(R.string.label_upgrade);
                break;
            case LOGOUT:
                config.title = AppUtils.getString(R.string.label_identity_logout);
                break;
            case DEPARTURE_DURING_SHIFT:
                config.title = AppUtils.getString(R.string.label_departure_during_shift);
                break;
            default:
                break;
        }
        StrongNotifyHelper.getInstance().showStrongNotify(activity, config);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    public final void batchInventory() {
        // Same order as vipCreditSettle: blocked first, then permission, then authorization.
        if (!TextUtils.isEmpty("BatchInventory") && isOperateBlocked("BatchInventory")) {
            return;
        }
        if (!AppUtils.isOperateAllowed("BatchInventory")) {
            this.showUnsupportedPractice();
            return;
        }
        ReqAuthBean authBean = new ReqAuthBean();
        authRequest = authBean;
        authBean.type = "batch_inventory";

        authHelper.startAuthorize(authRequest, new InventoryMenuAction(this));
    }

    @Override
    public final void loginValidResult(final LoginValidBean loginbean) {
        // A null bean or code "0" shows nothing. Code "9005" offers two choices, and every other
        // code shows a single-button error.
        if (loginbean != null && !TextUtils.equals(loginbean.code, "0")) {
            final NotifyConfigBean notify;
            if (TextUtils.equals(loginbean.code, "9005")) {
                notify = new NotifyConfigBean();
                notify.uuKey = UUID.randomUUID().toString();
                notify.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notify.iconResId = R.drawable.v2_ic_notify_warn;
                notify.title = AppUtils.getString(R.string.label_shift_date_is_abnormal);
                notify.content = loginbean.message;
                notify.btCount = 2;
                notify.bt1Str = AppUtils.getString(R.string.bt_continue_cash);
                // Esc on the first button continues cashing. Enter on the second button opens the
                // date screen with the trade date and this notification's uuKey.
                notify.bt1KeyStr = "Esc";
                notify.bt2Str = AppUtils.getString(R.string.bt_adjust_date);
                notify.bt2KeyStr = "Enter";
                notify.bt2NotBack = true;

                notify.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onConfirm() {
                        Context context = MainActivity.this.activity;
                        String tradeDate = loginbean.data.trade_date;
                        String uuKey = notify.uuKey;
                        Intent intent = new Intent(context, ChangeShiftDateActivity.class);
                        intent.putExtra("trade_date", tradeDate);
                        intent.putExtra("uukey", uuKey);
                        context.startActivity(intent);
                    }
                };
            } else {
                notify = new NotifyConfigBean();
                notify.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notify.iconResId = R.drawable.v2_ic_notify_error;
                notify.title = loginbean.data.title;
                notify.content = loginbean.message;
                notify.btCount = 1;
                notify.bt1Str = AppUtils.getString(R.string.bt_ok);
                notify.bt1KeyStr = "Enter";
            }
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notify);
        }
    }

}
