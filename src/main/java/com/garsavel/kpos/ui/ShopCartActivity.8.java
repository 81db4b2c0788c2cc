package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.PresetGoodAdapter;
import app.adapter.PresetTabAdapter;
import app.adapter.PresetTabAdapter2;
import app.adapter.ShopCartGoodAdapter;
import api.AppConfig;
import app.callback.NotifyCallback;
import app.callback2.CreditsExchangeCallback3;
import app.callback2.ShopCartClearVipCallback;
import app.callback2.ShopCartReturnOrderCallback;
import app.intercept.PermissionRequestHandler;
import app.kpos.view.MainCallback;
import app.log.layout.MiscUtils;
import app.permission.ImageSelectListener;
import app.permission.PermissionHelper;
import app.text.ConfirmCallback;
import app.util.NumberUtils;
import cardui.BaseNfcActivity;
import butterknife.BindView;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.WebSocketInfoBean;
import com.garsavel.kpos.model.ShopCartModel;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.self.dialog.SelfGoodsDeleteDialog;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.v2.view.PresetKeyboardView;
import com.garsavel.kpos.view.ManualFixPicView;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.RadiusCardView;
import com.garsavel.kpos.view.TakeOutFloatView;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import rx.Subscription;

public class ShopCartActivity extends BaseNfcActivity<ShopCartPresenter, ShopCartModel>

        implements MainCallback,
        InputPresenterHost.InputResultCallback,
        ConfirmCallback {

    public static final int CLASS_CONSTANT;

    @BindView
    ManualFixPicView manualFixPicView;

    @BindView
    RelativeLayout rlShopCartInfoL;
    @BindView
    ViewGroup llShopCartQtyDiscountL;
    @BindView
    LinearLayout llShopCartQtyDiscountL56;

    @BindView
    LinearLayout llShopCartInfoR;
    @BindView
    LinearLayout llRightRoot;

    @BindView
    RadiusCardView rcvPresetTab;

    @BindView
    LinearLayout llPreset;

    @BindView
    LinearLayout llPresetTab;
    @BindView
    LinearLayout llPresetSecondTab;
    @BindView
    PageView pvPresetAllTab;
    @BindView
    PageView pvPresetSecondTab;
    @BindView
    LinearLayout llPresetKeyBoard;
    @BindView
    PresetKeyboardView pkvKeyboard;
    @BindView
    TakeOutFloatView takeoutFloatView;
    public final ArrayList tabList = new ArrayList<>();
    public NonScrollingGridLayoutManager allTabLayoutHelper;
    public GridLayoutManager allTabLayoutManager;
    public final ArrayList presetTabList = new ArrayList<>();
    public GridLayoutManager presetSecondTabLayoutManager;
    public SelfGoodsDeleteDialog goodsDeleteDialog;
    public ShopCartBean.DataBean cartData;
    public int allTabPageSize;
    public int allTabCurrentPage;
    public int secondTabCurrentPage;
    public PresetTabAdapter2 presetTabAdapter;
    public PresetGoodAdapter cartAdapter;
    public ShopCartGoodAdapter cartAdapter3;
    public int cartTotalCount;
    public PresetTabAdapter tabAdapter;
    public int selectedIndex;
    public String selectedTabNo;
    public LoginBean loginBean;
    public int currentGroupPos = 0;
    public String currentTabNo;
    public String aiResultFlag = "0";

    /**
     * Handles the credits-exchange reply by code: "0" opens the exchange screen, "8" asks for
     * authorization and then repeats the request, and any other code only shows the message.
     */
    @Override
    public final void creditsExchanged(CreditsExchangeBean event) {

        if (TextUtils.equals("0", event.code)) {
            // selectedIndex must be a valid position in cartData's list, or get() throws.
            ShopCartGoodBean shopCartGoodBean = cartData.getList().get(selectedIndex);
            CreditsExchangeBean.DataDTO data = event.data;

            Intent intent = new Intent(this, CreditsExchangeActivity.class);
            intent.putExtra("shopCartGoodBean", shopCartGoodBean);
            intent.putExtra("creditsExchangeBean", data);
            startActivity(intent);
        } else if (TextUtils.equals("8", event.code)) {
            // 需授权，授权后重新请求
            AuthConfigBean authConfigBean = new AuthConfigBean();

            CreditsExchangeBean.DataDTO data = event.data;
            authConfigBean.type = data.auth_type;
            authConfigBean.auth_name = data.auth_name;

            // A fresh random key is made for each authorization request.
            authConfigBean.uuKey = UUID.randomUUID().toString();

            authConfigBean.commonStrongCallBack = new NotifyCallback<RespAuthBean>(11) {
                @Override
                public void onSuccess(RespAuthBean bean) {

                    // Runs only after authorization succeeds, and re-requests the exchange through
                    // the presenter so the reply comes back into this method.
                    ShopCartPresenter presenter = ShopCartActivity.this.presenter;
                    Subscription subscription = presenter.model.getCreditsExchange()
                            .subscribe(new CreditsExchangeCallback3(presenter, presenter.view));
                    presenter.rxManager.add(subscription);
                }
            };

            AuthorizationActivity.start(activity, authConfigBean);
        } else {
            showErrorTip(event.message);
        }
    }

    /**
     * Returns early when statMod is non-empty and checkOperateEnabled says so; an empty or null
     * statMod skips that check.
     */
    public final void refundCart(String statMod) {

        if (!TextUtils.isEmpty(statMod) && checkOperateEnabled(statMod)) {

            return;
        }
        MiscUtils.postEventMessage("close_more_function");
        String saleWay = cartData.getSale_way();
        // A cart whose sale way is "2" cannot be refunded again.
        if (TextUtils.equals("2", saleWay)) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_not_allow_repeated_refund), false);
            return;
        }
        String qty = cartData.getTotal_qty();
        // Refund is refused while the cart total quantity is above zero.
        if (NumberUtils.compare(qty, "0") > 0) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_sale_not_refund), false);
            return;
        }
        // The member is cleared before the return-order request is subscribed; both are
        // asynchronous, and both subscriptions go to rxManager.
        Subscription subscription = presenter.model.clearVip()
                .subscribe(new ShopCartClearVipCallback(presenter, presenter.view));
        presenter.rxManager.add(subscription);
        Subscription subscription1 = presenter.model.getReturnOrder("", "100")
                .subscribe(new ShopCartReturnOrderCallback(presenter, presenter.view));
        presenter.rxManager.add(subscription1);
    }

    @Override
    public final void webSocketInfoLoaded(WebSocketInfoBean event) {

        takeoutFloatView.socketInfo = event.data;
        takeoutFloatView.refresh();
    }

    public final void requestPermission(String permissionType) {

        PermissionHelper permissionHelper = new PermissionHelper(this);
        // The overlay permission is always the one requested, whatever permissionType is;
        // permissionType only decides whether the more-function panel is closed after the grant.
        permissionHelper.permission("android.permission.SYSTEM_ALERT_WINDOW");
        permissionHelper.interceptor = new PermissionRequestHandler();
        permissionHelper.request(new ImageSelectListener() {

            @Override
            public void onDenied(List<String> permissions, boolean isAgainAsk) {

                LogUtils2.logWithTag("-----XXPermissions-----onDenied-----", "被拒绝授权" + isAgainAsk);
                // After a denial the overlay check runs only in POS mode.
                if (AppUtils.isPosModeEnabled()) {
                    checkOverlayPermission();
                }
            }

            @Override
            public void onGranted(boolean isGranted) {

                // A grant reported as false does nothing.
                if (isGranted) {
                    if (permissionType.equals("permission_practice")) {
                        closeMoreFunction();
                    }
                    checkDualScreen();
                    checkPracticeMode();
                }
            }
        });
    }

    @Override
    public final void tabsLoaded(TabsResultBean data) {

        if ("0".equals(data.getCode())) {

            TabsResultBean.DataDTO result = data.data;
            List<TabsInfoBean> tabsInfoBeans = result.tabs;

            // An empty or missing tab list hides the second row and returns before presetTabList
            // is cleared, so the previous tabs stay in the list.
            if (tabsInfoBeans == null || tabsInfoBeans.size() == 0) {
                llPresetSecondTab.setVisibility(View.GONE);
                return;
            }

            llPresetTab.setBackgroundResource(R.drawable.bg_r12_bg_module_t);
            // Only the top corners are rounded, so the tab card sits flush on the second-tab row
            // below it, which uses the bottom-rounded background.
            rcvPresetTab.topLeftRadius = Math.round(getResources().getDimension(R.dimen.R12));
            rcvPresetTab.topRightRadius = Math.round(getResources().getDimension(R.dimen.R12));
            rcvPresetTab.bottomRightRadius = Math.round(getResources().getDimension(R.dimen.R0));
            rcvPresetTab.bottomLeftRadius = Math.round(getResources().getDimension(R.dimen.R0));
            // The radius fields are set directly, so a redraw is forced here.
            rcvPresetTab.invalidate();

            llPresetSecondTab.setBackgroundResource(R.drawable.bg_r12_bg_module_b);
            llPresetSecondTab.setVisibility(View.VISIBLE);

            presetTabList.clear();
            presetTabList.addAll(result.tabs);

            String s2 = result.tabs.get(0).tab_no;
            selectedTabNo = s2;
            tabAdapter.setSelectedTabNo(s2);

            presetSecondTabLayoutManager.q(AppThemeUtils.getSpanCount(currentGroupPos));
            toggleKeyboard();

            // Page count is the ceiling of tabs over cartTotalCount, e.g. 10 tabs with 4 per page
            // gives 10 / 4 + 1 = 3 pages; cartTotalCount must not be zero.
            int afterTabCountTemp3 = presetTabList.size() % cartTotalCount;
            pvPresetSecondTab.setTotalPage(afterTabCountTemp3 == 0 ? presetTabList.size() / cartTotalCount : presetTabList.size() / cartTotalCount + 1);
            secondTabCurrentPage = 1;
            pvPresetSecondTab.setCurrentPage(secondTabCurrentPage);

            refreshTabPage();
        } else {
            // On a failed reply only the pager is hidden, not the second-tab row.
            pvPresetSecondTab.setVisibility(View.GONE);
        }
    }

    public final void resetPresetView() {

        // Clears the global demo flag, which affects every reader of AppConfig.
        AppConfig.isDemoMode = Boolean.FALSE;
        llPresetKeyBoard.setVisibility(View.VISIBLE);
        pkvKeyboard.setVisibility(View.VISIBLE);

        manualFixPicView.setVisibility(View.GONE);

        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public final void tabsRefreshed(TabsResultBean data) {

        if ("0".equals(data.getCode())) {
            TabsResultBean.DataDTO result = data.data;

            // Non-empty tabs show the preset panel and the left cart info and hide the right cart
            // info; empty tabs do the reverse.
            boolean goneNotEmpty = AppUtils.isNotEmpty(result.tabs);
            llPreset.setVisibility(goneNotEmpty ? View.VISIBLE : View.GONE);

            rlShopCartInfoL.setVisibility(goneNotEmpty ? View.VISIBLE : View.GONE);

            llShopCartInfoR.setVisibility(goneNotEmpty ? View.GONE : View.VISIBLE);

            if (goneNotEmpty) {
                // Group position 3 uses the other quantity/discount layout.
                llShopCartQtyDiscountL.setVisibility(currentGroupPos == 3 ? View.VISIBLE : View.GONE);
                llShopCartQtyDiscountL56.setVisibility(currentGroupPos != 3 ? View.VISIBLE : View.GONE);
            }

            if (!AppUtils.isNotEmpty(result.tabs)) {
                // Without tabs the keyboard is reset and the right panel falls back to the fixed
                // width with layout mode 0.
                pkvKeyboard.reset();
                llRightRoot.getLayoutParams().width = Math.round(getResources().getDimension(R.dimen.R516));
                cartAdapter3.setLayoutMode(0);

            } else {

                llPresetTab.setBackgroundResource(R.drawable.bg_r12_bg_module);
                rcvPresetTab.setRadius(Math.round(getResources().getDimension(R.dimen.R12)));

                tabList.clear();
                tabList.addAll(result.tabs);

                String s = result.tabs.get(0).tab_no;
                currentTabNo = s;

                llRightRoot.getLayoutParams().width = AppThemeUtils.getPanelWidth(currentGroupPos, this);

                allTabLayoutHelper.q(currentGroupPos);
                allTabLayoutManager.q(currentGroupPos);
                pvPresetAllTab.getLayoutParams().width = AppThemeUtils.getCellSize(currentGroupPos, this);

                // Same ceiling division as for the second row, e.g. 25 tabs with 12 per page gives
                // 3 pages; allTabPageSize must not be zero.
                int afterTabCountTemp2 = tabList.size() % allTabPageSize;
                pvPresetAllTab.setTotalPage(afterTabCountTemp2 == 0 ? tabList.size() / allTabPageSize : tabList.size() / allTabPageSize + 1);
                allTabCurrentPage = 1;
                pvPresetAllTab.setCurrentPage(allTabCurrentPage);

                refreshGoodsPage();
                String s1 = loginBean.data.config.is_preset_item_secondary;
                // When secondary preset items are on ("1"), the keyboard is left as it is.
                if (!TextUtils.equals("1", s1)) {
                    toggleKeyboard();
                }

                // The selection is set before the data so the first bind already marks the first
                // tab, and onTabSelected(0) runs only after the list is filled.
                presetTabAdapter.setSelectedTabNo(currentTabNo);
                presetTabAdapter.updateData(tabList);
                onTabSelected(0);
            }
        } else {

            // A failed reply falls back to the no-preset layout, but rlShopCartInfoL keeps its
            // current visibility.
            pkvKeyboard.reset();
            cartAdapter3.setLayoutMode(0);

            llRightRoot.getLayoutParams().width = Math.round(getResources().getDimension(R.dimen.R516));

            llPreset.setVisibility(View.GONE);
            llShopCartInfoR.setVisibility(View.VISIBLE);
        }
    }
}
