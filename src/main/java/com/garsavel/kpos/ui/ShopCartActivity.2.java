package com.garsavel.kpos.ui;

import loader.ImageLoader;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import ai.recognition.AiRecognitionManager;
import app.adapter.MultiTypeAdapter3;
import app.adapter.PresetTabAdapter3;
import app.dialog2.WaitingDialog;
import app.log.layout.TextViewUtils;
import app.text.ConfirmCallback;
import app.typing.CommonUtils;
import app.ui.ScanCodeTracker;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import api.AppConfig;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import butterknife.BindView;
import cardui.BaseNfcActivity;
import contract.IShopCartActivity;
import notify.NotifyCallback;
import util.DateCalc;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqGiftCardBean;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.fragment.MultiActionRunnable;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.self.dialog.SelfManualInputDialog;
import com.garsavel.kpos.utils.AiItemFragment;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DatabaseManager;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Shop cart screen: takes scanned or typed codes, dispatches the server's assist result to
 * prompts, payment, authorization or other screens, and refreshes the cart.
 */
public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements IShopCartActivity, InputPresenterHost.InputResultCallback, ConfirmCallback {
    public static final int CLASS_CONSTANT;

    @BindView(R.id.ibv_preset)
    InputBoxView ibvPreset;

    @BindView(R.id.pkv_keyboard)
    PresetKeyboardView pkvKeyboard;

    @BindView(R.id.ll_root_view)
    ViewGroup llRootView;

    public ACache cache;
    public MultiActionRunnable pendingAction;
    /**
     * Input is queued here and handed to a consumer bound to this activity.
     */
    public final InputMessageQueue debounceHelper = new InputMessageQueue(new ShopCartInputConsumer(this));
    public WeightBean currentWeight = new WeightBean();
    public boolean isPendingConfirm;
    public int pendingIndex;
    public WaitingDialog actionHelper;
    public ShopCartBean.DataBean cartData;
    public final ArrayList cartItems = new ArrayList<>();
    public PresetTabAdapter3 cartState;
    public MultiTypeAdapter3 presetGoodsAdapter;
    public InputPresenterHost inputHelper;
    public ReqOrderInputBean orderInputBean;
    public AuthorizePresenterView authHelper;
    public ReqAuthBean authRequest;
    public ShopCartParams shopCartParams;
    public ShopCartHandler mainHandler;
    public SelfManualInputDialog manualInputDialog;
    public int selectedIndex;
    public ShopCartSearchTextWatcher presetTextWatcher;
    public ScanCodeTracker barcodeReader;
    public Handler uiHandler;
    public boolean isCartLocked;
    public int cartTotalCount;

    public final void openSalesmanInput() {
        // Stops here when the selected index does not pass the check, before it is used to read
        // the cart list.
        if (!this.isSelectedItemValid()) return;
        ShopCartGoodBean goodBean = ((ShopCartGoodBean) cartData.getList().get(this.selectedIndex));
        String salemanInputMode = cartData.pos_must_input_saleman;

        Intent intent = new Intent(this, UpdateShopAssistantActivity.class);
        intent.putExtra("shopCartGoodBean", goodBean);
        intent.putExtra("pos_must_input_saleman", salemanInputMode);
        startActivity(intent);
    }

    @Override
    public final void onInputConfirmed(InputBean assistBean, ReqOrderInputBean input) {

        // Code "0" is the success path, dispatched by operate; codes "8", "17", "108" and the
        // error codes are handled in the branches that follow.
        if (TextUtils.equals("0", assistBean.getCode())) {

            // In self-checkout mode a successful result closes an open manual input dialog before
            // any operate branch runs.
            if (AppUtils.isSelfCheckoutEnabled() && DateCalc.isShowing(this.manualInputDialog)) manualInputDialog.dismiss();

            switch (assistBean.getData().getOperate()) {

                case "0":
                    // The assist result is kept as the last input only when buy_type is "0".
                    if (TextUtils.equals("0", input.buy_type)) {
                        AppConfig.lastInput = assistBean;
                    }
                    // Assist "0.9" goes to the code-search path in the else; the other assist
                    // values are tested in the order written, and the first match wins.
                    if (!CommonUtils.matchesAssist(assistBean, "0.9")) {
                        if (CommonUtils.matchesAssist(assistBean, "0.8")) {
                            Intent intentItemNoPriceActivity = new Intent(this, ItemNoPriceActivity.class);
                            intentItemNoPriceActivity.putExtra("weight", currentWeight);
                            intentItemNoPriceActivity.putExtra("code", assistBean.getData().getKey());
                            startActivity(intentItemNoPriceActivity);
                        } else if (CommonUtils.matchesAssist(assistBean, "0.7")) {
                            // A stable reading at or below zero shows the anomaly tip instead. An
                            // unstable reading always starts the countdown.
                            if (currentWeight.isStable && NumberUtils.toDouble(currentWeight.weight) <= 0.0) {
                                showWeighingAnomalyTip();
                            } else {
                                // The cart is marked locked before the waiting dialog starts its
                                // countdown.
                                isCartLocked = true;
                                actionHelper = new WaitingDialog(this);
                                actionHelper.startCountdown();
                                actionHelper.errorListener = new ShopCartGoodsListener(this, 0);
                            }
                        } else if (CommonUtils.matchesAssist(assistBean, "0.6")) {
                            RoundOffWeightActivity.start(this, assistBean.getData().getKey(), currentWeight, "", "");
                        } else if (CommonUtils.matchesAssist(assistBean, "0.51")) {
                            InputGoodQtyActivity.start(this, assistBean.getData().item, currentWeight, 1);
                        } else if (CommonUtils.matchesAssist(assistBean, "0.5")) {
                            InputGoodQtyActivity.start(this, assistBean.getData().item, currentWeight, 0);
                        } else if (CommonUtils.matchesAssist(assistBean, "0.4")) {
                            showTipPopup(1, assistBean.getData().message, false);
                            loadCart();
                        } else if (CommonUtils.matchesAssist(assistBean, "0.10")) {
                            String code = assistBean.getData().getKey();
                            WeightBean weightBean = currentWeight;
                            Intent intentPackingBoxActivity = new Intent(this, PackingBoxActivity.class);
                            intentPackingBoxActivity.putExtra("code", code);
                            intentPackingBoxActivity.putExtra("weight", weightBean);
                            startActivity(intentPackingBoxActivity);
                        } else {
                            TextUtils.equals("1", input.way);
                            isPendingConfirm = true;
                            loadCart();
                            clearPresetInput();
                        }
                    } else {
                        String code = input.code;
                        String formattedCode = ImageLoader.formatCode(code);
                        // With the preset keyboard hidden the code opens the search screen; with
                        // it shown the code goes into the preset box and is submitted from there.
                        if (!pkvKeyboard.isKeyboardVisible()) {
                            Intent intentCommoditySearchActivity = new Intent(this, CommoditySearchActivity.class);
                            intentCommoditySearchActivity.putExtra("goods_type", cartData.getSale_way());
                            intentCommoditySearchActivity.putExtra("weight", currentWeight);
                            intentCommoditySearchActivity.putExtra("code", formattedCode);
                            startActivity(intentCommoditySearchActivity);
                        } else {
                            // The watcher is taken off while the code is written into the box, so
                            // setText does not trigger a search of its own; it is put back right
                            // after selectAll.
                            ibvPreset.getEditText().removeTextChangedListener(presetTextWatcher);
                            // Drops every pending message and callback on mainHandler, so nothing
                            // already queued acts on the old box text.
                            mainHandler.removeCallbacksAndMessages(null);
                            ibvPreset.getEditText().setText(formattedCode);
                            ibvPreset.getEditText().selectAll();
                            ibvPreset.getEditText().addTextChangedListener(presetTextWatcher);
                            submitCode("1");
                            loadCart();
                        }
                    }
                    // Runs after whichever "0" sub-branch was taken, for every operate "0" input
                    // that carries an ai_code while AI is enabled.
                    if (AppConfig.aiEnabled && !TextUtils.isEmpty(assistBean.getData().ai_code)) {
                        AiRecognitionManager.getInstance().handleInput(assistBean.getData(), null);
                    }
                    // Every operate "0" path returns here, so the shared loadCart at the end is
                    // never reached from it; the sub-branches that need a reload call loadCart
                    // themselves.
                    return;
                case "1":
                    SoundPlayer.playFeedback(true);
                    break;
                case "2":
                    PayResultHandler payResultHandler;
                    String payCode;
                    if (CommonUtils.matchesAssist(assistBean, "2.21")) {
                        //礼品卡
                        NotifyConfigBean configBean1 = new NotifyConfigBean();
                        configBean1.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                        configBean1.iconResId = R.drawable.v2_ic_notify_warn;
                        configBean1.title = AppUtils.getStringRes(R.string.label_complimentary_card_payment);
                        configBean1.content = assistBean.getData().message;
                        configBean1.btCount = 2;
                        configBean1.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                        configBean1.bt1KeyStr = "Esc";
                        configBean1.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                        configBean1.bt2KeyStr = "F1";
                        configBean1.clickNeedShowLoading = true;
                        // The left button sends gift_card_pay_operate "1" and the right button
                        // sends "2"; both go to the presenter with the same assist bean and input.
                        configBean1.commonStrongCallBack = new NotifyCallback(9) {
                            @Override
                            public void left_btnClick() {
                                ReqGiftCardBean reqGiftCardBean = new ReqGiftCardBean();
                                reqGiftCardBean.gift_card_pay_operate = "1";
                                ShopCartActivity.this.presenter.applyGiftCard(reqGiftCardBean, assistBean, input);
                            }

                            @Override
                            public void right_btnClick() {
                                ReqGiftCardBean reqGiftCardBean = new ReqGiftCardBean();
                                reqGiftCardBean.gift_card_pay_operate = "2";
                                ShopCartActivity.this.presenter.applyGiftCard(reqGiftCardBean, assistBean, input);
                            }
                        };
                        TextViewUtils.showNotify(this, configBean1);
                        return;
                    } else {
                        payResultHandler = PayResultHandler.getInstance(this);
                        payCode = ImageLoader.formatCode(input.code);
                        cartData.getTotal_amount();
                        assistBean.getData().getAssist();
                        payResultHandler.startPayWithCode("2", payCode);
                        return;
                    }
                case "3":
                    // Assist "3.2" skips authorization and falls through to the cart reload at the
                    // end.
                    if (!CommonUtils.matchesAssist(assistBean, "3.2")) {
                        String keyw = input.code;
                        ReqAuthBean reqAuthBean = new ReqAuthBean();
                        authRequest = reqAuthBean;
                        reqAuthBean.type = "vip_consume";
                        // The VIP search opens only from the authorize callback, using the code
                        // captured in keyw before authorization started.
                        authHelper.startAuthorize(reqAuthBean, new android.support.v4.media.a_2() {
                            @Override
                            public void k() {
                                VipListReqBean vipListReqBean = new VipListReqBean();
                                vipListReqBean.scene = "0";
                                vipListReqBean.code = ImageLoader.formatCode(keyw);
                                vipListReqBean.is_exact = "1";
                                vipListReqBean.operate = "2";
                                VipSearchActivity.start(ShopCartActivity.this.activity, vipListReqBean);
                            }
                        });
                        return;
                    }
                    break;
                case "8"://跳转外卖
                    String mKeyWord = ImageLoader.formatCode(input.code);
                    Intent intentTakeoutOrderListActivity = new Intent(this, TakeoutOrderListActivity.class);
                    intentTakeoutOrderListActivity.putExtra("mKeyWord", mKeyWord);
                    intentTakeoutOrderListActivity.putExtra("status", "");
                    startActivity(intentTakeoutOrderListActivity);
                    return;
                case "50.2":
                    payResultHandler = PayResultHandler.getInstance(this);
                    payCode = ImageLoader.formatCode(input.code);
                    cartData.getTotal_amount();
                    assistBean.getData().getAssist();
                    payResultHandler.startPayWithCode("50.2", payCode);
                    return;
                default:
                    return;
            }
        } else if (TextUtils.equals("8", assistBean.getCode())) {

            AuthConfigBean configBean = new AuthConfigBean();
            configBean.type = assistBean.getData().getAuth_type();
            configBean.auth_name = assistBean.getData().getAuth_name();
            configBean.value = input.code;
            // Each authorization request gets a fresh random key.
            configBean.uuKey = UUID.randomUUID().toString();
            configBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public void onAuthSuccess(RespAuthBean respAuthBean) {
                    // On success this submits the orderInputBean field, not the input passed to
                    // this method.
                    ShopCartActivity.this.inputHelper.submitOrder(ShopCartActivity.this.orderInputBean);
                }
            };
            AuthorizationActivity.start(activity, configBean);
            return;

        } else if (TextUtils.equals("17", assistBean.getCode())) {
            ArrayList tempList = new ArrayList<>();
            List items = tempList;
            if (assistBean.getData().items != null) {
                // With more than three items, items becomes a view of the first three and tempList
                // stays empty; otherwise the whole list is copied. Null items leave items empty.
                if (assistBean.getData().items.size() > 3) {
                    items = assistBean.getData().items.subList(0, 3);
                } else {
                    tempList.addAll(assistBean.getData().items);
                }
            }
            String stringRes = NumberUtils.join("\n", items);
            String resultStr = "";
            // The ellipsis line is added only when the list was cut. Example: five items give the
            // tip, the first three joined by newlines, then "\n……".
            resultStr += AppUtils.getStringRes(R.string.tip_cancel_vip_goods_invalid) + stringRes + (assistBean.getData().items != null && assistBean.getData().items.size() > 3 ? "\n……" : "");
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            configBean.iconResId = R.drawable.v2_ic_notify_error;
            configBean.title = assistBean.getData().title;
            configBean.content = resultStr;
            configBean.bt1Str = assistBean.getData().ok;
            configBean.btCount = 1;
            configBean.bt1KeyStr = "Enter";
            TextViewUtils.showNotify(this, configBean);
        } else if (!TextUtils.equals("108", assistBean.getCode())) {
            if (TextUtils.equals("301", assistBean.getCode())) {
                // Queued input is stopped and cleared first, so nothing else waiting in the queue
                // is processed behind the failure.
                debounceHelper.stopAndClear();
                // With the manual input dialog open, the error is shown inside it and neither the
                // strong notify nor the speech runs.
                if (DateCalc.isShowing(manualInputDialog)) {
                    manualInputDialog.dealQueryError(assistBean.getMessage());
                    return;
                }
                NotifyConfigBean configBean1 = new NotifyConfigBean();
                configBean1.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                configBean1.iconResId = R.drawable.v2_ic_notify_error;
                configBean1.title = AppUtils.getStringRes(R.string.label_scan_goods_fail);
                configBean1.content = "";
                configBean1.btCount = 2;
                configBean1.bt1Str = AppUtils.getStringRes(R.string.label_manually_enter_the_barcode);
                configBean1.bt2Str = AppUtils.getStringRes(R.string.bt_rescan);
                configBean1.countDownTime = 15L;
                configBean1.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public void left_btnClick() {
                        ShopCartActivity.openManualInput(ShopCartActivity.this);
                    }
                };
                StrongNotifyHelper.getInstance().showStrongNotify(this, configBean1);

                TtsManager.getInstance().postSpeak(AppUtils.getStringRes(R.string.label_scan_goods_fail));
                return;
            } else if (TextUtils.equals("500", assistBean.getCode()) && "5".equals(input.way)) {
                showErrorTip(assistBean.getMessage());
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                return;
            } else if (TextUtils.equals("502", assistBean.getCode())) {
                NotifyConfigBean configBean = new NotifyConfigBean();
                configBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                configBean.iconResId = R.drawable.v2_ic_notify_error;
                configBean.title = AppUtils.getStringRes(R.string.label_discount_fail);
                configBean.content = assistBean.getMessage();
                configBean.btCount = 1;
                configBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                configBean.bt1KeyStr = "Esc";
                TextViewUtils.showNotify(this, configBean);
                SoundPlayer.playFeedback(false);
                return;
            } else if (TextUtils.equals("504", assistBean.getCode()) || TextUtils.equals("701", assistBean.getCode())) {

                NotifyConfigBean confBean = new NotifyConfigBean();
                confBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                confBean.iconResId = R.drawable.v2_ic_notify_error;
                // Code 701 takes its title from the response data; 504 uses the local
                // sales-failure title.
                if (TextUtils.equals("701", assistBean.getCode())) confBean.title = assistBean.getData().title;
                else
                    confBean.title = AppUtils.getStringRes(R.string.label_sales_fail);

                confBean.content = assistBean.getMessage();
                confBean.btCount = 1;
                confBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                confBean.bt1KeyStr = "Esc";
                TextViewUtils.showNotify(this, confBean);
                return;

            } else if (TextUtils.equals("512", assistBean.getCode())) {
                // Builds a new request from the same code and way, with "1" as the second
                // argument, for the callback to use.
                ReqOrderInputBean bean = new ReqOrderInputBean(input.code, "1", input.way);
                String string = assistBean.getMessage();

                NotifyConfigBean config = new NotifyConfigBean();
                config.iconResId = R.drawable.v2_ic_notify_warn;
                config.title = AppUtils.getStringRes(R.string.label_payment_reminder);
                config.btCount = 2;
                config.content = string;
                config.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                config.bt1Str = AppUtils.getStringRes(R.string.bt_no_more_reminders);
                config.bt1KeyStr = "Esc";
                config.bt2Str = AppUtils.getStringRes(R.string.bt_keep_reminding);
                config.bt2KeyStr = "Enter";
                config.commonStrongCallBack = new OrderOperateCallback(this, bean);
                StrongNotifyHelper.getInstance().showStrongNotify(activity, config);
                return;

            } else if (TextUtils.equals("513", assistBean.getCode())) {
                showNotifyDialog(AppUtils.getStringRes(R.string.label_sales_fail), assistBean.getMessage());
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                return;
            } else if (TextUtils.equals("517", assistBean.getCode())) {
                showWarnNotify(AppUtils.getStringRes(R.string.label_pay_failure), assistBean.getMessage());
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                return;
            } else if (TextUtils.equals("505", assistBean.getCode())) {
                settleWithPayCode(ImageLoader.formatCode(input.code));
                return;
            }
            // Error codes not matched above return without a prompt or a cart reload.
            return;
        } else {
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            configBean.iconResId = R.drawable.v2_ic_notify_warn;
            configBean.title = AppUtils.getStringRes(R.string.label_weighing_verification);
            configBean.content = assistBean.getMessage();
            configBean.btCount = 2;
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_operation);
            configBean.bt2Str = AppUtils.getStringRes(R.string.label_add_again);
            configBean.bt1KeyStr = "Esc";
            configBean.bt2KeyStr = "Enter";
            configBean.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public void right_btnClick() {
                    // Here "this" is the NotifyCallback, not the activity; the runnable is posted
                    // on the root view 100 ms later with the original input.
                    ShopCartActivity.this.llRootView.postDelayed(new MultiActionRunnable(8, this, input), 100L);
                }

            };

            TextViewUtils.showNotify(this, configBean);
            SoundPlayer.playFeedback(false);
            return;
        }
        // Reached only from operate "1", from operate "3" when the assist is "3.2", and from code
        // "17"; every other path returns before the cart reloads.
        loadCart();
    }

    /**
     * Downloads pictures for the queued AI goods one by one, updating each record on success and
     * deleting it on failure unless pic_mode is "2".
     */
    public final void downloadAiPictures(DelayedDispatchQueue<AIGoodsInfoBean> queue) {
        LinkedList pending = queue.items;
        // Takes one bean per call; each download callback calls this method again, so pictures
        // download one at a time in queue order. An empty queue ends the chain and saves the
        // completion message once.
        AIGoodsInfoBean bean = (AIGoodsInfoBean) (pending.isEmpty() ? null : pending.removeFirst());
        if (bean == null) {
            LogUtils2.logWithTag("downloadPic", "图片库更新完成");
            presenter.saveMessage(new ReqMsgSaveBean("1", "5", AppUtils.getStringRes(R.string.tip_ai_picture_match_suc_log_to_use)));
            return;
        }
        AiItemFragment.downloadGoodsImage(bean, bean.getKey(), new AiItemFragment.ImageDownloadCallback() {
            @Override
            public void onSuccess(String localPath) {
                // The local path is written to the bean and saved to the database before the next
                // download starts.
                bean.setLocalImgUrl(localPath);
                AiRecognitionManager.getInstance();
                DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao().update(bean);
                downloadAiPictures(queue);
            }

            @Override
            public void onFail(String msg) {
                AiRecognitionManager.getInstance();
                // pic_mode 为 "2" 的记录下载失败时保留在数据库中
                if (!TextUtils.equals(bean.getPic_mode(), "2")) {
                    DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao().delete(bean);
                }
                LogUtils2.logWithTag("downloadPic", "图片下载失败，从数据库中移除_msg：" + msg + " serverImg:" + bean.getServerImgUrl());
                // The chain goes on after a failure, so one failed picture does not stop the rest
                // of the queue.
                downloadAiPictures(queue);
            }
        });


    }

}
