/*
 * Lets the cashier price an item that has no stored price, optionally pick a sales assistant, and
 * add it to the order. Startup reads the item code and a weight snapshot from the intent and
 * requests the item details; showItemNoPrice then requests the assistant list, and showSalesperson
 * fills a paged grid of 11 per page. Confirm or Enter moves focus from price to assistant, runs an
 * assistant search, or submits through submitOrder. showOrderInput handles the reply, which may
 * close the screen, hand off to a quantity or round-off screen, or wait for a stable scale reading
 * delivered as a "weight_ok" event.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ItemNoPriceInfoBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.RoundOffWeightBean;
import com.garsavel.kpos.bean.SalespersonBean;
import com.garsavel.kpos.bean.ShopAssistantBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.model.ItemNoPriceModel;
import com.garsavel.kpos.presenter.ItemNoPricePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.PageView;

import app.adapter.MultiTypeAdapter2;
import api.AppConfig;
import app.log.layout.MiscUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import app.typing.CommonUtils;
import app.ui.GridSpacingDecoration;
import app.dialog2.WaitingDialog;
import app.ui.window.EventBusHelper;
import format.AmountFormatter;
import callback.NotifyCallback;
import ai.recognition.AiRecognitionManager;
import app.callback2.ItemNoPriceCallback;
import app.callback2.SalespersonCallback2;
import app.ai2.UiDispatchTask;
import app.util.NumberUtils;
import app.kpos.view.OrderInputView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class ItemNoPriceActivity extends BaseNfcActivity<ItemNoPricePresenter, ItemNoPriceModel> implements OrderInputView {

    @BindView(R.id.ibv_price)
    InputBoxView ibvPrice;
    @BindView(R.id.tk_tv_price)
    TkTextView tkTvPrice;
    @BindView(R.id.ibv_shop_assistant)
    InputBoxView ibvShopAssistant;
    @BindView(R.id.tk_tv_shop_assistant)
    TkTextView tkTvShopAssistant;
    @BindView(R.id.rv_shop_assistant)
    RecyclerView rvShopAssistant;
    @BindView(R.id.pv_shop_assistant)
    PageView pvShopAssistant;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.fl_shop_assistant)
    FrameLayout flShopAssistant;
    @BindView(R.id.tv_good_category)
    TextView tvGoodCategory;
    @BindView(R.id.tv_good_unit)
    TextView tvGoodUnit;
    @BindView(R.id.tv_good_spec)
    TextView tvGoodSpec;
    @BindView(R.id.tv_good_sup)
    TextView tvGoodSup;
    @BindView(R.id.tv_good_sup_title)
    TextView tvGoodSupTitle;
    @BindView(R.id.tv_price_error)
    TextView tvPriceError;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;

    /**
     * Assistants shown per grid page; every total-page calculation and the slice in
     * refreshPagedAssistants use it.
     */
    public final int pageSize = 11;
    /**
     * One-based page index; refreshPagedAssistants starts its slice at (currentPage - 1) *
     * pageSize.
     */
    public int currentPage = 1;
    /**
     * Full assistant list from the last showSalesperson call; paging and searching read from it.
     */
    public final ArrayList<ShopAssistantBean> allAssistants = new ArrayList<>();
    /**
     * Assistants currently handed to the adapter, either one page or the search result;
     * selectAssistant indexes into this list, not allAssistants.
     */
    public final ArrayList<ShopAssistantBean> filteredAssistants = new ArrayList<>();
    public MultiTypeAdapter2 shopAssistantAdapter;
    public String goodCode = "";
    public ItemNoPriceInfoBean.DataBean itemData;
    public WeightBean weightInfo = new WeightBean();
    public AmountFormatter itemHelper;
    /**
     * Assistant whose number is sent as in_saleman; null sends an empty string.
     */
    public ShopAssistantBean selectedAssistant;
    /**
     * Last request built for submission, reused by the "108" retry path via reqOrderInputBean.
     */
    public ReqOrderInputBean orderInput;

    // 电子秤处理
    public boolean waitingStableWeight;
    public WaitingDialog weighingDialog;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.item_no_price_activity;
    }

    /**
     * Builds the screen, reads the intent extras and starts loading the item details; the
     * assistant list is requested later, in showItemNoPrice, after the item arrives.
     */
    @Override
    public final void initData3() {
        itemHelper = new AmountFormatter(10);
        tkTvPrice.updateContent("P", AppUtils.getStringRes(R.string.bt_price));
        tkTvShopAssistant.updateContent("Y", AppUtils.getStringRes(R.string.bt_shop_assistant));
        // Confirm starts disabled here; nothing in this class enables it.
        tkTvConfirm.setEnabled(false);
        Intent object = getIntent();
        if (object != null) {
            goodCode = getIntent().getStringExtra("code");
            weightInfo = (WeightBean) getIntent().getSerializableExtra("weight");
            // A missing weight extra is replaced by an empty WeightBean so later weight reads need
            // no null check.
            if (weightInfo == null) weightInfo = new WeightBean();
        }

        //加载无价商品信息
        Subscription subscription = presenter.model.getItemNoPriceInfo(goodCode)
                .subscribe(new ItemNoPriceCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
        shopAssistantAdapter = new MultiTypeAdapter2(rvShopAssistant, 1);
        rvShopAssistant.setLayoutManager(new GridLayoutManager(this, 3));
        // Three-column grid with R12 spacing; eleven entries fill just under four rows.
        rvShopAssistant.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        rvShopAssistant.setAdapter(shopAssistantAdapter);

        ViewStyleUtils.setKeyEventListener(ibvPrice.getEditText());
        ViewStyleUtils.setKeyEventListener(ibvShopAssistant.getEditText());
        ibvShopAssistant.setEditTextClickListener(view -> toggleShopAssistantPanel(this));
        ibvPrice.getEditText().addTextChangedListener(new PriceTextWatcher(this));
        ibvShopAssistant.getEditText().addTextChangedListener(new ItemNoPriceTextWatcher(this));
        shopAssistantAdapter.setOnRVItemClickListener((position, itemView, parent) -> selectAssistant(position));
        pvShopAssistant.setOperateListener(new ItemNoPricePageListener(this));

        // Both inputs share the hover keyboard, which starts on panel 2 with the confirm key
        // relabelled.
        hkvKeyboard.bindEditTextArray(new ItemNoPriceInputListener(this),ibvPrice.getEditText(),ibvShopAssistant.getEditText());
        hkvKeyboard.switchPanel(2);
        hkvKeyboard.setNumConfirmStr(AppUtils.getStringRes(R.string.bt_accomplish));

        // Price gets focus first, so the first Enter in onConfirmClicked takes the price branch.
        ibvPrice.getEditText().requestFocus();
    }

    /**
     * initData3 reads presenter.model and subscribes with the presenter, so these links must exist
     * before it runs.
     */
    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * 价格有效时切换数字键盘与营业员列表的显示
     */
    public static void toggleShopAssistantPanel(ItemNoPriceActivity activity) {
        if (activity.isPriceValid()) {
            if (activity.hkvKeyboard.isKeyboardShowing()) {
                activity.hkvKeyboard.hide();
                activity.flShopAssistant.setVisibility(View.VISIBLE);
            } else {
                activity.hkvKeyboard.show();
                activity.flShopAssistant.setVisibility(View.GONE);
            }
            activity.ibvShopAssistant.getEditText().requestFocus();
        }
    }

    @Override
    public final void showItemNoPrice(ItemNoPriceInfoBean itemNoPriceInfoBean) {
        //加载营业员列表
        Subscription subscription = presenter.model.getSalesperson(goodCode)
                .subscribe(new SalespersonCallback2(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
        itemData = itemNoPriceInfoBean.getData();
        tvGoodName.setText(itemData.getName());
        tvGoodUnit.setText(itemData.getUnit());
        tvGoodSpec.setText(itemData.getSpec());
        // Without a supplier name the merchant name is shown instead, and the label above it is
        // retitled to match.
        if (!TextUtils.isEmpty(itemData.getItem_supname())) {
            tvGoodSup.setText(itemData.getItem_supname());
        } else {
            tvGoodSup.setText(itemData.getItem_merchantname());
            tvGoodSupTitle.setText(AppUtils.getStringRes(R.string.label_commercial_owner));
        }
        tvGoodCategory.setText(itemData.getItem_clsname());
    }

    @Override
    public final void showSalesperson(SalespersonBean salespersonBean) {
        allAssistants.clear();
        if (AppUtils.isNotEmpty(salespersonBean.getData().list)) {
            allAssistants.addAll(salespersonBean.getData().list);
        }
        if (!TextUtils.isEmpty(itemData.getSale_no())) {
            // The stored sale_no is written into the field even when no assistant in the list has
            // that number, in which case selectedAssistant is not set here.
            ibvShopAssistant.getEditText().setText(itemData.getSale_no());
            for (ShopAssistantBean shopAssistantBean : allAssistants) {
                if (TextUtils.equals(shopAssistantBean.no, itemData.getSale_no())) {
                    selectedAssistant = shopAssistantBean;
                    selectedAssistant.is_select = true;
                    break;
                }
            }
        } else if (AppUtils.isNotEmpty(allAssistants)) {
            selectedAssistant = allAssistants.get(0);
            selectedAssistant.is_select = true;
        }
        // Ceiling division: 23 assistants give 23 % 11 = 1, so 2 + 1 = 3 pages; 22 give exactly 2;
        // an empty list gives 0.
        pvShopAssistant.setTotalPage(allAssistants.size() % pageSize == 0 ? allAssistants.size() / pageSize : allAssistants.size() / pageSize + 1);
        currentPage = 1;
        pvShopAssistant.setCurrentPage(currentPage);
        refreshPagedAssistants();
    }

    @Override
    public final void showErrorTip(String message) {
        showTipPopup(0, message, false);
    }

    @Override
    public final void showOrderInput(InputBean inputBean, ReqOrderInputBean reqOrderInputBean) {
        // Code "0" is success; its assist value picks the next step, and the first matching branch
        // wins.
        if (TextUtils.equals("0", inputBean.getCode())) {
            //订单输入成功
            if (inputBean.getData() == null) return;
            if (AppConfig.isSelfService && !TextUtils.isEmpty(inputBean.getData().ai_code)) {
                AiRecognitionManager.getInstance().handleInput(inputBean.getData(), null);
            }
            // The server wants a scale reading: a weight already stable at zero or below fails at
            // once, otherwise a countdown dialog waits for onMessageEvent to receive a stable
            // reading.
            if (CommonUtils.matchesAssist(inputBean, "0.7")) {
                if (weightInfo.isStable && NumberUtils.parseDouble(weightInfo.weight) <= 0) {
                    showWeighingError();
                } else {
                    waitingStableWeight = true;
                    weighingDialog = new WaitingDialog(this);
                    weighingDialog.startCountdown();
                    // If the countdown runs out without a stable weight, the dialog calls back
                    // into the weighing error.
                    weighingDialog.errorListener = () -> showWeighingError();
                }
            } else if (CommonUtils.matchesAssist(inputBean, "0.6")) {
                // Passes the typed price on; the round-off screen's result arrives as a
                // "round_off_weight_good" event.
                RoundOffWeightActivity.start(this, goodCode, weightInfo, ibvPrice.getEditText().getText().toString(), "");
            } else if (CommonUtils.matchesAssist(inputBean, "0.51")) {
                // "0.51" and "0.5" both open the quantity screen and close this one; they differ
                // only in the last argument, 1 versus 0.
                InputGoodQtyActivity.start(this, inputBean.getData().item, weightInfo, 1);
                finishSafely();
            } else if (CommonUtils.matchesAssist(inputBean, "0.5")) {
                InputGoodQtyActivity.start(this, inputBean.getData().item, weightInfo, 0);
                finishSafely();
            } else {
                // A binding message appears only when an assistant with a number is chosen and it
                // differs from the item's stored sale_no, so keeping the stored assistant shows
                // nothing.
                if (selectedAssistant != null && !TextUtils.isEmpty(selectedAssistant.no)) {
                    if (TextUtils.isEmpty(itemData.getSale_no()) || !TextUtils.equals(itemData.getSale_no(), selectedAssistant.no)) {
                        //显示绑定导货员成功
                        String msg = AppUtils.getStringRes(R.string.tip_binding_salesperson_suc1) + "【" + selectedAssistant.no + "/" + selectedAssistant.name + "】" + AppUtils.getStringRes(R.string.tip_binding_salesperson_suc2);
                        EventBusHelper.post(new EventBusMessageBean<>("main_show_msg_suc",msg));
                    }
                }
                //跳转购物车页面
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                AppUtils.hideKeyboard(this);
                finish();
            }
        } else if (TextUtils.equals("108", inputBean.getCode())) {
            NotifyConfigBean notifyConfig = new NotifyConfigBean();
            notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            notifyConfig.iconResId = R.drawable.v2_ic_notify_warn;
            notifyConfig.title = AppUtils.getStringRes(R.string.label_weighing_verification);
            notifyConfig.content = inputBean.getMessage();
            notifyConfig.btCount = 2;
            notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_operation);
            notifyConfig.bt2Str = AppUtils.getStringRes(R.string.label_add_again);
            notifyConfig.bt1KeyStr = "Esc";
            notifyConfig.bt2KeyStr = "Enter";
            notifyConfig.commonStrongCallBack = new NotifyCallback(9) {
                @Override
                public final void onSecondButtonClick() {
                    // The retry is posted 100 ms later on the confirm view, so it runs after the
                    // notify callback returns.
                    tkTvConfirm.postDelayed(new UiDispatchTask(11, this, reqOrderInputBean), 100);
                }
            };
            StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfig);
            SoundPlayer.playFeedback(false);
        } else {
            NotifyConfigBean notifyConfig = new NotifyConfigBean();
            notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
            notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
            notifyConfig.title = AppUtils.getStringRes(R.string.label_sales_fail);
            notifyConfig.content = inputBean.getMessage();
            notifyConfig.btCount = 1;
            notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
            notifyConfig.bt1KeyStr = "Esc";
            // Any other code shows a one-button failure notice with the server message.
            StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfig);
        }
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventBusMessageBean event) {
        switch (event.getType()) {
            case "round_off_weight_good": {
                RoundOffWeightBean roundOffWeightBean = (RoundOffWeightBean) event.getData();
                if (roundOffWeightBean.isItemNoPrice) {
                    // The barcode carries the rounded weight after "{#}", and the third argument
                    // is "3" here, where the other submit paths send "0".
                    orderInput = new ReqOrderInputBean(roundOffWeightBean.code + "{#}" + roundOffWeightBean.weight, "1", "3");
                    orderInput.is_add_item_price = "1";
                    orderInput.in_price = MiscUtils.getInputText(ibvPrice);
                    orderInput.in_saleman = selectedAssistant != null ? selectedAssistant.no : "";
                    presenter.loadNoPriceItem(orderInput);
                }
            }
            break;
            case "weight_ok":
                // 接收到称重称的消息对象，消费数据
                if (event.getData() == null) return;
                try {
                    weightInfo = ((WeightBean) event.getData()).clone();
                    //如果不稳定定则重量全部置为0
                    if (!weightInfo.isStable) {
                        weightInfo.weight = "0.000";
                    }
                    // Only a stable reading ends the wait; unstable readings leave the dialog
                    // counting down.
                    if (waitingStableWeight && weightInfo.isStable) {
                        waitingStableWeight = false;
                        if (weighingDialog != null && weighingDialog.isShowing()) {
                            weighingDialog.dismiss();
                        }
                        // A stable weight of zero or less (empty scale) shows the weighing error
                        // rather than submitting.
                        if (NumberUtils.parseDouble(weightInfo.weight) > 0) {
                            orderInput = new ReqOrderInputBean(goodCode + "{#}" + weightInfo.weight, "1", "0");
                            orderInput.is_add_item_price = "1";
                            orderInput.in_price = ibvPrice.getEditText().getText().toString();
                            orderInput.in_saleman = selectedAssistant != null ? selectedAssistant.no : "";
                            presenter.loadNoPriceItem(orderInput);
                        } else {
                            showWeighingError();
                        }
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * 提交订单
     */
    public final void submitOrder() {
        // Skipped while finishing, because the reply would try to reopen or close a screen that is
        // already going away.
        if (isFinishing()) return;
        if (TextUtils.equals(itemData.getFresh_type(), "1") || TextUtils.equals(itemData.is_piece_weight, "1")) {
            // 称重商品的条码后附带重量
            orderInput = new ReqOrderInputBean(goodCode + "{#}" + weightInfo.weight, "1", "0");
        } else {
            orderInput = new ReqOrderInputBean(goodCode, "1", "0");
        }
        orderInput.is_add_item_price = "1";
        orderInput.in_price = MiscUtils.getInputText(ibvPrice);
        orderInput.in_saleman = selectedAssistant == null ? "" : selectedAssistant.no;
        presenter.loadNoPriceItem(orderInput);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are translated; "P" and "Y" jump to a field with its text selected,
        // and the arrow keys page the grid only while it is visible.
        if (KeyMapper.isKeyDown(event)) {
            String key = KeyMapper.keyToText(event);
            // A key with no text mapping is consumed here and never reaches the superclass.
            if (TextUtils.isEmpty(key)) return true;
            if ("P".equalsIgnoreCase(key)) {
                ibvPrice.getEditText().requestFocus();
                ibvPrice.getEditText().selectAll();
            } else if ("Y".equalsIgnoreCase(key)) {
                ibvShopAssistant.getEditText().requestFocus();
                ibvShopAssistant.getEditText().selectAll();
            } else if ("Esc".equalsIgnoreCase(key)) {
                tkTvCancel.performClick();
            } else if ("Enter".equals(key)) {
                onConfirmClicked();
            } else if ("left".equals(key)) {
                if (flShopAssistant.getVisibility() == View.VISIBLE) {
                    pvShopAssistant.clickPrePage();
                }
            } else if ("right".equals(key)) {
                if (flShopAssistant.getVisibility() == View.VISIBLE) {
                    pvShopAssistant.clickNextPage();
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A price equal to zero is rejected with the error label shown and focus returned to the price
     * field; this check also has those side effects when called from toggleShopAssistantPanel.
     */
    public final boolean isPriceValid() {
        if (NumberUtils.compare(ibvPrice.getEditText().getText().toString(), "0") == 0) {
            tvPriceError.setVisibility(View.VISIBLE);
            ibvPrice.getEditText().requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Enter follows the focused field: on price it moves to the assistant field unless
     * can_input_saleman is "0", in which case it submits straight away.
     */
    public final void onConfirmClicked() {
        if (!isPriceValid()) return;
        if (ibvPrice.getEditText().hasFocus()) {
            //编辑金额
            if (!TextUtils.equals("0", itemData.getCan_input_saleman())) {
                ibvShopAssistant.getEditText().requestFocus();
                ibvShopAssistant.getEditText().selectAll();
                return;
            }
        } else if (ibvShopAssistant.getEditText().hasFocus()) {
            //编辑营业员
            if (!TextUtils.isEmpty(ibvShopAssistant.getEditText().getText()) && !ibvShopAssistant.getEditText().hasSelection()) {
                //营业员查询
                filterAssistants();
                return;
            }
        } else {
            // With neither field focused, Enter does nothing.
            return;
        }
        //提交数据
        submitOrder();
    }

    @OnClick({R.id.tk_tv_cancel, R.id.tk_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tk_tv_cancel:
                finishSafely();
                break;
            case R.id.tk_tv_confirm:
                onConfirmClicked();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the panel in place of the keyboard and resets the default selection to the first
     * assistant, or null when the list is empty.
     */
    public final void filterAssistants() {
        ibvShopAssistant.getEditText().selectAll();
        filteredAssistants.clear();
        selectedAssistant = allAssistants.isEmpty() ? null : allAssistants.get(0);
        hkvKeyboard.hide();
        flShopAssistant.setVisibility(View.VISIBLE);
        currentPage = 1;
        pvShopAssistant.setCurrentPage(currentPage);
        if (TextUtils.isEmpty(ibvShopAssistant.getEditText().getText())) {
            //营业员空则显示所有营业员列表
            pvShopAssistant.setTotalPage(allAssistants.size() % pageSize != 0 ? allAssistants.size() / pageSize + 1 : allAssistants.size() / pageSize);
            refreshPagedAssistants();
        } else {
            //查询符合条件的营业员工号
            for (ShopAssistantBean assistantCode : allAssistants) {
                assistantCode.is_select = false;
                if (TextUtils.equals(assistantCode.no, ibvShopAssistant.getEditText().getText().toString())) {
                    filteredAssistants.add(assistantCode);
                }
            }
            // No match shows a single "none" entry with an empty number; picking it sends an empty
            // in_saleman.
            if (!AppUtils.isNotEmpty(filteredAssistants)) {
                //未找到营业员
                ShopAssistantBean assistantCode = new ShopAssistantBean();
                assistantCode.no = "";
                assistantCode.name = AppUtils.getStringRes(R.string.label_none);
                filteredAssistants.add(assistantCode);
            } else if (filteredAssistants.size() == 1) {
                // A single match is picked at once, which writes its number into the field and
                // selects the text.
                selectAssistant(0);
            }
            pvShopAssistant.setTotalPage(filteredAssistants.size() % pageSize == 0 ? filteredAssistants.size() / pageSize : filteredAssistants.size() / pageSize + 1);
            // The search result is handed to the adapter whole rather than sliced by page.
            shopAssistantAdapter.updateData(filteredAssistants);
        }
    }

    /**
     * Slices one page out of allAssistants: with 23 assistants, page 2 covers indices 11 to 21 and
     * page 3 only index 22.
     */
    public final void refreshPagedAssistants() {
        int upperBound = Math.min(allAssistants.size(), currentPage * pageSize);
        filteredAssistants.clear();
        for (int i = (currentPage - 1) * pageSize; i < upperBound; i++) {
            filteredAssistants.add(allAssistants.get(i));
        }
        shopAssistantAdapter.updateData(filteredAssistants);
    }

    /**
     * Position is an index into filteredAssistants; all flags are cleared first so only one entry
     * is highlighted.
     */
    public final void selectAssistant(int position) {
        for (ShopAssistantBean shopAssistantBean : allAssistants) {
            shopAssistantBean.is_select = false;
        }
        selectedAssistant = filteredAssistants.get(position);
        selectedAssistant.is_select = true;
        ibvShopAssistant.getEditText().setText(selectedAssistant.no);
        ibvShopAssistant.getEditText().requestFocus();
        // Selecting the text makes the next Enter submit rather than search, because
        // onConfirmClicked searches only when there is no selection.
        ibvShopAssistant.getEditText().selectAll();
        shopAssistantAdapter.notifyDataSetChanged();
    }

    /**
     * One-button notice used for an empty scale, a stable zero weight, or a countdown that ran
     * out.
     */
    public final void showWeighingError() {
        NotifyConfigBean notifyConfig = new NotifyConfigBean();
        notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfig.title = AppUtils.getStringRes(R.string.label_weighing_anomaly);
        notifyConfig.content = AppUtils.getStringRes(R.string.tip_add_items_to_the_scale);
        notifyConfig.btCount = 1;
        notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        notifyConfig.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfig);
    }

}
