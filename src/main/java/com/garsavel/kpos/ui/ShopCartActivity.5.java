package com.garsavel.kpos.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.AppConfig;
import app.adapter.MultiTypeAdapter3;
import app.adapter.PresetGoodAdapter;
import app.adapter.PresetTabAdapter;
import app.adapter.PresetTabAdapter2;
import app.adapter.PresetTabAdapter3;
import app.adapter.ShopCartGoodAdapter;
import app.callback2.OtherDeviceCallback2;
import app.callback2.SecondarySelfConfigCallback;
import app.callback2.ShopCartCallback4;
import app.callback2.ShopCartConfigCallback;
import app.callback2.ShopCartPrinterCallback;
import app.callback2.ShortcutKeyShopCartCallback;
import app.callback2.XddInfoCallback;
import app.focus.PresetFocusListener;
import app.kpos.view.MainCallback;
import app.log.layout.TextViewUtils;
import app.permission.PermissionHelper;
import app.text.ConfirmCallback;
import app.ui.DividerItemDecoration;
import app.ui.GridSpacingDecoration;
import app.ui.ScanCodeTracker;
import auth.AuthorizePresenterView;
import butterknife.BindView;
import cardui.BaseNfcActivity;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.SecondarySelfConfigInfoBean;
import com.garsavel.kpos.bean.ShopCartParams;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.bean.XddInfoBean;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import com.garsavel.kpos.utils.TakeoutPrintUtil;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import com.garsavel.kpos.view.CenterLinearLayoutManager;
import com.garsavel.kpos.view.FastVipPayFloatView;
import com.garsavel.kpos.view.GiftCardPayFloatView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.ThousandsEditText;
import java.util.ArrayList;
import java.util.Locale;
import notice.NotifyCallback;
import rx.Observable;
import rx.Subscription;
import scanner.SettingsHolder;
import skin.support.content.res.SkinCompatResources;
import state.SharedState;

/**
 * The shop-cart screen. It binds views and adapters, routes hardware keys and scans, and starts
 * the presenter's data requests.
 */
public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel> implements MainCallback, InputPresenterHost.InputResultCallback, ConfirmCallback {

    public static final int DEFAULT_STATE = 0;
    public PresetTabAdapter presetTabAdapter2;
    public PresetGoodAdapter cartAdapter;
    public AuthorizePresenterView presenterView;
    public TakeoutPrintUtil paymentHelper;
    public String currentTabNo;
    public SettingsHolder settingsReceiver;
    public NonScrollingGridLayoutManager allTabLayoutHelper;
    public DividerItemDecoration dividerItemDecoration;
    public GridLayoutManager allTabLayoutManager;
    public GridLayoutManager presetSecondTabLayoutManager;
    public MultiTypeAdapter3 presetGoodsAdapter;
    public GridLayoutManager allTabGridLayout;
    public ShopCartParams shopCartParams;
    public InputPresenterHost input;
    @BindView
    FastVipPayFloatView fastVipPayFloatView;
    @BindView
    GiftCardPayFloatView giftCardPayFloatView;
    @BindView
    InputBoxView ibvInput;
    @BindView
    InputBoxView ibvPreset;
    @BindView
    ImageView ivExplorer;
    @BindView
    ImageView ivLogo;
    @BindView
    ImageView ivUpgrade;
    @BindView
    ViewGroup llAiOperate;
    @BindView
    LinearLayout llPresetKeyBoard;
    @BindView
    LinearLayout llShopCart;
    public MultiTypeAdapter3 hotMenuAdapter;
    @BindView
    PresetKeyboardView pkvKeyboard;
    @BindView
    PageView pvPresetAllTab;
    @BindView
    PageView pvPresetImg;
    @BindView
    PageView pvPresetItem;
    @BindView
    PageView pvPresetSearch;
    @BindView
    PageView pvPresetSecondTab;
    @BindView
    PageView pvShopCart;
    public ACache cache;
    public ShopCartSearchTextWatcher watcher;
    public LoginBean loginBean;
    public ShopCartHandler mainHandler;
    @BindView
    RecyclerView rvMenu;
    @BindView
    RecyclerView rvPresetAllTab;
    @BindView
    RecyclerView rvPresetItem;
    @BindView
    RecyclerView rvPresetSecondTab;
    @BindView
    RecyclerView rvPresetTab;
    @BindView
    RecyclerView rvShopCart;
    @BindView
    RecyclerView rvSwitchOrders;
    public ScanCodeTracker barcodeReader;
    public Handler uiHandler;
    @BindView
    TextView tvAccountInfo;
    @BindView
    TextView tvAiManualIdentification;
    @BindView
    TextView tvBranchPos;
    @BindView
    TextView tvLastOrderPayWay;
    @BindView
    TextView tvScanTip;
    public ShopCartGoodAdapter cartAdapter3;
    public ShopCartDelayedTask cartHelper;
    public PresetTabAdapter2 presetTabAdapter;
    public PresetTabAdapter3 cartState;
    public final ArrayList tabList = new ArrayList<>();
    public int currentGroupPos = 0;
    public String aiResultFlag = "0";
    /**
     * Handler on the main looper that carries the debounced scan task, so removeCallbacks can
     * cancel the pending one.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    public String lastInputKey = null;

    /**
     * Returns true only when the key was consumed here. barcodeReader.getInput() and the workspace
     * hotkey are read before the switch, so they are fetched for every key, including the arrow
     * keys.
     */
    public final boolean handleKeyEvent(KeyEvent keyEvent, String key) {
        int code = keyEvent.getKeyCode();
        String barcode = barcodeReader.getInput();
        String hotkey = ShortcutKeyUtils.getHotkey("WorkSpace");
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // Up pages back with "P" and down pages forward with "N". Both always consume the
                // key.
                presenter.requestPage("P", "");
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                presenter.requestPage("N", "");
                return true;
            case KeyEvent.KEYCODE_F5:
                ivUpgrade.performClick();
                return true;
            default:
                // The ERP, fast-pay and gift-card hotkeys are checked in this order. A match
                // consumes the key even when its view is hidden; it just does nothing then.
                if (key.equalsIgnoreCase(loginBean.data.erp_url_hotkey)) {
                    if (ivExplorer.getVisibility() == View.VISIBLE) {
                        ivExplorer.performClick();
                    }
                    return true;
                }
                if (key.equalsIgnoreCase(SharedState.title)) {//快捷支付
                    if (fastVipPayFloatView.getVisibility() == View.VISIBLE) {
                        requestVipFast();
                    }
                    return true;
                }
                if (key.equalsIgnoreCase(SharedState.subtitle)) {
                    if (giftCardPayFloatView.getVisibility() == View.VISIBLE) {
                        queryShoppingCard();
                    }
                    return true;
                }
                // a scanned code that starts with the workspace hotkey is handled after a short delay
                if (!TextUtils.isEmpty(hotkey) && barcode.toUpperCase(Locale.ROOT).startsWith(hotkey.toUpperCase())) {
                    String c = barcode.toUpperCase(Locale.ROOT).replace(hotkey.toUpperCase(), "");
                    if (!c.isEmpty()) {
                        if (cartHelper != null) {
                            // This is a debounce. Each new qualifying key cancels the pending task
                            // and posts a fresh one 80 ms later, so only the last code within that
                            // window is acted on, through lastInputKey. This branch still returns
                            // false, so the key is not consumed.
                            mainHandler2.removeCallbacks(cartHelper);
                        }
                        lastInputKey = c;
                        mainHandler2.postDelayed(cartHelper = new ShopCartDelayedTask(this, 0), 80L);
                    }
                }
        }
        return false;
    }

    public final void subscribeData() {

        ibvInput.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.stroke_r12_main_standard_bg_bg_module));
        ShopCartPresenter presenter = this.presenter;
        // Each request's subscription is added to presenter.rxManager. loadCart and
        // updateBranchPosWidth run once the requests have been subscribed.
        Subscription subscription = presenter.model.getPayChannels().subscribe(new ShopCartCallback4(presenter.context, presenter));
        presenter.rxManager.add(subscription);
        ShopCartPresenter presenter1 = this.presenter;
        Subscription subscription1 = presenter1.model.getPrinterList("100", "").subscribe(new ShopCartPrinterCallback(presenter1, presenter1.context));
        presenter1.rxManager.add(subscription1);
        this.presenter.loadTabs();
        ShopCartPresenter presenter2 = this.presenter;
        Subscription subscription2 = presenter2.model.getShortcutKeys().subscribe(new ShortcutKeyShopCartCallback(presenter2, presenter2.context));
        presenter2.rxManager.add(subscription2);
        ShopCartPresenter presenter3 = this.presenter;
        Subscription subscription3 = presenter3.model.getDeviceSetting().subscribe(new OtherDeviceCallback2(presenter3, presenter3.context));
        presenter3.rxManager.add(subscription3);
        loadCart();
        updateBranchPosWidth();
    }

    @Override
    public final void initViews() {
        // This links the presenter back to this view and its model, so presenter calls have both
        // to work with.
        presenter.presenter = this;
        presenter.model = model;
    }

    /**
     * Every path ends in exactly one continueStartup call, either at once or after the notice is
     * confirmed.
     */
    public final void checkPracticeMode() {
        if (AppUtils.isPosModeEnabled()) {
            if (TextUtils.equals("1", AppConfig.practiceFlag)) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_only_practice_no_cash_register);
                notifyConfigBean.content = AppUtils.getStringRes(R.string.tip_do_not_cash_register_only_practice);
                notifyConfigBean.btCount = 1;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.label_practice_cash_register);
                notifyConfigBean.bt1KeyStr = "Esc";
                // With the practice flag set, startup is held until the notice is confirmed; the
                // confirm path then enters practice mode and continues. The early return keeps
                // continueStartup from running twice.
                notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {

                    @Override
                    public final void onConfirm() {
                        ShopCartActivity activity = ShopCartActivity.this;
                        activity.enterPracticeMode();
                        activity.continueStartup();
                    }
                };
                TextViewUtils.showStrongNotify(this, notifyConfigBean);
                return;
            }
            enterPracticeMode();
        }
        continueStartup();
    }

    @Override
    public final void initData3() {
        // The intent must carry "ShopCartParams", because shopCartParams.now is read further down
        // without a null check. loginBean from the cache must likewise be present, since its data,
        // user, setting, config and funcs are dereferenced throughout this method.
        shopCartParams = (ShopCartParams) getIntent().getSerializableExtra("ShopCartParams");
        ViewStyleUtils.setScaledTextSizeWithRatio(tvLastOrderPayWay, getResources().getDimension(R.dimen.R72), 0.9f);
        ViewStyleUtils.setScaledTextSizeWithRatio(tvScanTip, getResources().getDimension(R.dimen.R72), 0.9f);
        cache = ACache.get(this);

        // "ShowStatus" is cleared on every start, so no value from an earlier session is read
        // back.
        cache.remove("ShowStatus");
        AppConfig.serviceFee = SpUtils.getString("unit_transform_setting");
        loginBean = (LoginBean) cache.getAsObject("LoginBean", LoginBean.class);
        presenterView = new AuthorizePresenterView(this);
        input = new InputPresenterHost(this, this, false);
        paymentHelper = new TakeoutPrintUtil(this);
        barcodeReader = new ScanCodeTracker(new ShopCartKeyConsumer(this));
        mainHandler = new ShopCartHandler(this, Looper.getMainLooper());
        uiHandler = new Handler(Looper.getMainLooper());
        NotifyCallback.getInstance().startCheckTimer();
        // The scanner broadcast receiver is registered only when Build.PRODUCT equals "Crane1".
        // The status check is posted 1 s later on the same condition.
        if (TextUtils.equals("Crane1", Build.PRODUCT)) {
            settingsReceiver = new SettingsHolder();
            IntentFilter intf = new IntentFilter();
            intf.addAction("com.galvedex.scanner.api.DEVICE_CONNECTION");
            intf.addAction("com.galvedex.scanner.api.DEVICE_DISCONNECTION");
            intf.addAction("com.galvedex.scanner.api.RESULT_ACTION");
            intf.addAction("com.galvedex.scanner.api.CONNECTION_RESULT");
            registerReceiver(settingsReceiver, intf);//注册广播
            llShopCart.postDelayed(new ScannerStatusRunnable(this, 0), 1000);
        }
        initLabelColumns();
        dividerItemDecoration = new DividerItemDecoration(ShopCartActivity.this, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(this, R.color.border_line1_15));
        rvShopCart.addItemDecoration(dividerItemDecoration);
        cartAdapter3 = new ShopCartGoodAdapter(rvShopCart);
        // currentGroupPos is read here as the layout mode and span source. Its field value is 0
        // unless changed before this method runs.
        cartAdapter3.setLayoutMode(currentGroupPos);
        rvShopCart.setAdapter(cartAdapter3);
        presetTabAdapter = new PresetTabAdapter2(rvPresetTab);
        rvPresetTab.setLayoutManager(new CenterLinearLayoutManager(ShopCartActivity.this));
        rvPresetTab.setAdapter(presetTabAdapter);//预设类别一级
        presetTabAdapter2 = new PresetTabAdapter(rvPresetSecondTab);
        presetSecondTabLayoutManager = new GridLayoutManager(this, AppThemeUtils.getSpanCount(currentGroupPos));
        rvPresetSecondTab.setLayoutManager(presetSecondTabLayoutManager);
        rvPresetSecondTab.setAdapter(presetTabAdapter2);//预设类别二级
        cartState = new PresetTabAdapter3(rvPresetAllTab);
        cartState.columnCount = currentGroupPos;//所有预设三级
        cartState.notifyDataSetChanged();

        // currentGroupPos maps to the number of grid columns: 5 gives 6, 6 gives 7, and anything
        // else gives 4.
        int spanCount = 4;
        if (currentGroupPos == 5) {
            spanCount = 6;
        } else if (currentGroupPos == 6) {
            spanCount = 7;
        } else if (currentGroupPos == 3) {
            spanCount = 4;
        }
        allTabLayoutManager = new GridLayoutManager(this, spanCount);

        rvPresetAllTab.setLayoutManager(allTabLayoutManager);
        rvPresetAllTab.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        rvPresetAllTab.setAdapter(cartState);
        cartAdapter = new PresetGoodAdapter(rvPresetItem);
        cartAdapter.onTextViewClicked = new ShopCartItemListener(this, 0);
        allTabLayoutHelper = new NonScrollingGridLayoutManager(this, currentGroupPos);
        rvPresetItem.setLayoutManager(allTabLayoutHelper);
        rvPresetItem.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        rvPresetItem.setAdapter(cartAdapter);//预设商品
        hotMenuAdapter = new MultiTypeAdapter3(rvMenu, 6);
        rvMenu.setAdapter(hotMenuAdapter);//常用菜单
        presetGoodsAdapter = new MultiTypeAdapter3(rvSwitchOrders, 1);
        allTabGridLayout = new GridLayoutManager(this, 4);
        rvSwitchOrders.setLayoutManager(allTabGridLayout);
        rvSwitchOrders.addItemDecoration(new DividerItemDecoration(activity, 0, Math.round(getResources().getDimension(R.dimen.R10)), 0));
        rvSwitchOrders.setAdapter(presetGoodsAdapter);
        // These AppConfig globals are set from login flags equal to "1". onTabChanged reads
        // isScanEnabled to decide whether the operate row is shown.
        AppConfig.isScanEnabled = TextUtils.equals("1", loginBean.data.setting.is_show_item_image);
        AppConfig.isCashDrawerOpen = TextUtils.equals("1", loginBean.data.setting.is_show_small_font);
        ViewStyleUtils.setKeyEventListener(ibvPreset.getEditText());
        ShopCartPresetKeyboardListener keyboardListener = new ShopCartPresetKeyboardListener(this);
        ThousandsEditText editText = ibvPreset.getEditText();
        pkvKeyboard.keyboardListener = keyboardListener;
        editText.setOnFocusChangeListener(new PresetFocusListener(pkvKeyboard, editText, 0));
        pkvKeyboard.currentEditText = editText;
        // The keyboard style switches to 1 above five columns. switchPage and the focus request
        // come after currentEditText is set, so keys go to the preset field.
        pkvKeyboard.setKeyboardStyleType(currentGroupPos > 5 ? 1 : 0);
        pkvKeyboard.setParentView(llPresetKeyBoard);
        pkvKeyboard.switchPage(1);
        if (null != ibvPreset.getEditText()) {
            ibvPreset.getEditText().requestFocus();
        }
        startLogTimer(shopCartParams.now);

        ivLogo.setImageResource(AppThemeUtils.getLogoRes());
        String workplaceSheetMode = loginBean.data.funcs.work_place_sheet_mode;
        ivExplorer.setVisibility(TextUtils.equals("2", workplaceSheetMode) ? View.VISIBLE : (TextUtils.equals("3", workplaceSheetMode) ? View.VISIBLE : View.GONE));

        String branchName = loginBean.data.user.branch_name;
        tvBranchPos.setText(loginBean.data.user.branch_code + " " + branchName);
        String user_code2 = loginBean.data.user.user_code;
        // Only the last 6 characters of the user code are shown, so "A1234567" becomes "234567".
        String user_code3 = user_code2.length() > 6 ? user_code2.substring(user_code2.length() - 6) : user_code2;
        // Names are cut to 4 characters in Chinese and 8 otherwise, so "Alexander" shows as
        // "Alexande".
        int maxLength = AppThemeUtils.isChineseLanguage() ? 4 : 8;
        String userName = loginBean.data.user.user_name;
        String subString3 = userName.length() > maxLength ? userName.substring(0, maxLength) : userName;
        TextViewUtils.setAccountInfo(new StringBuilder().append(loginBean.data.user.pos_id)
                .append(AppUtils.getStringRes(R.string.label_pos_no)).append(" / ")
                .append(user_code3).append(" "), subString3, tvAccountInfo);
        ViewStyleUtils.setEnterKeyListener(ibvInput.getEditText());
        cartAdapter3.setOnRVItemClickListener(new ShopCartItemListener2(this, 0));
        presetTabAdapter.setOnRVItemClickListener(new ShopCartGoodsListener(this, 1));
        presetTabAdapter2.setOnRVItemClickListener(new ShopCartItemListener(this, 1));
        cartState.setOnRVItemClickListener(new ShopCartCallbackHandler(this));
        cartAdapter.setOnRVItemClickListener(new ShopCartItemListener2(this, 1));
        hotMenuAdapter.setOnRVItemClickListener(new ShopCartGoodsListener(this, 2));
        presetGoodsAdapter.setOnRVItemClickListener(new ShopCartItemListener(this, 2));
        pvShopCart.setOperateListener(new ShopCartPageListener2(this));
        pvPresetAllTab.setOperateListener(new ShopCartPageListener3(this));
        pvPresetSecondTab.setOperateListener(new ShopCartPageListener4(this));
        pvPresetItem.setOperateListener(new ShopCartPageListener5(this));
        pvPresetImg.setOperateListener(new ShopCartPageListener6(this));
        pvPresetSearch.setOperateListener(new ShopCartPageListener(this));
        watcher = new ShopCartSearchTextWatcher(this);
        ibvPreset.getEditText().addTextChangedListener(watcher);
        if (TextUtils.equals("prod", "prod")) {
            ShopCartPresenter presenter = this.presenter;
            Observable<XddInfoBean> observable = presenter.model.getXddInfo();
            Context context = presenter.context;
            Subscription subscription = observable.subscribe(new XddInfoCallback(presenter, context));
            presenter.rxManager.add(subscription);
        }
        AppExecutors.getInstance().executeAsync(new StartupTask(2));
        AiCallConfigBean.DataDTO dto = new AiCallConfigBean.DataDTO();
        dto.operate = "100";
        ShopCartPresenter aiPresenter = this.presenter;
        Observable<AiCallConfigBean> aiObservable = aiPresenter.model.getAiCallConfig(dto);
        Subscription aiSubscription = aiObservable.subscribe(new ShopCartConfigCallback(aiPresenter, aiPresenter.context, dto));
        aiPresenter.rxManager.add(aiSubscription);
        // The permission request runs when the overlay permission is missing on a dual-screen
        // setup, or whenever POS mode is enabled. On that path requestVipPay, checkPracticeMode
        // and checkDualScreen are not called from here.
        if ((!PermissionHelper.hasPermission(this, "android.permission.SYSTEM_ALERT_WINDOW") && TextUtils.equals("1", loginBean.data.config.is_dual_screen)) || AppUtils.isPosModeEnabled()) {
            requestPermission("");
        } else {
            requestVipPay();
            checkPracticeMode();
            checkDualScreen();
        }
        updateWeightLabels();
        llShopCart.postDelayed(new ShopCartCheckTask(this, 0), 2000);
        String deviceModel = Build.MODEL;
        // The print service is bound only on these two models. BIND_AUTO_CREATE starts the service
        // if it is not already running.
        if (TextUtils.equals("T1mini", deviceModel) || TextUtils.equals("T2mini_s", deviceModel)) {
            Intent intent = new Intent();
            intent.setPackage("woyou.aidlservice.jiuiv5");
            intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
            bindService(intent, this.printerConnection, Context.BIND_AUTO_CREATE);
        }

        subscribeData();

        if (AppUtils.isSelfCheckoutEnabled()) {
            ShopCartPresenter selfPresenter = this.presenter;
            Observable<SecondarySelfConfigInfoBean> selfObservable = selfPresenter.model.getSecondarySelfConfig("100", "");
            Subscription selfSubscription = selfObservable.subscribe(new SecondarySelfConfigCallback(selfPresenter.context, selfPresenter));
            selfPresenter.rxManager.add(selfSubscription);
        }
        showSelfMainDisplay();
    }

    /**
     * tabNo is only passed on to updatePresetViews. The selection logic above it uses
     * currentTabNo.
     */
    public final void onTabChanged(String tabNo) {
        // With aiResultFlag "1", the selection falls back to the first preset tab, so
        // presetTabAdapter must not be empty. While the keyboard is visible, no tab is highlighted
        // ("" is selected).
        if (TextUtils.equals("1", aiResultFlag)) {
            currentTabNo = ((TabsInfoBean) presetTabAdapter.getItem(0)).tab_no;
            if (AppConfig.isSelfService) {
                // Self-service uses span mode 2 for three columns and 3 otherwise. Elsewhere the
                // mode equals currentGroupPos.
                allTabLayoutHelper.setSpanMode(currentGroupPos == 3 ? 2 : 3);
                cartAdapter.setSelfServiceMode(true);
            } else {
                allTabLayoutHelper.setSpanMode(currentGroupPos);
                cartAdapter.setSelfServiceMode(false);
            }
            // The jump to the first tab happens before the smooth scroll, so the scroll starts
            // from the top.
            rvPresetTab.scrollToPosition(0);
            rvPresetTab.smoothScrollToPosition(0);
            presetTabAdapter.setSelectedTabNo(pkvKeyboard.isKeyboardVisible() ? "" : currentTabNo);
            cartState.setSelectedTabNo(pkvKeyboard.isKeyboardVisible() ? "" : currentTabNo);
            if (TextUtils.equals("1", loginBean.data.config.is_preset_item_secondary)) {
                resetTabs();
            }
        }
        if (AppConfig.isSelfService) {
            // In self-service mode tabList must hold at least one tab. The manual-identification
            // button appears only on its first tab and only while the keyboard is hidden.
            if (!pkvKeyboard.isKeyboardVisible() && TextUtils.equals(currentTabNo, ((TabsInfoBean) tabList.get(0)).tab_no)) {
                llAiOperate.setVisibility(View.VISIBLE);
                tvAiManualIdentification.setVisibility(View.VISIBLE);
            } else {
                if (AppConfig.isScanEnabled) {
                    llAiOperate.setVisibility(View.VISIBLE);
                    tvAiManualIdentification.setVisibility(View.GONE);
                } else {
                    llAiOperate.setVisibility(View.GONE);
                }
            }
        } else {
            if (AppConfig.isScanEnabled) {
                llAiOperate.setVisibility(View.VISIBLE);
                tvAiManualIdentification.setVisibility(View.GONE);
            } else {
                llAiOperate.setVisibility(View.GONE);
            }
        }
        // The preset item list is cleared before updatePresetViews, so items from the previous tab
        // are not kept.
        cartAdapter.clear();
        updatePresetViews(tabNo, true);
    }
}
