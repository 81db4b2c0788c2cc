package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PresetGoodAdapter;
import app.adapter.PresetTabAdapter2;
import app.ai.callback.AiDetectCallback;
import api.AppConfig;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;
import base.util.check.DateCalc;
import butterknife.BindView;
import cardui.BaseNfcActivity;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OderDeleteDataBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.OtherDeviceBean;
import com.garsavel.kpos.bean.PageVipPayParams;
import com.garsavel.kpos.bean.ReprintBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqOrderDeal;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqReprintBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.contract.ShopCartContract;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.self.SelfShopCartDisplay;
import com.garsavel.kpos.self.dialog.SelfManualInputDialog;
import com.garsavel.kpos.utils.AlipayIotUtils;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.TtsManager;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;
import app.text.ConfirmCallback;
import core.text.builder.StringJoin;
import com.garsavel.kpos.utils.QueueConsumer;
import error.NotifyCallback;
import java.util.ArrayList;
import java.util.UUID;
import logging.AppLogger;
import app.kpos.view.MainCallback;
import app.util.NumberUtils;
import ai.recognition.AiRecognitionManager;
import rx.Subscription;
import subscriber.ReprintSubscriber;

public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements MainCallback, InputPresenterHost.InputResultCallback, ConfirmCallback {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.llPresetSearchError)
    LinearLayout llPresetSearchError;
    @BindView(R.id.tvPresetSearchError)
    TextView tvPresetSearchError;
    @BindView(R.id.tkTvPay)
    TkTextView tkTvPay;
    @BindView(R.id.llRootView)
    ViewGroup llRootView;
    @BindView(R.id.tvBranchPos)
    TextView tvBranchPos;
    public PresetGoodAdapter cartAdapter;
    public AuthorizePresenterView authHelper;
    public ReqAuthBean authRequest;
    public String currentTabNo;
    public NonScrollingGridLayoutManager allTabLayoutHelper;
    public String aiRecognizedIds;
    public SelfShopCartDisplay selfDisplay;
    public ReqUpdateItemBean updateItemRequest;
    public boolean hangUpVip;
    public SelfManualInputDialog manualInputDialog;
    public boolean aiCallPending;

    @BindView(R.id.ibvPreset)
    InputBoxView ibvPreset;

    @BindView(R.id.rvPresetTab)
    RecyclerView rvPresetTab;

    @BindView(R.id.pvPresetItem)
    PageView pvPresetItem;

    @BindView(R.id.pvPresetImg)
    PageView pvPresetImg;

    @BindView(R.id.rvPresetItem)
    RecyclerView rvPresetItem;

    @BindView(R.id.llScaleStatus)
    LinearLayout llScaleStatus;

    public ShopCartSearchTextWatcher presetTextWatcher;
    public LoginBean loginBean;
    public ShopCartBean.DataBean cartData;
    public int selectedIndex;
    public PresetTabAdapter2 presetTabAdapter;
    public final ArrayList tabList = new ArrayList<>();
    public final ArrayList itemList = new ArrayList<>();
    public int currentGroupPos = 0;
    public WeightBean currentWeight = new WeightBean();
    public String aiStatusFlag = "0";
    public String aiResultFlag = "0";
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final StringBuilder aiResultBuilder = new StringBuilder();
    public final DelayedDispatchQueue debounceHelper = new DelayedDispatchQueue(new CartInputHandler(this));
    public final InputMessageQueue<String> inputQueue = new InputMessageQueue<>(new QueueConsumer(16), 3200);


    @Override
    public final void aiCallConfigLoaded(String str, AiCallConfigBean aiCallConfigBean) {
        // Only result code "100" is applied. Any other code leaves every AppConfig value
        // unchanged.
        if (TextUtils.equals("100", str)) {
            AiCallConfigBean.DataDTO dataDTO = aiCallConfigBean.data;
            if (dataDTO != null) {
                AppConfig.isSelfService = TextUtils.equals("1", dataDTO.is_open);
                // min_confidence is a percentage, and the threshold is kept as a fraction: "85"
                // becomes 0.85. If it is empty, 0.1 is used. onDetected compares each result's
                // confidence against this value.
                AppConfig.discountRate = TextUtils.isEmpty(dataDTO.min_confidence) ? 0.1f : NumberUtils.toDouble(dataDTO.min_confidence) / 100.0;
                // Falls back to "0.01" when min_ident_weight is empty.
                AppConfig.minPayAmount = TextUtils.isEmpty(dataDTO.min_ident_weight) ? "0.01" : NumberUtils.toNumberString(dataDTO.min_ident_weight);
                if (TextUtils.equals("1", dataDTO.is_open)) {
                    SpUtils.getStringValue("sp_current_pic_lib_type");
                    AppConfig.isNetworkOk = TextUtils.equals("1", dataDTO.is_show_pic);
                    AppConfig.isAutoPrint = TextUtils.equals("1", dataDTO.is_show_amount);
                    AiRecognitionManager.getInstance().setChannel(dataDTO.current);
                    // This runs on the UI thread one second later, and only when is_open is "1".
                    // The disabled branch only resets lastOrderNo.
                    llRootView.postDelayed(new SwitchTaskRunnable(2, this, dataDTO), 1000L);
                } else {
                    AppConfig.lastOrderNo = "";
                }
            }
        }
    }

    @Override
    public final void otherDeviceLoaded(OtherDeviceBean otherDeviceBean) {
        if (otherDeviceBean != null) {
            OtherDeviceBean.DataDTO dataDTO = otherDeviceBean.data;
            if (dataDTO.video_device != null) {
                AppExecutors.getInstance().executeAsync(new VideoDeviceBootTask(dataDTO.video_device.video_device_no, dataDTO.video_device, 1));
            }
            if (dataDTO.alipay_nfc != null) {
                AppConfig.isCustomKeypad = TextUtils.equals("1", dataDTO.alipay_nfc.is_open);
                if (AppConfig.isCustomKeypad) {
                    AlipayIotUtils.getInstance().initIot(activity);
                }
            }
            // Assigned on every load with no check, so a missing value replaces the earlier one.
            AppConfig.receiptFooter = dataDTO.camera_scan_code_payment;
        }
    }

    @Override
    public final void baseResult(BaseBean baseBean) {

    }

    @Override
    public final void tabsItemResult(TabsItemResultBean tabsItemResultBean) {
        refreshPresetItems(tabsItemResultBean.data);
    }



    /**
     * 设置AI识别结果监听器
     */
    public final void startAiRecognition() {
        LogUtils2.log("---Constant.AI_DEVICE_TYPE---", AppConfig.lastOrderNo + " aiRecognitionCallBack:" + aiCallPending + " MINI_AI_RECG_WEIGHT：" + AppConfig.minPayAmount);
        AiRecognitionManager.getInstance().setResultListener(new AiDetectCallback() {
            @Override
            public void onError(BaseAiResp baseAiResp) {
                aiRecognizedIds = "";
                showPresetSearchError(baseAiResp.message, true);
            }

            @Override
            public void onDetected(AIDetectResult aiDetectResult) {
                // The builder is a field that is reused on every detection, so it must be emptied
                // first or earlier ids would carry over.
                aiResultBuilder.setLength(0);
                String str = "";
                // Every confidence must be a numeric string, because Double.parseDouble throws
                // NumberFormatException otherwise. The log line below records every result,
                // including those under the threshold.
                for (AIDetectResult.InnerInfo innerInfo : aiDetectResult.resultList) {
                    // 只保留置信度不低于阈值的识别结果
                    if (Double.parseDouble(innerInfo.confidence) >= AppConfig.discountRate) {
                        aiResultBuilder.append(innerInfo.id).append(",");
                    }
                    str = StringJoin.finish(AppLogger.newBuilder(str).append(innerInfo.id).append(","), innerInfo.confidence, ",---");
                }
                aiRecognizedIds = "";
                if (!TextUtils.isEmpty(aiResultBuilder)) {
                    // Drops the trailing comma that the loop adds after every id, so "12,34,"
                    // becomes "12,34". If no result passed the threshold, the builder is empty and
                    // the ids stay "".
                    aiRecognizedIds = aiResultBuilder.substring(0, aiResultBuilder.length() - 1);
                }
                LogUtils2.log("AI识别结果---", str);
                showPresetSearchError("", false);
                aiResultFlag = "1";
                aiStatusFlag = "0";
                // This still runs when nothing passed the threshold, so submitGoods can receive an
                // empty id string. Both flags are set before the submit.
                submitGoods(aiRecognizedIds, "1");
            }
        });
    }

    /**
     * 初始化预设项标签列表：默认选中第一个标签，
     * 根据分组位置设置每行列数，并同步更新适配器和布局。
     */
    public final void initPresetTabs() {
        // Requires tabList to hold at least one tab, or get(0) throws. showPresetSearchError(...,
        // true) reaches this method too, so the same rule applies there.
        currentTabNo = ((TabsInfoBean) tabList.get(0)).tab_no;
        // Group position 5 gives 3 columns, 6 gives 4, and any other position gives 2.
        int spanCount = currentGroupPos == 5 ? 3 : currentGroupPos == 6 ? 4 : 2;
        allTabLayoutHelper.setSpanCount(spanCount);
        cartAdapter.setAiMode(true);
        rvPresetTab.scrollToPosition(0);
        rvPresetTab.smoothScrollToPosition(0);
        presetTabAdapter.setSelectedTabNo(currentTabNo);
        if (TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary)) {
            resetTabs();
        }
    }

    @Override
    public final void deleteDataLoaded(OderDeleteDataBean oderDeleteDataBean) {
        // The cart is reloaded even when the response carries no data. Printing and the VIP pay
        // request happen only when data is present.
        loadCart();
        OderDeleteDataBean.DataBean dataBean = oderDeleteDataBean.data;
        if (dataBean != null) {
            TicketPrinter.submitPrintJob(dataBean.prints, dataBean.cook_print, null, "4", "");
            requestVipPay();
        }
    }

    /**
     * 根据快捷键编号查找对应的快捷键信息并提交订单。
     */
    public final void handleShortcutKey(String c) {
        ShortcutKeyInfoBean findByNo = ShortcutKeyUtils.findByNo(c);
        if (findByNo != null && !TextUtils.isEmpty(findByNo.code)) {
            // Only a shortcut with a non-empty code submits anything. An unknown number is
            // ignored.
            submitOrder(new ReqOrderInputBean(findByNo.code, "1", "2"));
        }
    }

    /**
     * 增加当前选中商品项的数量
     * 若数量有效，则构造更新请求并提交给 presenter 执行更新。
     */
    public final void increaseItemQty() {
        if (!TextUtils.equals("0", ((ShopCartGoodBean) cartData.getList().get(selectedIndex)).control_qty)) {
            // The new quantity is built by concatenating a double, so qty "2" is sent as "3.0". A
            // control_qty of "0" blocks the change, and selectedIndex must be a valid index into
            // the cart list.
            double d = NumberUtils.toDouble(((ShopCartGoodBean) cartData.getList().get(selectedIndex)).qty) + 1.0d;
            updateItemRequest = new ReqUpdateItemBean();
            updateItemRequest.operate = "11";
            updateItemRequest.code = "" + d;
            presenter.updateItem(updateItemRequest);
        }
    }

    public final void showPresetSearchError(String str, boolean z) {
        tvPresetSearchError.setText(str);
        // With z false, only the text changes and all visibility is left as it was.
        if (z) {
            initPresetTabs();
            rvPresetItem.setVisibility(View.GONE);
            pvPresetImg.setVisibility(View.GONE);
            llPresetSearchError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示取消交易确认对话框
     *
     * @param reqOrderDeal
     */
    public final void showCancelTransactionDialog(ReqOrderDeal reqOrderDeal) {
        TtsManager.getInstance().postSpeak(AppUtils.getStringRes(R.string.tip_cancel_transaction));
        //你确定取消交易 YES NO
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = AppUtils.getStringRes(R.string.label_cancel_transaction);
        notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_cancel_transaction);
        notifyConfigBean.btCount = 2;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.label_cancel_transaction);
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_continue_shopping);
        notifyConfigBean.bt2KeyStr = "Enter";
        notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public void onConfirm() {
                presenter.dealOrder(reqOrderDeal);
            }
        };
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears the pending AI call flag whenever the screen leaves the foreground. In demo mode
        // the preset view is reset as well.
        aiCallPending = false;
        if (AppConfig.isDemoMode) {
            resetPresetView();
        }
    }

    public final void updateBranchPosWidth() {
        TextView textView;
        int i;
        // The branch/POS label is narrowed to R400 while the scale status is visible, and allowed
        // R900 otherwise.
        if (llScaleStatus.getVisibility() == View.VISIBLE) {
            textView = tvBranchPos;
            i = R.dimen.R400;
        } else {
            textView = tvBranchPos;
            i = R.dimen.R900;
        }
        textView.setMaxWidth((int) getResources().getDimension(i));
    }

    /**
     * 显示一个带单按钮的通知对话框
     *
     * @param title   对话框标题
     * @param content 对话框内容文本
     */
    public final void showNotifyDialog(String title, CharSequence content) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfigBean.title = title;
        notifyConfigBean.content = content;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Esc";
        // A new random key is generated on every call, so each dialog gets a distinct uuKey.
        notifyConfigBean.uuKey = UUID.randomUUID().toString();
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    /**
     * 更新预设商品视图显示状态，
     * 根据是否无项设置错误文本、列表、分页控件及空提示区的可见性。
     */
    public final void updatePresetViews(String str, boolean z) {
        tvPresetSearchError.setText(str);
        rvPresetItem.setVisibility(z ? View.GONE : View.VISIBLE);

        // The item pager shows only when there are results, scanning is off and there is more than
        // one page. The image pager needs scanning on, so the two are never visible together.
        pvPresetItem.setVisibility((z || AppConfig.isScanEnabled || pvPresetItem.getTotalPage() <= 1) ? View.GONE : View.VISIBLE);

        pvPresetImg.setVisibility((z || !AppConfig.isScanEnabled || pvPresetImg.getTotalPage() <= 1) ? View.GONE : View.VISIBLE);

        llPresetSearchError.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void orderRestored(OrderRestoreBean orderRestoreBean) {
        // Only code "0" shows the stock warning and reloads the cart. Other codes are ignored.
        if (TextUtils.equals("0", orderRestoreBean.getCode())) {
            OrderRestoreBean.DataDTO dataDTO = orderRestoreBean.data;
            if (dataDTO != null && !TextUtils.isEmpty(dataDTO.valid_stock_msg)) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = "";
                notifyConfigBean.content = orderRestoreBean.data.valid_stock_msg;
                notifyConfigBean.btCount = 1;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt1KeyStr = "Esc";
                StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
            }
            loadCart();
        }
    }

    /**
     * 根据参数决定是否执行会员支付还是直接结算支付，
     * 若开启则跳转至会员选择页面，否则直接调用普通支付流程。
     */
    public final void handleVipPay(String str) {
        if (TextUtils.equals("1", str)) {
            PageVipPayParams params = new PageVipPayParams();
            // Sale way "2" sends the VIP flow to RefundPayActivity. Any other value goes to
            // SettlementActivity.
            params.vip_check = TextUtils.equals("2", cartData.getSale_way()) ? "RefundPayActivity" : "SettlementActivity";
            params.vip_pay_scene = "0";
            params.flagType = "1";
            VipSelectActivity.startVipSelect(this, params);
        } else {
            // Non-VIP settlement starts with an empty pay code.
            settleWithPayCode("");
        }
    }

    public final void showPayErrorDialog(String str) {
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

    public final void showPracticeNotSupported() {
        showTip(0, AppUtils.getStringRes(R.string.tip_does_not_support_practice), true);
    }

    @Override
    public final void reprintResult(ReprintBean reprintBean, final ReqReprintBean reqReprintBean) {
        // Code "0" prints. Code "8" opens authorization and, after it succeeds, repeats the same
        // reprint request; that subscription is registered with the presenter's rxManager. Any
        // other code shows the message.
        if (TextUtils.equals("0", reprintBean.getCode())) {
            TicketPrinter.submitPrintJob(reprintBean.getData().getOrder().prints, reprintBean.getData().getOrder().cook_print, reprintBean.getData().getOrder().union_pay_print, "10", "");
        } else if (TextUtils.equals("8", reprintBean.getCode())) {
            AuthConfigBean authConfigBean = new AuthConfigBean();
            authConfigBean.type = reprintBean.getData().auth_type;
            authConfigBean.auth_name = reprintBean.getData().auth_name;
            authConfigBean.uuKey = UUID.randomUUID().toString();
            authConfigBean.commonStrongCallBack = new NotifyCallback(11) {
                @Override
                public void onAuthResult(RespAuthBean model) {
                    ShopCartPresenter shopCartPresenter = ShopCartActivity.this.presenter;
                    ShopCartContract.Model cartModel = shopCartPresenter.model;
                    Subscription subscription = cartModel.reprint(reqReprintBean)
                            .subscribe(new ReprintSubscriber(shopCartPresenter, shopCartPresenter.context, reqReprintBean));
                    shopCartPresenter.rxManager.add(subscription);
                }
            };
            AuthorizationActivity.start(activity, authConfigBean);
        } else {
            showErrorTip(reprintBean.getMessage());
        }
    }

    @Override
    public final void cartCleared() {
        loadCart();
    }

    public final void clearPresetInput() {
        // setText fires any attached TextWatcher. The watcher is detached first so that clearing
        // the box does not start a search, then it is attached again.
        ibvPreset.getEditText().removeTextChangedListener(presetTextWatcher);
        ibvPreset.getEditText().setText("");
        ibvPreset.getEditText().addTextChangedListener(presetTextWatcher);
    }

    public final void showSelfCartDisplay() {
        selfDisplay = new SelfShopCartDisplay(activity);
        selfDisplay.show();
        // The welcome prompt is chosen by hangUpVip at the moment the display opens.
        TtsManager.getInstance().postSpeak(AppUtils.getStringRes(hangUpVip ? R.string.tip_speck_welcome_vip :
                R.string.tip_speck_welcome));

        selfDisplay.updateShopCart(cartData);
        selfDisplay.setOperateListener(new SelfShopCartDisplay.OnDisplayOperateListener() {
            @Override
            public void onItemIncrease(int i) {
                // A tap on the already selected row acts directly. A tap on any other row goes
                // through loadOrderState with the row index and an operation code. "11" and "12"
                // match the operate codes used for increase and decrease.
                if (i == selectedIndex) {
                    increaseItemQty();
                } else {
                    presenter.loadOrderState(i + "", "11");
                }
            }

            @Override
            public void onCheckout(int i) {
                ReqOrderDeal reqOrderDeal = new ReqOrderDeal();
                reqOrderDeal.type = "1";
                reqOrderDeal.scene = "0";
                // Only button 0 with a positive total quantity asks for confirmation. An empty
                // cart, or any other button, deals the order directly.
                if (i == 0 && NumberUtils.compareNumbers(cartData.getTotal_qty(), "0") > 0) {
                    showCancelTransactionDialog(reqOrderDeal);
                } else {
                    presenter.dealOrder(reqOrderDeal);
                }
            }

            @Override
            public void onItemDelete(int i) {
                if (i == selectedIndex) {
                    deleteCartItem();
                } else {
                    presenter.loadOrderState(i + "", "2");
                }
            }

            @Override
            public void onItemDecrease(int i) {
                if (i == selectedIndex) {
                    decreaseItemQty();
                } else {
                    presenter.loadOrderState(i + "", "12");
                }
            }

            @Override
            public void onVipAuth() {
                authRequest = new ReqAuthBean();
                authRequest.type = "vip_consume";
                authHelper.authorize(authRequest, new VipAuthCallback(ShopCartActivity.this));
            }

            @Override
            public void onItemSelect(int i) {
                // An empty operation code only changes the selection.
                presenter.loadOrderState(i + "", "");
            }

            @Override
            public void onManualInput() {
                openManualInput(ShopCartActivity.this);
            }

            @Override
            public void onPayClick() {
                // Pay on the customer display goes through the same click handler as the pay view.
                tkTvPay.performClick();
            }
        });
    }

    @Override
    public final void showError(String str) {
        SoundPlayer.playFeedback(false);
        // When self-checkout is on and DateCalc.isValid accepts the manual input dialog, the error
        // goes to that dialog and the pending debounced input is dropped. Otherwise a modal notice
        // is shown.
        if (AppUtils.isSelfCheckoutEnabled() && DateCalc.isValid(manualInputDialog)) {
            manualInputDialog.dealQueryError(str);
            debounceHelper.stopAndClear();
        } else {
            showNotifyDialog(AppUtils.getStringRes(R.string.label_add_to_cart), str);
        }
    }

    /**
     * 启动商品查询页面，
     * 传入当前订单的销售方式和重量信息到 Intent 中并跳转。
     */
    public final void openCommoditySearch() {
        Intent intent = new Intent(this, CommoditySearchActivity.class);
        intent.putExtra("goods_type", cartData.getSale_way());
        intent.putExtra("weight", currentWeight);
        startActivity(intent);
    }

    public final void showWarnNotify(String str, String str2) {
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.btCount = 1;
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = str;
        notifyConfigBean.content = str2;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Esc";
        notifyConfigBean.uuKey = UUID.randomUUID().toString();
        StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
    }

    /**
     * 减少当前选中商品项的数量
     * 若控制数量允许且当前数量大于1，则构造更新请求并提交给 presenter 执行更新。
     */
    public final void decreaseItemQty() {
        if (!TextUtils.equals("0", ((ShopCartGoodBean) cartData.getList().get(selectedIndex)).control_qty)) {
            double d = NumberUtils.toDouble(((ShopCartGoodBean) cartData.getList().get(selectedIndex)).qty);
            // Only quantities above 1 are decreased, so this path never takes a line below 1. Qty
            // "1" sends nothing, and qty "2" sends "1.0".
            if (d > 1.0d) {
                updateItemRequest = new ReqUpdateItemBean();
                updateItemRequest.operate = "12";
                updateItemRequest.code = "" + (d - 1.0d);
                presenter.updateItem(updateItemRequest);
            }
        }
    }


}
