/*
 * Runs the right-hand product panel of the main screen: first-level category tabs, optional
 * second-level tabs, an item grid, and search over a field taken from MainActivity. initData reads
 * the cached LoginBean, derives columnCount and pageSize, and loads tabs through the presenter.
 * Each tab, item and search response rendered here selects a tab and loads the next level in turn.
 * Grid taps, scans and EventBus messages end in submitOrder, and onInputConfirmed branches on the
 * response to refresh the cart, open screens, pay or warn. pendingOrder, weight and weightPending
 * carry one request through weight waits and retries.
 */
package com.garsavel.kpos.fragment;

import loader.ImageLoader;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import api.AppConfig;

import app.adapter.MainItemAdapter;
import app.adapter.MultiTouchListener;
import app.adapter.TabClassAdapter;
import app.adapter.TabsAdapter;
import app.ai.MainRightItemListener;
import app.ai.MainRightPageListener;
import app.ai.MainRightPageNumberListener;
import app.ai.MainRightPageSearchListener;
import app.ai.MainRightRowPageListener;
import app.ai.NonScrollGridLayoutManager;
import app.ai.OrderOperateTask;
import app.ai.callback.LearnCallback;
import app.base.BaseFragment;
import app.callback2.MainTabsCallback;
import app.callback2.MainTabsCallback2;
import app.callback2.MainTabsSubscriber;
import app.callback2.MainTabsRefreshCallback;
import app.callback2.QueryTabsItemCallback;
import app.compat.UiCallbackAdapter;
import app.compat.UiTaskRunnable;
import app.dialog2.WaitingDialog;
import app.kpos.view.OrderRestoreView;
import app.text.DialogCallback;
import app.typing.CommonUtils;
import app.ui.GridSpacingDecoration;
import app.ui.window.EventBusHelper;
import app.base.AppContextHolder;
import app.util.NumberUtils;
import app.log.layout.TextViewUtils;
import ai.recognition.AiRecognitionManager;
import auth.AuthorizePresenterView;
import auth.StrongNotifyHelper;

import cn.calmebex.yoyouicore.ui.view.dialog.ActionRunnable;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AuthConfigBean;
import com.garsavel.kpos.bean.CallRelationBean;
import com.garsavel.kpos.bean.CreditsExchangeBean;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OrderRestoreBean;
import com.garsavel.kpos.bean.PresetGoodItemBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqGiftCardBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ReqUpdateItemBean;
import com.garsavel.kpos.bean.RespAuthBean;
import com.garsavel.kpos.bean.RoundOffWeightBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.bean.ViewLocationBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.bean.WeightBean;
import com.garsavel.kpos.model.MainModel;
import com.garsavel.kpos.presenter.MainPresenter;
import com.garsavel.kpos.ui.AuthorizationActivity;
import com.garsavel.kpos.ui.ChildItemActivity;
import com.garsavel.kpos.ui.CommoditySearchActivity;
import com.garsavel.kpos.ui.InputGoodQtyActivity;
import com.garsavel.kpos.ui.ItemNoPriceActivity;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.ui.PackingBoxActivity;
import com.garsavel.kpos.ui.RoundOffWeightActivity;
import com.garsavel.kpos.ui.TakeoutOrderListActivity;
import com.garsavel.kpos.ui.VipSearchActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.InputPresenterHost;
import com.garsavel.kpos.utils.PayResultHandler;
import com.garsavel.kpos.utils.SoundPlayer;
import com.garsavel.kpos.view.CenterLinearLayoutManager;
import com.garsavel.kpos.view.ManualFixPicView;
import com.garsavel.kpos.view.PageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import callback.NotifyCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;
import auth.AuthorizeListener;

/**
 * Many helper objects are built with a reference to this fragment, such as TabItemListener,
 * MainRightListener, UiCallbackAdapter, OrderOperateTask and the page listeners. The static
 * helpers below also take it as a parameter, so the public fields and methods here are reachable
 * from outside the class.
 */
public class MainRightFragment extends BaseFragment<MainPresenter, MainModel> implements View.OnClickListener, OrderRestoreView, InputPresenterHost.InputResultCallback, DialogCallback {
    public static final int REPEAT_ADD_FLAG = 0;
    public MainActivity mainActivity;
    public ImageView searchClearIv;
    public PageView searchPageView;
    public EditText searchEdit;
    @BindView(R.id.resRoot)
    ManualFixPicView manualFixPicView;
    @BindView(R.id.searchErrTvDetail)
    TextView searchErrTvDetail;
    @BindView(R.id.resRoot2)
    LinearLayout mSearchErrLl;
    @BindView(R.id.tvSearchErr)
    TextView mSearchErrTv;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.mItemLayout)
    RelativeLayout mItemLayout;
    @BindView(R.id.rl_all_cls)
    RelativeLayout rlAllCls;
    @BindView(R.id.rl_all_cls_root)
    RelativeLayout rlAllClsRoot;
    @BindView(R.id.rl_second_all_cls)
    RelativeLayout rlSecondAllCls;
    @BindView(R.id.rl_second_all_cls_root)
    RelativeLayout rlSecondAllClsRoot;
    @BindView(R.id.iv_all_cls)
    ImageView ivAllCls;
    @BindView(R.id.iv_second_all_cls)
    ImageView ivSecondAllCls;
    @BindView(R.id.tv_all_cls)
    TextView tvAllCls;
    @BindView(R.id.tv_second_all_cls)
    TextView tvSecondAllCls;
    @BindView(R.id.mSearchIv)
    ImageView mSearchIv;
    @BindView(R.id.viewClsShadow)
    View viewClsShadow;
    @BindView(R.id.viewSecondClsShadow)
    View viewSecondClsShadow;
    @BindView(R.id.rv_cls)
    RecyclerView rvCls;
    @BindView(R.id.rv_second_cls)
    RecyclerView rvSecondCls;
    @BindView(R.id.rv_all_cls)
    RecyclerView rvAllCls;
    @BindView(R.id.rv_second_all_cls)
    RecyclerView rvSecondAllCls;
    @BindView(R.id.pvCls)
    PageView pvCls;
    @BindView(R.id.pvSecondCls)
    PageView pvSecondCls;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.llSecondCls)
    LinearLayout llSecondCls;
    @BindView(R.id.pvItem)
    PageView itemPageView;
    /**
     * Number of grid columns, parsed from label_column in initData, with "3" as the default. It
     * sets the item and category span counts, pageSize and the panel widths. The values 3, 5 and 7
     * pick different layouts further down.
     */
    public int columnCount = 3;
    /**
     * Created at the end of initView with this fragment as its callback; every order submission
     * here goes through it.
     */
    public InputPresenterHost orderHelper;
    public NonScrollGridLayoutManager itemLayoutManager;
    public MainItemAdapter itemAdapter;
    public Handler handler;
    public SearchTextWatcher searchTextWatcher;
    /**
     * Scale configuration, reloaded from the ACache key scale_info on each onResume. submitOrder
     * appends a weight only while this is non-null.
     */
    public CallRelationBean scaleInfo;
    //重量信息
    public WeightBean weight = new WeightBean();
    /**
     * Last request passed to submitOrder. The authorization-success callback and the weight_ok
     * handler both resubmit it, so it has to be set before either can fire.
     */
    public ReqOrderInputBean pendingOrder;
    /**
     * Set when the server asks to wait for a weight (assist 0.7) and cleared by the first stable
     * weight_ok message that follows.
     */
    public boolean weightPending;
    public TabClassAdapter clsAdapter;
    public TabClassAdapter secondClsAdapter;
    public TabsAdapter allClsAdapter;
    public TabsAdapter secondAllClsAdapter;
    public GridLayoutManager clsLayoutManager;
    public GridLayoutManager secondAllClsLayoutManager;
    /**
     * Tab numbers of the selected first- and second-level tabs. An empty string means none, and
     * both are passed as they are to loadItems.
     */
    public String selectedClsNo = "";
    public String selectedSecondClsNo = "";
    /**
     * Full first-level tab list (TabsInfoBean) from the last tab response. clsPageItems holds the
     * slice of it shown on the current page of the all-categories grid, and the second-level lists
     * mirror this pair.
     */
    public final ArrayList clsTabs = new ArrayList();
    public final ArrayList secondClsTabs = new ArrayList();
    public final ArrayList clsPageItems = new ArrayList();
    public final ArrayList secondClsPageItems = new ArrayList();
    /**
     * 1-based page of the all-categories grids, used by refreshClsPage and refreshSecondClsPage to
     * slice the tab lists. Each tab response sets it back to 1 before slicing.
     */
    public int clsCurrentPage;
    public int secondClsCurrentPage;
    /**
     * Item page and search-board page as last returned by the server in page and board_page.
     * onSearchSubmit pages search results with boardPage.
     */
    public int clsPage;
    public int boardPage;
    /**
     * Whether the first- and second-level all-tabs grids are open; they are changed only through
     * toggleAllCls and toggleSecondAllCls.
     */
    public boolean allClsVisible;
    public boolean secondAllClsVisible;
    public long lastReloadTime = 0L;
    /**
     * Parameters of the last search response, holding isWhole, way and the keyword. onSearchSubmit
     * reuses queryWay and queryType when it re-runs a search for another page.
     */
    public String queryType = "0";
    public String queryWay = "0";
    public String searchKeyword = "";
    public LoginBean loginBean;
    /**
     * Tabs per page in the all-tabs grids, computed as columnCount * 4 - 1. For example, 3 columns
     * give 11 and 5 columns give 19.
     */
    public int pageSize = 0;
    /**
     * Set by the preset_item message. onResume then reruns initData once and clears it.
     */
    public boolean pendingReload;
    /**
     * One-shot switch read by both tab responses: while true, a response calls switchClsMode;
     * while false, the response only resets it to true. selectClsTab, selectClsPosition and
     * refresh_preset_item clear it, so a tab response they cause leaves the current mode alone.
     */
    public boolean skipClsReload = true;
    /**
     * Item last tapped in the grid. refresh_preset_item updates it from cart data and then forgets
     * it.
     */
    public TabsItemBean currentItem;
    public WaitingDialog weightDialog;
    public ViewLocationBean viewLocation;
    /**
     * Runs the vip_consume authorization before a member code can open the member search.
     */
    public AuthorizePresenterView dialogManager;

    @Override
    public final void showOrderRestoreCredits(CreditsExchangeBean creditsExchangeBean) {
    }

    @Override
    public final void clearOrderRestore() {
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void onShowDialog() {
    }

    @Override
    public final void onDismissDialog() {
    }

    @Override
    public final void showOrderRestore(OrderRestoreBean orderRestoreBean) {
    }

    @Override
    public final void showOrderRestoreObject(Object object) {
    }

    /**
     * Selects a first-level tab by its absolute position after turning the activity's search focus
     * off; a position past the end does nothing. The page that holds the position is position /
     * pageSize + 1, so with pageSize 11, position 11 lands on page 2 and position 10 on page 1.
     * The grid is re-sliced only when that page differs from clsCurrentPage.
     */
    public static void selectClsPosition(MainRightFragment fragment, int position) {
        fragment.mainActivity.onSearchFocusChanged(false);
        fragment.skipClsReload = false;
        if (fragment.clsAdapter.getItemCount() > position) {
            int page = position / fragment.pageSize + 1;
            if (fragment.clsCurrentPage != page) {
                fragment.clsCurrentPage = page;
                fragment.pvCls.setCurrentPage(page);
                fragment.refreshClsPage();
            }
            fragment.selectClsTab(position);
        }
    }

    /**
     * Copies secondAllClsAdapter.selectedCount into the width of the second-level pager and
     * requests a new layout; syncClsWidth does the same for the first-level pager.
     */
    public static void syncSecondClsWidth(MainRightFragment fragment) {
        fragment.pvSecondCls.getLayoutParams().width = fragment.secondAllClsAdapter.selectedCount;
        fragment.pvSecondCls.requestLayout();
    }

    public static void syncClsWidth(MainRightFragment fragment) {
        fragment.pvCls.getLayoutParams().width = fragment.allClsAdapter.selectedCount;
        fragment.pvCls.requestLayout();
    }

    /**
     * Hands the measured height of the item area to the adapter, then sizes the item pager to the
     * adapter's itemWidth rounded to whole pixels. It needs a finished layout, which is why
     * showItemLayout posts it instead of calling it directly.
     */
    public static void updateItemHeight(MainRightFragment fragment) {
        fragment.itemAdapter.updateItemWidth(fragment.mItemLayout.getMeasuredHeight());
        fragment.itemPageView.getLayoutParams().height = Math.round(fragment.itemAdapter.itemWidth);
    }

    /**
     * Takes the search field, clear icon and search pager from the host, which is cast to
     * MainActivity. It then builds the four tab adapters and the item adapter with their layout
     * managers and spacing, and attaches the click, touch and page listeners. Finally it calls
     * initData, then creates orderHelper and the search handler.
     */
    @Override
    @SuppressLint("ResourceAsColor")
    public final void initView() {
        this.dialogManager = new AuthorizePresenterView(this.getContext());
        this.mainActivity = (MainActivity)this.getActivity();
        this.searchEdit = this.mainActivity.getPresetSearchField();
        this.searchClearIv = this.mainActivity.getPresetClearIcon();
        this.searchPageView = this.mainActivity.getPgPresetSearch();
        // Horizontal first-level strip in compact mode; the second-level strip below uses the same
        // adapter type with compact off.
        this.clsAdapter = new TabClassAdapter(this.rvCls, null);
        this.rvCls.setLayoutManager(new CenterLinearLayoutManager(this.getContext()));
        this.clsAdapter.compact = true;
        this.rvCls.setAdapter(this.clsAdapter);
        this.secondClsAdapter = new TabClassAdapter(this.rvSecondCls, null);
        this.rvSecondCls.setLayoutManager(new CenterLinearLayoutManager(this.getContext()));
        this.secondClsAdapter.compact = false;
        this.rvSecondCls.setAdapter(this.secondClsAdapter);
        this.allClsAdapter = new TabsAdapter(this.rvAllCls, null);
        // Both all-tabs grids start with the default columnCount, because initData runs later in
        // this method. The tab responses reset their span counts to the parsed value.
        this.clsLayoutManager = new GridLayoutManager(this.getContext(), this.columnCount);
        this.rvAllCls.setLayoutManager(this.clsLayoutManager);
        this.rvAllCls.addItemDecoration(new GridSpacingDecoration(Math.round(this.getResources().getDimension(R.dimen.R12))));
        this.allClsAdapter.large = true;
        this.rvAllCls.setAdapter(this.allClsAdapter);
        this.secondAllClsAdapter = new TabsAdapter(this.rvSecondAllCls, null);
        this.secondAllClsLayoutManager = new GridLayoutManager(this.getContext(), this.columnCount);
        this.rvSecondAllCls.setLayoutManager(this.secondAllClsLayoutManager);
        this.rvSecondAllCls.addItemDecoration(new GridSpacingDecoration(Math.round(this.getResources().getDimension(R.dimen.R12))));
        this.rvSecondAllCls.setAdapter(this.secondAllClsAdapter);
        this.itemAdapter = new MainItemAdapter(this.rvItem, null);
        this.itemAdapter.clickCallback = new TabItemListener(this);
        this.rvItem.setAdapter(this.itemAdapter);
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(Math.round(this.getResources().getDimension(R.dimen.R8)));
        this.rvItem.addItemDecoration(gridSpacingDecoration);
        // The item grid switches between columnCount spans and the smaller select-mode spans.
        // Paging goes through itemPageView and searchPageView rather than scrolling.
        this.itemLayoutManager = new NonScrollGridLayoutManager(this.getContext(), this.columnCount);
        this.rvItem.setLayoutManager(this.itemLayoutManager);
        this.rvItem.setAdapter(this.itemAdapter);
        this.itemAdapter.setOnRVItemClickListener(new MainRightItemListener(this, 0));
        this.clsAdapter.setOnRVItemClickListener(new UiCallbackAdapter(this, 11));
        this.secondClsAdapter.setOnRVItemClickListener(new MainRightListener(this));
        this.allClsAdapter.setOnRVItemClickListener(new TabItemListener(this));
        this.secondAllClsAdapter.setOnRVItemClickListener(new MainRightItemListener(this, 1));
        this.searchTextWatcher = new SearchTextWatcher(this);
        this.searchEdit.addTextChangedListener(this.searchTextWatcher);
        this.searchEdit.setOnTouchListener(new MultiTouchListener(this, 1));
        this.pvCls.setOperateListener(new MainRightPageListener(this));
        this.pvSecondCls.setOperateListener(new MainRightRowPageListener(this));
        this.itemPageView.setOperateListener(new MainRightPageNumberListener(this));
        this.searchPageView.setOperateListener(new MainRightPageSearchListener(this));
        // initData loads tabs through presenter.model, so the presenter and its model have to be
        // set before this point.
        this.initData();
        this.orderHelper = new InputPresenterHost(this.getActivity(), this, false);
        // Every message delivered here, whatever it contains, runs a search on the current field
        // text with isPay false.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public final void handleMessage(Message msg) {
                super.handleMessage(msg);
                MainRightFragment.this.searchFromInput(false);
            }
        };
    }

    /**
     * Connects the presenter to this view and to the model. loadTabs, loadItems and the search
     * methods all reach the model through presenter.model.
     */
    @Override
    public final void initData2() {
        MainPresenter presenter = this.presenter;
        MainModel model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * The search button closes both all-tabs grids and enters search mode. The first-level button
     * closes an open second-level grid before toggling its own, while the second-level button only
     * toggles itself.
     */
    @Override
    @OnClick({R.id.ll_search, R.id.rl_all_cls, R.id.rl_second_all_cls})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.ll_search:
                this.toggleAllCls(false);
                this.toggleSecondAllCls(false);
                this.switchClsMode(true);
                break;
            case R.id.rl_all_cls:
                if (this.secondAllClsVisible) {
                    this.toggleSecondAllCls(false);
                }

                this.toggleAllCls(!this.allClsVisible);
                break;
            case R.id.rl_second_all_cls:
                this.toggleSecondAllCls(!this.secondAllClsVisible);
                break;
            default:
                break;
        }
    }

    // Hides the manual fix picture panel and refreshes the item list
    public final void hideManualFixPic() {
        // Besides hiding the panel, this resets AppConfig.isDemoMode and calls
        // setKeyboardVisible(true) on the activity.
        AppConfig.isDemoMode = Boolean.FALSE;
        this.mainActivity.setKeyboardVisible(true);
        this.manualFixPicView.setVisibility(View.GONE);
        this.itemAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the search field without notifying searchTextWatcher: the watcher is removed around
     * setText and added back afterwards. Nothing happens when the field is already empty.
     */
    public final void clearSearchText() {
        if (!TextViewUtils.isEmpty(this.searchEdit)) {
            this.searchEdit.removeTextChangedListener(this.searchTextWatcher);
            this.searchEdit.setText("");
            this.searchEdit.addTextChangedListener(this.searchTextWatcher);
        }
    }

    /**
     * Requests the first-level tab list and keeps the subscription in presenter.subscriptions.
     * Clearing selectedSecondClsNo first keeps an old second-level number from being sent together
     * with the new tabs.
     */
    public final void loadTabs() {
        this.selectedSecondClsNo = "";
        MainPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getTabs()
                .subscribe(new MainTabsRefreshCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    /**
     * Requests one page of items for a first-level tab and an optional second-level tab, where an
     * empty string means none. The page is a 1-based number given as text. Does nothing when no
     * presenter is attached.
     */
    public final void loadItems(String tabNo, String secondTabNo, String page) {
        if (this.presenter != null) {
            MainPresenter presenter = this.presenter;
            Subscription subscription = presenter.model.getTabsItemResult(tabNo, secondTabNo, page)
                    .subscribe(new MainTabsCallback2(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }

    }

    /**
     * Stores the tab number, highlights it in the strip and the grid, and scrolls the strip to it.
     * With is_preset_item_secondary "1" it fetches that tab's second-level tabs; otherwise it
     * clears the second-level selection and loads item page 1 directly. An open all-categories
     * grid is closed afterwards.
     */
    public final void selectClsTab(int position) {
        this.skipClsReload = false;
        this.selectedClsNo = this.clsAdapter.getItem(position).tab_no;
        this.clsAdapter.setSelectedTabNo(this.selectedClsNo);
        this.allClsAdapter.setTabNo(this.selectedClsNo);
        this.rvCls.scrollToPosition(position);
        this.rvCls.smoothScrollToPosition(position);
        if (TextUtils.equals("1", this.loginBean.data.config.is_preset_item_secondary)) {
            String tabNo = this.selectedClsNo;
            if (this.presenter != null) {
                MainPresenter presenter = this.presenter;
                Subscription subscription = presenter.model.getTabsResult(tabNo)
                        .subscribe(new MainTabsCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
        } else {
            this.selectedSecondClsNo = "";
            this.loadItems(this.selectedClsNo, "", "1");
        }

        if (this.allClsVisible) {
            this.toggleAllCls(false);
        }

    }

    /**
     * Second-level counterpart of selectClsTab: stores and highlights the tab, scrolls to it,
     * loads item page 1 for the first- and second-level pair, and closes an open second-level
     * grid.
     */
    public final void selectSecondTab(int position) {
        this.selectedSecondClsNo = this.secondClsAdapter.getItem(position).tab_no;
        this.secondClsAdapter.setSelectedTabNo(this.selectedSecondClsNo);
        this.secondAllClsAdapter.setTabNo(this.selectedSecondClsNo);
        this.rvSecondCls.scrollToPosition(position);
        this.rvSecondCls.smoothScrollToPosition(position);
        this.loadItems(this.selectedClsNo, this.selectedSecondClsNo, "1");
        if (this.secondAllClsVisible) {
            this.toggleSecondAllCls(false);
        }

    }

    /**
     * Ignores positions past the end and taps made while the activity is not active. An item with
     * an empty key sends nothing. With is_grade_pop "1", its key opens ChildItemActivity;
     * otherwise ReqOrderInputBean(key, "1", "2") with buy_type "0" goes to submitOrder. Whenever
     * the guard passes, the search field gets focus with all its text selected.
     */
    public final void onItemClick(int position) {
        if (this.itemAdapter.getItemCount() > position && this.mainActivity.isActive) {
            TabsItemBean data = (TabsItemBean)this.itemAdapter.getItem(position);
            this.currentItem = data;
            if (!TextUtils.isEmpty(data.key)) {
                if (TextUtils.equals("1", data.is_grade_pop)) {
                    Context context = this.getContext();
                    Intent intent = new Intent(context, ChildItemActivity.class);
                    intent.putExtra("code", data.key);
                    context.startActivity(intent);
                } else {
                    ReqOrderInputBean reqOrderInputBean = new ReqOrderInputBean(data.key, "1", "2");
                    reqOrderInputBean.buy_type = "0";
                    this.submitOrder(reqOrderInputBean);
                }
            }

            this.searchEdit.requestFocus();
            this.searchEdit.setSelection(0, this.searchEdit.getText().toString().length());
        }

    }

    /**
     * Runs the code-based item query for the given page, sending isSearch "1" while in search
     * mode. searchFromInput falls back to it when the field is empty.
     */
    public final void searchItemCode(String page) {
        if (this.presenter != null) {
            MainPresenter presenter = this.presenter;
            String isSearch = this.isSearchMode() ? "1" : "0";
            Subscription subscription = presenter.model.queryTabsItemByKey(page, isSearch)
                    .subscribe(new MainTabsSubscriber(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }

    }

    /**
     * Runs a keyword search, sending isSearch "1" while in search mode. The keyword, way and
     * isWhole are also handed to QueryTabsItemCallback together with the request.
     */
    public final void searchItems(String keyword, String page, String way, String isWhole, String isSell) {
        if (this.presenter != null) {
            MainPresenter presenter = this.presenter;
            String isSearch = this.isSearchMode() ? "1" : "0";
            Subscription subscription = presenter.model.queryTabsItemResult(keyword, page, way, isWhole, isSearch, isSell)
                    .subscribe(new QueryTabsItemCallback(presenter, presenter.context, keyword, way, isWhole));
            presenter.subscriptions.add(subscription);
        }

    }

    /**
     * Re-runs the current search for page boardPage. In search mode, text of exactly one character
     * clears the grid and hides both pagers instead of searching. Longer text searches with the
     * stored queryWay and queryType, and an empty field runs the code query; tab highlights are
     * then cleared. Outside search mode, the field is emptied and unfocused and the error panel is
     * hidden.
     */
    public final void onSearchSubmit() {
        String keyword = this.searchEdit.getText().toString();
        if (this.isSearchMode()) {
            if (keyword.length() != 1) {
                if (!TextUtils.isEmpty(keyword)) {
                    this.searchItemsWith(keyword, this.boardPage + "", this.queryWay, this.queryType);
                } else {
                    this.searchItemCode("" + this.boardPage);
                }
            } else {
                this.itemAdapter.clear();
                this.itemPageView.setVisibility(View.GONE);
                this.searchPageView.setVisibility(View.GONE);
            }

            this.clsAdapter.setSelectedTabNo("");
            this.secondClsAdapter.setSelectedTabNo("");
        } else {
            this.searchEdit.setText("");
            this.searchEdit.clearFocus();
            this.mSearchErrLl.setVisibility(View.GONE);
        }

    }

    /**
     * Always searches from page 1. An empty field falls back to searchItemCode("1"). Otherwise way
     * is "0" and isWhole is "0" when isPay is true, else "1". With isPay the text is also
     * selected, so the next input overwrites it.
     */
    public final void searchFromInput(boolean isPay) {
        if (TextViewUtils.isEmpty(this.searchEdit)) {
            this.searchItemCode("1");
        } else {
            if (isPay) {
                this.searchEdit.requestFocus();
                this.searchEdit.setSelection(0, this.searchEdit.getText().toString().length());
            }

            this.searchItemsWith(this.searchEdit.getText().toString(), "1", "0", isPay ? "0" : "1");
        }

    }

    /**
     * true enters search mode with an empty field. false leaves search mode, re-highlights the
     * stored tabs (the second level only when secondary tabs are enabled), and reloads item page 1
     * for them.
     */
    public final void switchClsMode(boolean showSearchMode) {
        if (showSearchMode) {
            this.searchEdit.setText("");
            this.mainActivity.onSearchFocusChanged(true);
        } else {
            this.mainActivity.onSearchFocusChanged(false);
            this.clsAdapter.setSelectedTabNo(this.selectedClsNo);
            if (TextUtils.equals("1", this.loginBean.data.config.is_preset_item_secondary)) {
                this.secondClsAdapter.setSelectedTabNo(this.selectedSecondClsNo);
            }

            this.loadItems(this.selectedClsNo, this.selectedSecondClsNo, "1");
        }

    }

    /**
     * Opening hides the preset keyboard and re-highlights the stored tabs, which search mode may
     * have cleared. Visibility uses the raw values 0 (VISIBLE) and 8 (GONE), and the icon and skin
     * colour follow allClsVisible. An ActionRunnable with argument 8 is posted to the grid 100 ms
     * later.
     */
    public final void toggleAllCls(boolean isShow) {
        if (isShow) {
            this.mainActivity.hidePresetKeyboard();
            this.clsAdapter.setSelectedTabNo(this.selectedClsNo);
            this.secondClsAdapter.setSelectedTabNo(this.selectedSecondClsNo);
        }

        this.allClsVisible = isShow;
        this.rlAllClsRoot.setVisibility(isShow ? 0 : 8);
        this.ivAllCls.setImageResource(this.allClsVisible ? R.mipmap.ic_all_cls_select : R.mipmap.ic_all_cls);
        this.tvAllCls.setTextColor(SkinCompatResources.getColor(this.getContext(), this.allClsVisible ? R.color.v2_theme_1c87ff : R.color.v2_text_80ffffff));
        this.rvAllCls.postDelayed(new ActionRunnable(this, 8), 100L);
    }

    /**
     * Works like toggleAllCls for the second-level grid, posting a UiTaskRunnable with argument 10
     * after 100 ms.
     */
    public final void toggleSecondAllCls(boolean isShow) {
        if (isShow) {
            this.mainActivity.hidePresetKeyboard();
            this.clsAdapter.setSelectedTabNo(this.selectedClsNo);
            this.secondClsAdapter.setSelectedTabNo(this.selectedSecondClsNo);
        }

        this.secondAllClsVisible = isShow;
        this.rlSecondAllClsRoot.setVisibility(isShow ? 0 : 8);
        this.ivSecondAllCls.setImageResource(this.secondAllClsVisible ? R.mipmap.ic_all_cls_select : R.mipmap.ic_all_cls);
        this.tvSecondAllCls.setTextColor(SkinCompatResources.getColor(this.getContext(), this.secondAllClsVisible ? R.color.v2_theme_1c87ff : R.color.v2_text_80ffffff));
        this.rvSecondAllCls.postDelayed(new UiTaskRunnable(this, 10), 100L);
    }

    /**
     * Copies page clsCurrentPage of clsTabs into clsPageItems and hands that list to the grid.
     * With 25 tabs and pageSize 11, page 3 starts at (3 - 1) * 11 = 22 and ends at min(25, 33) =
     * 25, so it covers indices 22 to 24.
     */
    public final void refreshClsPage() {
        int start = (this.clsCurrentPage - 1) * this.pageSize;
        int end = Math.min(this.clsTabs.size(), this.clsCurrentPage * this.pageSize);
        this.clsPageItems.clear();
        this.clsPageItems.addAll(this.clsTabs.subList(start, end));
        this.allClsAdapter.setData(this.clsPageItems);
    }

    /**
     * Same slicing as refreshClsPage, applied to secondClsTabs with the same pageSize.
     */
    public final void refreshSecondClsPage() {
        int start = (this.secondClsCurrentPage - 1) * this.pageSize;
        int end = Math.min(this.secondClsTabs.size(), this.secondClsCurrentPage * this.pageSize);
        this.secondClsPageItems.clear();
        this.secondClsPageItems.addAll(this.secondClsTabs.subList(start, end));
        this.secondAllClsAdapter.setData(this.secondClsPageItems);
    }

    /**
     * Forwards the arguments by position to searchItems as keyword, page, way and isWhole, with
     * isSell always empty; callers pass the search text first.
     */
    public final void searchItemsWith(String Page, String way, String isWhole, String isSell) {
        this.searchItems(Page, way, isWhole, isSell, "");
    }

    /**
     * Sends an order-input request and remembers it in pendingOrder for later retries. Afterwards
     * the whole field text is selected, and for way "1" the field is emptied.
     */
    public final void submitOrder(ReqOrderInputBean orderInputBean) {
        // A connected scale appends the current weight to the code
        if (!TextUtils.isEmpty(this.weight.weight) && this.scaleInfo != null && !orderInputBean.code.contains("{#}")) {
            // This runs only when the scale has a reading, scaleInfo is set, and the code has no
            // {#} yet. For example, code "6901" with weight "0.350" becomes "6901{#}0.350", while
            // a code that already holds {#} is sent unchanged.
            orderInputBean.code = orderInputBean.code + "{#}" + this.weight.weight;
        }

        this.pendingOrder = orderInputBean;
        this.orderHelper.submitOrder(orderInputBean);
        this.searchEdit.selectAll();
        if (TextUtils.equals("1", orderInputBean.way)) {
            this.searchEdit.setText("");
        }

    }

    /**
     * Search mode is determined solely by whether MainActivity reports its keyboard as visible.
     */
    public final boolean isSearchMode() {
        return this.mainActivity.isKeyboardVisible();
    }

    /**
     * Resets to the first first-level tab in select mode with fewer item columns: 5 columns give
     * span 3, 7 give span 4, and any other count gives span 2. With secondary tabs enabled, the
     * second level is replaced by the local recommendation tab. clsTabs must not be empty.
     */
    public final void selectFirstTab() {
        this.selectedClsNo = ((TabsInfoBean)this.clsTabs.get(0)).tab_no;
        int spanCount = this.columnCount == 5 ? 3 : (this.columnCount == 7 ? 4 : 2);
        this.itemLayoutManager.setSpanCount(spanCount);
        this.itemAdapter.setSelectMode(true);
        this.rvCls.scrollToPosition(0);
        this.rvCls.smoothScrollToPosition(0);
        this.clsAdapter.setSelectedTabNo(this.selectedClsNo);
        if (TextUtils.equals("1", this.loginBean.data.config.is_preset_item_secondary)) {
            this.showAiTab();
        }

    }

    /**
     * Replaces the second-level tabs with one local tab numbered pos_ai, labelled from a string
     * resource, and selects it. In search mode neither the strip nor the grid highlights it.
     */
    public final void showAiTab() {
        this.secondClsTabs.clear();
        TabsInfoBean aiTab = new TabsInfoBean();
        aiTab.tab_no = "pos_ai";
        aiTab.tab_name = AppUtils.getStringRes(R.string.bt_discerning_recommendation);
        this.secondClsTabs.add(aiTab);
        this.selectedSecondClsNo = ((TabsInfoBean)this.secondClsTabs.get(0)).tab_no;
        this.secondClsAdapter.setSelectedTabNo(this.isSearchMode() ? "" : this.selectedSecondClsNo);
        this.secondAllClsAdapter.setTabNo(!this.isSearchMode() ? this.selectedSecondClsNo : "");
    }

    /**
     * Stores the search parameters for later paging, then shows either the page or the error
     * message. When is_fresh_cart is "1", the first result is tapped automatically through
     * onItemClick(0), which sends it to the cart if it has a key.
     */
    @Override
    public final void showQueryTabsItemWithKeys(QueryTabsItemResultBean queryTabsItemResultBean, String Page, String way, String isWhole) {
        this.queryType = isWhole;
        this.queryWay = way;
        this.searchKeyword = Page;
        if ("0".equals(queryTabsItemResultBean.code)) {
            this.showItemPage(queryTabsItemResultBean.data, way);
            if (TextUtils.equals("1", queryTabsItemResultBean.data.is_fresh_cart)) {
                this.onItemClick(0);
            }
        } else {
            this.showSearchError(queryTabsItemResultBean.message, way);
        }

    }

    /**
     * In self-service with way "1", it switches to select mode through selectFirstTab; otherwise
     * the normal grid comes back. The item pager is always hidden here. The search pager appears
     * only in search mode with more than one page, set to boardPage. Selection marks are then
     * restored and the item area is shown.
     */
    public final void showItemPage(PresetGoodItemBean pageBean, String way) {
        this.clsPage = NumberUtils.toInt(pageBean.page);
        this.boardPage = NumberUtils.toInt(pageBean.board_page);
        if (AppConfig.isSelfService && TextUtils.equals("1", way)) {
            this.selectFirstTab();
        } else {
            this.itemAdapter.setSelectMode(false);
            this.itemLayoutManager.setSpanCount(this.columnCount);
        }

        this.allClsAdapter.setTabNo(this.selectedClsNo);
        // A null list is replaced by an empty one, so the adapter always receives a list.
        this.itemAdapter.updateData(pageBean.list == null ? new ArrayList() : pageBean.list);
        this.itemPageView.setVisibility(View.GONE);
        if (NumberUtils.toInt(pageBean.page_total) > 1 && this.isSearchMode()) {
            this.searchPageView.setTotalPage(NumberUtils.toInt(pageBean.page_total));
            this.searchPageView.setCurrentPage(this.isSearchMode() ? this.boardPage : this.clsPage);
            this.searchPageView.setVisibility(View.VISIBLE);
        } else {
            this.searchPageView.setVisibility(View.GONE);
        }

        if (this.isSearchMode()) {
            this.clsAdapter.setSelectedTabNo("");
            this.secondClsAdapter.setSelectedTabNo("");
        }

        this.restoreSelectedItems();
        this.showItemLayout(true);
        if (AppConfig.isSelfService && TextUtils.equals("1", "0") && this.clsAdapter.getItemCount() > 0 && TextUtils.equals(this.selectedClsNo, this.clsAdapter.getItem(0).tab_no) && this.itemAdapter.getData().size() == 1) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - this.lastReloadTime > 500L) {
                this.rvItem.post(new ScrollToFirstRunnable(this, currentTime));
            }
        }

    }

    /**
     * Rebuilds the select flags from the semicolon-separated keys cached under select_list_code.
     * Every item is first reset to "0", then each cached key marks the first item with that key as
     * "1". With the cache "A;B" and items keyed A, C and B, items A and B end up selected; an
     * empty or missing cache leaves all of them unselected. The adapter is refreshed only outside
     * select mode.
     */
    public final void restoreSelectedItems() {
        String codes = ACache.get(AppContextHolder.context).getAsString("select_list_code");
        List tabsItemList = this.itemAdapter.getData();
        Iterator iterator = tabsItemList.iterator();

        while(iterator.hasNext()) {
            TabsItemBean bean = (TabsItemBean)iterator.next();
            bean.select = "0";
        }

        if (!TextUtils.isEmpty(codes)) {
            for (String code : codes.split(";")) {
                for (Object item : tabsItemList) {
                    TabsItemBean bean = (TabsItemBean)item;
                    if (code.equals(bean.key)) {
                        bean.select = "1";
                        break;
                    }
                }
            }
        }

        if (!this.itemAdapter.selectMode) {
            this.itemAdapter.notifyDataSetChanged();
        }

    }

    /**
     * true hides the error panel, shows the item area, and posts updateItemHeight to run after the
     * view has been laid out. false shows the error panel and hides both the item area and the
     * all-categories grid.
     */
    public final void showItemLayout(boolean isShow) {
        if (isShow) {
            this.mSearchErrLl.setVisibility(View.GONE);
            this.mItemLayout.setVisibility(View.VISIBLE);
            this.mItemLayout.post(() -> updateItemHeight(this));
        } else {
            this.mSearchErrLl.setVisibility(View.VISIBLE);
            this.rlAllClsRoot.setVisibility(View.GONE);
            this.mItemLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a search failure message. When isFirstInput is "1", it first resets to the first tab:
     * in self-service that means select mode with span 2 for 3 columns or span 3 otherwise, and
     * elsewhere the normal grid. In search mode the tab highlight is left empty. That reset needs
     * at least one tab in clsAdapter.
     */
    public final void showSearchError(String msg, String isFirstInput) {
        if (TextUtils.equals("1", isFirstInput)) {
            this.selectedClsNo = this.clsAdapter.getItem(0).tab_no;
            if (AppConfig.isSelfService) {
                this.itemLayoutManager.setSpanCount(this.columnCount == 3 ? 2 : 3);
                this.itemAdapter.setSelectMode(true);
            } else {
                this.itemLayoutManager.setSpanCount(this.columnCount);
                this.itemAdapter.setSelectMode(false);
            }

            this.rvCls.scrollToPosition(0);
            this.rvCls.smoothScrollToPosition(0);
            this.clsAdapter.setSelectedTabNo(this.isSearchMode() ? "" : this.selectedClsNo);
            this.allClsAdapter.setTabNo(!this.isSearchMode() ? this.selectedClsNo : "");
            if (TextUtils.equals("1", this.loginBean.data.config.is_preset_item_secondary)) {
                this.showAiTab();
            }
        }

        this.searchPageView.setVisibility(View.GONE);
        this.mSearchErrLl.setVisibility(View.VISIBLE);
        this.mSearchErrTv.setText(msg);
        this.showItemLayout(false);
    }

    /**
     * Sets only the detail text, unless isFirstInput is true; then it also selects the first tab
     * and replaces the item area with the error panel.
     */
    public final void showSearchErr(String msg, boolean isFirstInput) {
        this.searchErrTvDetail.setText(msg);
        if (isFirstInput) {
            this.selectFirstTab();
            this.mItemLayout.setVisibility(View.GONE);
            this.mSearchErrLl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main_right;
    }

    /**
     * Needs a LoginBean cached in ACache. label_column "5" gives columnCount 5 and pageSize 19,
     * and an empty value falls back to 3 and 11. The second-level row shows only when
     * is_preset_item_secondary is "1". The preset keyboard is then shown for that column count and
     * the tabs are loaded.
     */
    public final void initData() {
        LoginBean loginBean = (LoginBean) ACache.get(this.getActivity()).getAsObject("LoginBean", LoginBean.class);
        String column = TextUtils.isEmpty(loginBean.data.config.label_column) ? "3" : loginBean.data.config.label_column;
        this.loginBean = loginBean;
        this.columnCount = NumberUtils.toInt(column);
        this.llSecondCls.setVisibility(TextUtils.equals("1", this.loginBean.data.config.is_preset_item_secondary) ? 0 : 8);
        this.pageSize = this.columnCount * 4 - 1;
        this.mainActivity.showPresetKeyboard(this.columnCount);
        this.loadTabs();
    }

    /**
     * Renders a category item page; any code other than "0" changes nothing. It always uses the
     * normal grid with columnCount spans. The item pager shows only outside search mode when
     * page_total exceeds 1, and the search pager is hidden.
     */
    @Override
    public final void showOrderRestoreTabsItem(TabsItemResultBean tabsItemResultBean) {
        if ("0".equals(tabsItemResultBean.code)) {
            PresetGoodItemBean data = tabsItemResultBean.data;
            this.clsPage = NumberUtils.toInt(data.page);
            this.itemLayoutManager.setSpanCount(this.columnCount);
            this.itemAdapter.setSelectMode(false);
            this.itemAdapter.updateData(data.list == null ? new ArrayList() : data.list);
            if (NumberUtils.toInt(data.page_total) > 1 && !this.isSearchMode()) {
                this.itemPageView.setTotalPage(NumberUtils.toInt(data.page_total));
                this.itemPageView.setCurrentPage(this.clsPage);
                this.itemPageView.setVisibility(View.VISIBLE);
            } else {
                this.itemPageView.setVisibility(View.GONE);
            }

            this.searchPageView.setVisibility(View.GONE);
            this.restoreSelectedItems();
            this.showItemLayout(true);
        }

    }

    /**
     * Result of the code query: clears the stored keyword and renders the page as a search with
     * way "0", so the self-service select mode is never entered from here.
     */
    @Override
    public final void showOrderRestoreTabs(QueryTabsItemResultBean queryTabsItemResultBean) {
        this.searchKeyword = "";
        if ("0".equals(queryTabsItemResultBean.code)) {
            this.showItemPage(queryTabsItemResultBean.data, "0");
        } else {
            this.showSearchError(queryTabsItemResultBean.message, "0");
        }

    }

    /**
     * With tabs, it marks MainActivity as having content, refreshes the left fragment's cart
     * columns, stores and sizes the tabs, may switch mode, sets up paging and selects tab 0. With
     * no tabs, it hides the panel, clears the content flag, hides the keyboard and returns. A
     * failed code only hides the pager. In the other two cases, a global layout listener is then
     * added to rlRoot.
     */
    @Override
    public final void showOrderRestoreTabsPage(TabsResultBean tabsResultBean) {
        if ("0".equals(tabsResultBean.getCode())) {
            TabsResultBean.DataDTO data = tabsResultBean.data;
            if (data.tabs != null && data.tabs.size() != 0) {
                this.rlRoot.setVisibility(View.VISIBLE);
                MainActivity activity = this.mainActivity;
                // haveContent is copied into the cart adapter's checkoutFlag, so the left panel's
                // columns follow whether this panel has tabs.
                activity.haveContent = "1";
                MainLeftFragment leftFragment = activity.leftFragment;
                leftFragment.shopCartAdapter.checkoutFlag = ((MainActivity) leftFragment.getActivity()).haveContent;
                leftFragment.shopCartAdapter.refreshColumns();
                ArrayList tabList = this.clsTabs;
                tabList.clear();
                tabList.addAll(data.tabs);
                this.selectedClsNo = data.tabs.get(0).tab_no;
                float mRoot1 = this.getResources().getDimension(R.dimen.R64);
                float mRoot2 = this.getResources().getDimension(R.dimen.R160);
                // Panel width depends on the column count: R586 for 3 columns, R982 for 5, and
                // R1378 for any other value.
                float mRoot3 = columnCount == 3 ? this.getResources().getDimension(R.dimen.R586) : columnCount == 5 ? this.getResources().getDimension(R.dimen.R982) : this.getResources().getDimension(R.dimen.R1378);
                this.rlRoot.getLayoutParams().width = (int) mRoot3;
                float tabsWidth;
                int tabSlots;
                // With exactly columnCount + 1 tabs, all of them share the width minus R64. With
                // fewer, the width minus R64 is split into columnCount slots. With more, R160 is
                // also reserved for the all-categories button and shadow, still with columnCount
                // slots. For 3 columns and 4 tabs, each tab gets (R586 - R64) / 4.
                if (tabList.size() == columnCount + 1) {
                    this.viewClsShadow.setVisibility(View.GONE);
                    this.rlAllCls.setVisibility(View.GONE);
                    tabsWidth = mRoot3 - mRoot1;
                    tabSlots = columnCount + 1;
                } else if (tabList.size() < columnCount + 1) {
                    this.viewClsShadow.setVisibility(View.GONE);
                    this.rlAllCls.setVisibility(View.GONE);
                    tabsWidth = mRoot3 - mRoot1;
                    tabSlots = columnCount;
                } else {
                    this.viewClsShadow.setVisibility(View.VISIBLE);
                    this.rlAllCls.setVisibility(View.VISIBLE);
                    tabsWidth = mRoot3 - mRoot1 - mRoot2;
                    tabSlots = columnCount;
                }
                float tabWidth = tabsWidth/(float)tabSlots;

                this.clsAdapter.fixedWidth = tabWidth;
                this.itemLayoutManager.setSpanCount(this.columnCount);
                this.clsLayoutManager.setSpanCount(this.columnCount);

                // Without secondary tabs, the mode switch happens here, entering search mode for
                // more than 3 columns. With secondary tabs, the switch is left to the second-level
                // response.
                if (!TextUtils.equals("1", this.loginBean.data.config.is_preset_item_secondary)) {
                    if (this.skipClsReload) {
                        this.switchClsMode(columnCount > 3);
                    } else {
                        this.skipClsReload = true;
                    }
                }


                this.clsAdapter.setSelectedTabNo(this.selectedClsNo);
                this.clsAdapter.updateData(tabList);
                // The page count rounds up: 25 tabs with pageSize 11 give 25 / 11 + 1 = 3 pages,
                // while 22 tabs give exactly 2.
                this.pvCls.setTotalPage(tabList.size() % this.pageSize == 0 ? tabList.size() / this.pageSize : tabList.size() / this.pageSize + 1);
                this.clsCurrentPage = 1;
                this.pvCls.setCurrentPage(1);
                this.allClsAdapter.setTabNo(this.selectedClsNo);
                this.refreshClsPage();
                // selectClsTab clears skipClsReload and then loads either the second-level tabs or
                // item page 1 for tab 0.
                this.selectClsTab(0);
            } else {
                this.rlRoot.setVisibility(View.GONE);
                MainActivity activity = this.mainActivity;
                activity.haveContent = "0";
                MainLeftFragment leftFragment = activity.leftFragment;
                leftFragment.shopCartAdapter.checkoutFlag = ((MainActivity) leftFragment.getActivity()).haveContent;
                leftFragment.shopCartAdapter.refreshColumns();
                this.mainActivity.hidePresetKeyboard();
                return;
            }
        } else {
            this.pvCls.setVisibility(View.GONE);
        }

        this.rlRoot
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new LayoutBoundsListener(this));
    }

    /**
     * With tabs, it stores them, selects the first one, sizes the strip when secondary tabs are
     * enabled, sets up paging, and calls selectSecondTab(0), which loads the items. No tabs hides
     * the row, and a failed code hides only its pager.
     */
    @Override
    public final void showOrderRestoreTabsResult(TabsResultBean tabsResultBean) {
        if ("0".equals(tabsResultBean.getCode())) {
            TabsResultBean.DataDTO data = tabsResultBean.data;
            if (data.tabs != null && data.tabs.size() != 0) {
                this.llSecondCls.setVisibility(View.VISIBLE);
                ArrayList tabList = this.secondClsTabs;
                tabList.clear();
                tabList.addAll(data.tabs);
                this.selectedSecondClsNo = data.tabs.get(0).tab_no;
                this.secondClsAdapter.setSelectedTabNo(this.selectedSecondClsNo);
                this.secondClsAdapter.updateData(tabList);
                this.llSecondCls.setVisibility(TextUtils.equals("1", this.loginBean.data.config.is_preset_item_secondary) ? 0 : 8);
                if (TextUtils.equals("1", this.loginBean.data.config.is_preset_item_secondary)) {
                    float mRoot1 = this.getResources().getDimension(R.dimen.R10);
                    float mRoot2 = this.getResources().getDimension(R.dimen.R100);
                    float mRoot3 = columnCount == 3 ? this.getResources().getDimension(R.dimen.R586) : columnCount == 5 ? this.getResources().getDimension(R.dimen.R982) : this.getResources().getDimension(R.dimen.R1378);
                    float tabsWidth;
                    int tabSlots;
                    // Uses the first-level sizing with two extra slots. Exactly columnCount + 3
                    // tabs share the width minus R10. Fewer or more tabs use columnCount + 2
                    // slots, with R100 also reserved when there are more. For 3 columns and 6
                    // tabs, each tab gets (R586 - R10) / 6.
                    if (tabList.size() == columnCount + 3) {
                        this.viewSecondClsShadow.setVisibility(View.GONE);
                        this.rlSecondAllCls.setVisibility(View.GONE);
                        tabsWidth = mRoot3 - mRoot1;
                        tabSlots = columnCount + 3;
                    } else if (tabList.size() < columnCount + 3) {
                        this.viewSecondClsShadow.setVisibility(View.GONE);
                        this.rlSecondAllCls.setVisibility(View.GONE);
                        tabsWidth = mRoot3 - mRoot1;
                        tabSlots = columnCount + 2;
                    } else {
                        this.viewSecondClsShadow.setVisibility(View.VISIBLE);
                        this.rlSecondAllCls.setVisibility(View.VISIBLE);
                        tabsWidth = mRoot3 - mRoot1 - mRoot2;
                        tabSlots = columnCount + 2;
                    }
                    float tabWidth = tabsWidth/(float)tabSlots;

                    this.secondClsAdapter.fixedWidth = tabWidth;
                    this.secondAllClsLayoutManager.setSpanCount(this.columnCount);

                    // selectClsTab clears skipClsReload before requesting these tabs, so a
                    // response it caused only re-arms the flag and keeps the current mode.
                    if (this.skipClsReload) {
                        this.switchClsMode(this.columnCount > 3);
                    } else {
                        this.skipClsReload = true;
                    }
                }

                this.pvSecondCls.setTotalPage(tabList.size() % this.pageSize == 0 ? tabList.size() / this.pageSize : tabList.size() / this.pageSize + 1);
                this.secondClsCurrentPage = 1;
                this.pvSecondCls.setCurrentPage(1);
                this.secondAllClsAdapter.setTabNo(this.selectedSecondClsNo);
                this.refreshSecondClsPage();
                this.selectSecondTab(0);
            } else {
                this.llSecondCls.setVisibility(View.GONE);
            }
        } else {
            this.pvSecondCls.setVisibility(View.GONE);
        }

    }

    @Override
    public final void showUpdateItemRequest(UpdateItemBean updateItemBean, ReqUpdateItemBean reqUpdateItemBean) {
    }

    /**
     * Calls PayResultHandler.startPayWithCode with "2" and the request code after
     * ImageLoader.trimCode.
     */
    @Override
    public final void showOrderRestoreInput(InputBean response, ReqOrderInputBean orderInputBean) {
        PayResultHandler mResultHandler = PayResultHandler.getInstance(this.getContext());
        String code = ImageLoader.trimCode(orderInputBean.code);
        this.mainActivity.shopCartData.getTotal_amount();
        response.getData().getAssist();
        mResultHandler.startPayWithCode("2", code);
    }

    /**
     * Code "0" branches on data.operate: "0" handles the item by its assist value, "1" refreshes
     * the cart with a sound, "2" pays or asks about a gift card, "3" handles a member code, "8"
     * opens takeout orders, and "50.2" pays with that operate. Any other operate does nothing.
     * Other response codes show a notice, ask for authorization or confirmation, or post a
     * message, and codes not listed are ignored.
     */
    @Override
    public final void onInputConfirmed(InputBean response, ReqOrderInputBean orderInputBean) {
        EventBusMessageBean messageBean;
        if (TextUtils.equals("0", response.getCode())) {
            String operate = response.getData().getOperate();
            byte operateType = -1;
            // Maps operate to case numbers 0 to 5. Each hash case also checks equals, so only an
            // exact match is chosen; anything else stays -1 and falls to default.
            switch(operate.hashCode()) {
                case 48:
                    if (operate.equals("0")) {
                        operateType = 0;
                    }
                    break;
                case 49:
                    if (operate.equals("1")) {
                        operateType = 1;
                    }
                    break;
                case 50:
                    if (operate.equals("2")) {
                        operateType = 2;
                    }
                    break;
                case 51:
                    if (operate.equals("3")) {
                        operateType = 3;
                    }
                    break;
                case 56:
                    if (operate.equals("8")) {
                        operateType = 4;
                    }
                    break;
                case 1626527:
                    if (operate.equals("50.2")) {
                        operateType = 5;
                    }
                    break;
                default:
                    break;
            }

            switch(operateType) {
                case 0: {
                    // Only requests with buy_type "0", such as grid taps and child items, are kept
                    // in AppConfig.lastInput.
                    if (TextUtils.equals("0", orderInputBean.buy_type)) {
                        AppConfig.lastInput = response;
                    }

                    // Assist 0.9: outside search mode, the trimmed code opens the commodity search
                    // with the sale way and the weight. In search mode, the code is written into
                    // the field and searched with isPay true, and the cart is refreshed.
                    if (CommonUtils.matchesAssist(response, "0.9")) {
                        String code = ImageLoader.trimCode(orderInputBean.code);
                        if (!this.isSearchMode()) {
                            Intent intent = new Intent(this.getActivity(), CommoditySearchActivity.class);
                            intent.putExtra("goods_type", this.mainActivity.shopCartData.getSale_way());
                            intent.putExtra("weight", weight);
                            intent.putExtra("code", code);
                            this.startActivity(intent);
                        } else {
                            // The watcher is removed and messages queued on handler are dropped,
                            // so neither reacts to this text change; the explicit
                            // searchFromInput(true) below performs the search.
                            this.searchEdit.removeTextChangedListener(this.searchTextWatcher);
                            this.handler.removeCallbacksAndMessages(null);
                            this.searchEdit.setText(code);
                            this.searchEdit.addTextChangedListener(this.searchTextWatcher);
                            this.searchFromInput(true);
                            EventBusHelper.post(new EventBusMessageBean("main_shop_cart"));
                        }
                    } else if (CommonUtils.matchesAssist(response, "0.8")) {
                        // Assist 0.8 opens the no-price item screen with the response key and the
                        // current weight. Assists 0.6, 0.51, 0.5 and 0.10 below likewise open the
                        // round-off weight screen, the quantity screen (mode 1 or 0) and the
                        // packing box screen.
                        Intent intent = new Intent(this.getActivity(), ItemNoPriceActivity.class);
                        intent.putExtra("weight", weight);
                        intent.putExtra("code", response.getData().getKey());
                        this.startActivity(intent);
                    } else if (CommonUtils.matchesAssist(response, "0.7")) {
                        // Assist 0.7 waits for a weight. A stable reading of 0 or less shows the
                        // anomaly notice. Otherwise weightPending is set and a countdown dialog
                        // opens, until a stable weight_ok message resubmits pendingOrder.
                        if (weight.isStable && NumberUtils.toDouble(weight.weight) <= 0.0D) {
                            this.showWeighingAnomaly();
                        } else {
                            this.weightPending = true;
                            weightDialog = new WaitingDialog(this.getContext());
                            weightDialog.startCountdown();
                            weightDialog.errorListener = new MainRightListener(this);
                        }
                    } else if (CommonUtils.matchesAssist(response, "0.6")) {
                        RoundOffWeightActivity.start(this.getActivity(), response.getData().getKey(), weight, "", "");
                    } else if (CommonUtils.matchesAssist(response, "0.51")) {
                        InputGoodQtyActivity.start(this.getContext(), response.getData().item, weight, 1);
                    } else if (CommonUtils.matchesAssist(response, "0.5")) {
                        InputGoodQtyActivity.start(this.getContext(), response.getData().item, weight, 0);
                    } else if (CommonUtils.matchesAssist(response, "0.4")) {
                        // Assist 0.4 shows the response message as a tip and refreshes the cart.
                        this.showTipPopup(1, response.getData().message);
                        messageBean = new EventBusMessageBean("main_shop_cart");
                        EventBusHelper.post(messageBean);
                    } else if (CommonUtils.matchesAssist(response, "0.10")) {
                        Context context = this.getContext();
                        Intent intent = new Intent(context, PackingBoxActivity.class);
                        intent.putExtra("code", response.getData().getKey());
                        intent.putExtra("weight", weight);
                        context.startActivity(intent);
                    } else {
                        // Default case: the cart is refreshed with a Boolean that tells whether
                        // way was "1". The code without its {#} weight part then marks the first
                        // grid item whose key or code matches as selected; for "6901{#}0.350" the
                        // match is made on "6901".
                        Object data = TextUtils.equals("1", orderInputBean.way);
                        EventBusHelper.post(new EventBusMessageBean("main_shop_cart", data));
                        String code = orderInputBean.code;
                        if (!TextUtils.isEmpty(code) && code.contains("{#}")) {
                            code = code.substring(0, code.indexOf("{#}"));
                        }

                        this.clearSearchText();
                        List tabsItemList = this.itemAdapter.getData();
                        Iterator iterator = tabsItemList.iterator();

                        while(iterator.hasNext()) {
                            TabsItemBean bean = (TabsItemBean)iterator.next();
                            if (code.equals(bean.key) || code.equals(bean.code)) {
                                bean.select = "1";
                                break;
                            }
                        }

                        if (!this.itemAdapter.selectMode) {
                            this.itemAdapter.notifyDataSetChanged();
                        }
                    }

                    // In self-service, a response that carries an ai_code is also passed to the
                    // recognition manager.
                    if (AppConfig.isSelfService && !TextUtils.isEmpty(response.getData().ai_code)) {
                        AiRecognitionManager.getInstance().handleInput(response.getData(), new LearnCallback() {
                        });
                    }
                    break;
                }
                case 1:
                    // Operate 1 plays the feedback sound with true, then refreshes the cart.
                    SoundPlayer.playFeedback(true);
                    messageBean = new EventBusMessageBean("main_shop_cart");
                    EventBusHelper.post(messageBean);
                    break;
                case 2:
                    // Assist 2.21 asks how to pay with a complimentary card. The first button
                    // (Esc) loads gift-card info with operate "1" and the second (F1) with "2",
                    // both passing the original response and request. Any other assist starts a
                    // payment with "2" and the trimmed code.
                    if (TextUtils.equals("2.21", response.getData().getAssist())) {
                        NotifyConfigBean bean = new NotifyConfigBean();
                        bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                        bean.iconResId = R.drawable.v2_ic_notify_warn;
                        bean.title = AppUtils.getStringRes(R.string.label_complimentary_card_payment);
                        bean.content = response.getMessage();
                        bean.btCount = 2;
                        bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                        bean.bt1KeyStr = "Esc";
                        bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                        bean.bt2KeyStr = "F1";
                        bean.clickNeedShowLoading = true;
                        bean.commonStrongCallBack = new NotifyCallback(9) {
                            @Override
                            public final void onSecondButtonClick() {
                                ReqGiftCardBean giftCardBean = new ReqGiftCardBean();
                                giftCardBean.gift_card_pay_operate = "2";
                                MainRightFragment.this.presenter.loadGiftCardInfo(giftCardBean, response, orderInputBean);
                            }

                            @Override
                            public final void onFirstButtonClick() {
                                ReqGiftCardBean giftCardBean = new ReqGiftCardBean();
                                giftCardBean.gift_card_pay_operate = "1";
                                MainRightFragment.this.presenter.loadGiftCardInfo(giftCardBean, response, orderInputBean);
                            }
                        };
                        StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
                    } else {
                        PayResultHandler mResultHandler = PayResultHandler.getInstance(this.getContext());
                        String code1 = ImageLoader.trimCode(orderInputBean.code);
                        this.mainActivity.shopCartData.getTotal_amount();
                        response.getData().getAssist();
                        mResultHandler.startPayWithCode("2", code1);
                    }
                    break;
                case 3:
                    // Assist 3.2 only refreshes the cart. Otherwise, once vip_consume
                    // authorization succeeds, the trimmed code opens an exact member search with
                    // operate "2" and scene "0".
                    if (CommonUtils.matchesAssist(response, "3.2")) {
                        messageBean = new EventBusMessageBean("main_shop_cart");
                        EventBusHelper.post(messageBean);
                    } else {
                        String vipText = orderInputBean.code;
                        ReqAuthBean authBean = new ReqAuthBean();
                        authBean.type = "vip_consume";
                        this.dialogManager.startAuthorize(authBean, new AuthorizeListener() {
                            @Override
                            public final void onAuthorized() {
                                VipListReqBean vipReq = new VipListReqBean();
                                vipReq.code = ImageLoader.trimCode(vipText);
                                vipReq.operate = "2";
                                vipReq.is_exact = "1";
                                vipReq.scene = "0";
                                VipSearchActivity.start(MainRightFragment.this.getContext(), vipReq);
                            }
                        });
                    }
                    break;
                case 4: {
                    // Operate 8: the code without any {#} suffix becomes the keyword for the
                    // takeout list, with an empty status filter.
                    String keyword = orderInputBean.code;
                    if (!TextUtils.isEmpty(keyword) && orderInputBean.code.contains("{#}")) {
                        keyword = keyword.substring(0, keyword.indexOf("{#}"));
                    }

                    Intent intent = new Intent(this.getActivity(), TakeoutOrderListActivity.class);
                    intent.putExtra("mKeyWord", keyword);
                    intent.putExtra("status", "");
                    this.startActivity(intent);
                    break;
                }
                case 5: {
                    // Operate 50.2 passes that same value and the trimmed code to
                    // startPayWithCode.
                    PayResultHandler mResultHandler = PayResultHandler.getInstance(this.getContext());
                    String code = ImageLoader.trimCode(orderInputBean.code);
                    this.mainActivity.shopCartData.getTotal_amount();
                    response.getData().getAssist();
                    mResultHandler.startPayWithCode("50.2", code);
                    break;
                }
                default:
                    break;
            }

        } else {
            // Code 8 needs authorization. The type and name come from the response, the request
            // code is the value, and a random UUID keys the request. On success, pendingOrder is
            // resubmitted through orderHelper directly, skipping submitOrder's weight and field
            // handling.
            if (TextUtils.equals("8", response.getCode())) {
                AuthConfigBean authReq = new AuthConfigBean();
                authReq.type = response.getData().getAuth_type();
                authReq.auth_name = response.getData().getAuth_name();
                authReq.value = orderInputBean.code;
                authReq.uuKey = UUID.randomUUID().toString();
                authReq.commonStrongCallBack = new NotifyCallback(11) {
                    @Override
                    public final void onAuthSuccess(RespAuthBean respAuthBean) {
                        MainRightFragment.this.orderHelper.submitOrder(MainRightFragment.this.pendingOrder);
                    }
                };
                AuthorizationActivity.start(this.getContext(), authReq);
            } else if ("17".equals(response.getCode())) {
                // Code 17 lists invalid member items, showing at most the first 3, each on its own
                // line. With 5 items, the content ends with the third item followed by a "……"
                // line. The cart is refreshed afterwards.
                List<String> showItems = new ArrayList();
                if (response.getData().items != null) {
                    if (response.getData().items.size() > 3) {
                        showItems = response.getData().items.subList(0, 3);
                    } else {
                        showItems.addAll(response.getData().items);
                    }
                }

                String joinItems = NumberUtils.join("\n", showItems);
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                bean.iconResId = R.drawable.v2_ic_notify_error;
                bean.title = response.getData().title;
                bean.content = AppUtils.getStringRes(R.string.tip_cancel_vip_goods_invalid) + joinItems + (response.getData().items != null && response.getData().items.size() > 3 ? "\n……" : "");
                bean.bt1Str = response.getData().ok;
                bean.btCount = 1;
                bean.bt1KeyStr = "Enter";
                StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
                messageBean = new EventBusMessageBean("main_shop_cart");
                EventBusHelper.post(messageBean);
            } else if (TextUtils.equals("108", response.getCode())) {
                // Code 108 asks whether to add again. The second button (Enter) sets
                // is_confirm_repeat_add to "1" on the same request and resubmits it through
                // submitOrder.
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                bean.iconResId = R.drawable.v2_ic_notify_warn;
                bean.title = AppUtils.getStringRes(R.string.label_weighing_verification);
                bean.content = response.getMessage();
                bean.btCount = 2;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_operation);
                bean.bt2Str = AppUtils.getStringRes(R.string.label_add_again);
                bean.bt1KeyStr = "Esc";
                bean.bt2KeyStr = "Enter";
                bean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onSecondButtonClick() {
                        orderInputBean.is_confirm_repeat_add = "1";
                        MainRightFragment.this.submitOrder(orderInputBean);
                    }
                };
                StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
                SoundPlayer.playFeedback(false);
            } else if (TextUtils.equals("502", response.getCode())) {
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                bean.iconResId = R.drawable.v2_ic_notify_error;
                bean.title = AppUtils.getStringRes(R.string.label_discount_fail);
                bean.content = response.getMessage();
                bean.btCount = 1;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                bean.bt1KeyStr = "Esc";
                StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
                SoundPlayer.playFeedback(false);
            } else if (TextUtils.equals("504", response.getCode())) {
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                bean.iconResId = R.drawable.v2_ic_notify_error;
                bean.title = AppUtils.getStringRes(R.string.label_sales_fail);
                bean.content = response.getMessage();
                bean.btCount = 1;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                bean.bt1KeyStr = "Esc";
                StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
            } else if (TextUtils.equals("505", response.getCode())) {
                // Code 505 posts the trimmed code as a vip_assets_pay_error message.
                messageBean = new EventBusMessageBean("vip_assets_pay_error", ImageLoader.trimCode(orderInputBean.code));
                EventBusHelper.post(messageBean);
            } else if (TextUtils.equals("512", response.getCode())) {
                // Code 512 shows a payment reminder. OrderOperateTask receives a new request with
                // the same code and way and "1" as its second argument, built before the dialog
                // appears.
                ReqOrderInputBean reqCancelBean = new ReqOrderInputBean(orderInputBean.code, "1", orderInputBean.way);
                String tipContent = response.getMessage();
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.iconResId = R.drawable.v2_ic_notify_warn;
                bean.title = AppUtils.getStringRes(R.string.label_payment_reminder);
                bean.btCount = 2;
                bean.content = tipContent;
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_no_more_reminders);
                bean.bt1KeyStr = "Esc";
                bean.bt2Str = AppUtils.getStringRes(R.string.bt_keep_reminding);
                bean.bt2KeyStr = "Enter";
                bean.commonStrongCallBack = new OrderOperateTask(this, reqCancelBean);
                StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
            } else if (TextUtils.equals("513", response.getCode())) {
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                bean.iconResId = R.drawable.v2_ic_notify_error;
                bean.title = AppUtils.getStringRes(R.string.label_sales_fail);
                bean.content = response.getMessage();
                bean.btCount = 1;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                bean.bt1KeyStr = "Esc";
                StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
                messageBean = new EventBusMessageBean("main_shop_cart");
                EventBusHelper.post(messageBean);
            } else if (TextUtils.equals("517", response.getCode())) {
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                bean.iconResId = R.drawable.v2_ic_notify_warn;
                bean.title = AppUtils.getStringRes(R.string.label_pay_failure);
                bean.content = response.getMessage();
                bean.btCount = 1;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                bean.bt1KeyStr = "Esc";
                StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
                messageBean = new EventBusMessageBean("main_shop_cart");
                EventBusHelper.post(messageBean);
            } else if (TextUtils.equals("701", response.getCode())) {
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                bean.iconResId = R.drawable.v2_ic_notify_error;
                bean.title = response.getData().title;
                bean.content = response.getMessage();
                bean.btCount = 1;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                bean.bt1KeyStr = "Esc";
                StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
            } else if (TextUtils.equals("500", response.getCode()) && "5".equals(orderInputBean.way)) {
                String message = response.getMessage();
                NotifyConfigBean bean = new NotifyConfigBean();
                bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                bean.iconResId = R.drawable.v2_ic_notify_error;
                bean.title = AppUtils.getStringRes(R.string.label_tips);
                bean.content = message;
                bean.btCount = 1;
                bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
                bean.bt1KeyStr = "Enter";
                StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
                messageBean = new EventBusMessageBean("main_shop_cart");
                EventBusHelper.post(messageBean);
            }

        }
    }

    /**
     * Shown when a stable weight is zero or less, reached from assist 0.7 or from the weight_ok
     * handler.
     */
    public final void showWeighingAnomaly() {
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        bean.iconResId = R.drawable.v2_ic_notify_error;
        bean.title = AppUtils.getStringRes(R.string.label_weighing_anomaly);
        bean.content = AppUtils.getStringRes(R.string.tip_add_items_to_the_scale);
        bean.btCount = 1;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_ok);
        bean.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
    }

    /**
     * Shows a normal tip and logs it under the tag MainRightFragment.
     */
    @Override
    public final void showErrorTip(String tip) {
        this.showNormalTip(tip);
        LogUtils2.logWithTag("MainRightFragment", tip);
    }

    /**
     * Error notice titled for adding to the cart, played with the failure sound.
     */
    @Override
    public final void showError(String msg) {
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        bean.iconResId = R.drawable.v2_ic_notify_error;
        bean.title = AppUtils.getStringRes(R.string.label_add_to_cart);
        bean.content = msg;
        bean.btCount = 1;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        bean.bt1KeyStr = "Esc";
        StrongNotifyHelper.getInstance().showStrongNotify(this.getContext(), bean);
        SoundPlayer.playFeedback(false);
    }

    /**
     * Reloads scale_info on every resume, so submitOrder follows a changed scale setup. A pending
     * preset_item message reruns initData here once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ACache cache = ACache.get(this.getContext());
        this.scaleInfo = (CallRelationBean) cache.getAsObject("scale_info", CallRelationBean.class);
        if (this.pendingReload) {
            this.initData();
            this.pendingReload = false;
        }
    }

    /**
     * Runs on the main thread; the message type selects the action, and unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        EventBusMessageBean mMsg = messageBean;
        switch(mMsg.getType()) {
            case "preset_item":
                this.pendingReload = true;
                break;
            case "update_item_select":
                this.restoreSelectedItems();
                break;
            case "main_clean_search_text":
                this.clearSearchText();
                break;
            case "main_scan_code":
                // A scanned code is submitted like typed input, then the field is cleared.
                this.submitOrder((ReqOrderInputBean)mMsg.getData());
                this.searchEdit.setText("");
                break;
            case "buy_child_item": {
                // A child item chosen elsewhere: an empty code is ignored; otherwise the same
                // request as a direct grid tap is sent.
                String code = (String)mMsg.getData();
                if (TextUtils.isEmpty(code)) {
                    return;
                }

                ReqOrderInputBean childOrder = new ReqOrderInputBean(code, "1", "2");
                childOrder.buy_type = "0";
                this.submitOrder(childOrder);
                break;
            }
            case "weight_ok":
                try {
                    // Scale reading. In self-service select mode, a compare result of 1 for
                    // AppConfig.minPayAmount against the weight empties the grid and ends demo
                    // mode. Unstable readings become "0.000". Only a stable reading while
                    // weightPending is set goes further: the wait dialog closes, then a positive
                    // weight resubmits pendingOrder and any other weight shows the anomaly notice.
                    weight = ((WeightBean)mMsg.getData()).clone();
                    if (AppConfig.isSelfService && this.itemAdapter.selectMode && NumberUtils.compare(AppConfig.minPayAmount, weight.weight) == 1) {
                        if (AppConfig.isDemoMode) {
                            AppConfig.isDemoMode = false;
                        }

                        this.itemAdapter.clear();
                    }

                    if (!weight.isStable) {
                        weight.weight = "0.000";
                    }

                    if (!this.weightPending || !weight.isStable) {
                        break;
                    }

                    this.weightPending = false;
                    if (this.weightDialog != null && this.weightDialog.isShowing()) {
                        this.weightDialog.dismiss();
                    }

                    if (NumberUtils.toDouble(weight.weight) > 0.0D) {
                        // A request that already has {#} gets its weight part rebuilt from the
                        // trimmed code plus the new weight. One without {#} gets the weight from
                        // submitOrder itself when scaleInfo is set.
                        if (this.pendingOrder.code.contains("{#}")) {
                            this.pendingOrder.code = ImageLoader.trimCode(this.pendingOrder.code) + "{#}" + weight.weight;
                        }

                        this.submitOrder(this.pendingOrder);
                        break;
                    }

                    this.showWeighingAnomaly();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
            case "round_off_weight_good": {
                RoundOffWeightBean mData = (RoundOffWeightBean)mMsg.getData();
                if (!mData.isItemNoPrice) {
                    // Unless the item is flagged as no-price, the code and weight joined by {#} go
                    // out with way "3". submitOrder leaves this code unchanged because it already
                    // contains {#}.
                    ReqOrderInputBean bean = new ReqOrderInputBean(mData.code + "{#}" + mData.weight, "1", "3");
                    this.submitOrder(bean);
                }
                break;
            }
            case "refresh_preset_item":
                // With cart data: if it belongs to the last tapped item, its name, unit and price
                // are copied in, and the price is kept when it shows "--". The item is then
                // forgotten. Without data, all tabs are dropped and reloaded, and when the panel
                // is hidden the pages and search text are reset first.
                if (mMsg.getData() != null) {
                    ShopCartGoodBean pb = (ShopCartGoodBean)mMsg.getData();
                    if (this.currentItem != null && this.currentItem.key.equals(pb.key)) {
                        if (!TextUtils.equals("--", this.currentItem.sale_price)) {
                            this.currentItem.sale_price = pb.customer_display_org_price;
                        }

                        this.currentItem.name = pb.name;
                        this.currentItem.unit = pb.customer_display_unit;
                        if (!this.itemAdapter.selectMode) {
                            this.itemAdapter.notifyDataSetChanged();
                        }
                    }

                    this.currentItem = null;
                    return;
                }

                this.clsTabs.clear();
                this.secondClsTabs.clear();
                this.selectedClsNo = "";
                if (this.rlRoot.getVisibility() == View.GONE) {
                    this.clsPage = 0;
                    this.boardPage = 0;
                    this.clsCurrentPage = 0;
                    this.searchEdit.setText("");
                }

                // Cleared so that the tab response triggered by this reload does not switch mode.
                this.skipClsReload = false;
                this.loadTabs();
                break;
            case "credits_exchange_pay_again": {
                // An Integer result of 0 starts a payment with operate "800", and any other value
                // does nothing. delete_credits_exchange_goods below does the same with "802".
                int result = (Integer) mMsg.getData();
                if (result == 0) {
                    PayResultHandler.getInstance(this.getActivity()).startPayWithOperate("800");
                }
                break;
            }
            case "delete_credits_exchange_goods": {
                int result = (Integer) mMsg.getData();
                if (result == 0) {
                    PayResultHandler.getInstance(this.getActivity()).startPayWithOperate("802");
                }
                break;
            }
            case "refresh_shop_cart_setting":
                // Shop cart settings changed, so all four tab adapters are redrawn.
                this.clsAdapter.notifyDataSetChanged();
                this.secondClsAdapter.notifyDataSetChanged();
                this.allClsAdapter.notifyDataSetChanged();
                this.secondAllClsAdapter.notifyDataSetChanged();
                break;
            case "shop_cart_all_credits_exchange":
                PayResultHandler.getInstance(this.getActivity()).startQuickPay();
                break;
            case "pay_vip_code":
                PayResultHandler.getInstance(this.getActivity()).startPayWithOperate("2.9");
                break;
            case "main_right_fragment_reweight": {
                // An empty code is ignored. Otherwise the more-functions panel is closed, and a
                // code built from the data, "{#}" and the current weight goes straight to
                // orderHelper with buy_type "1". pendingOrder and the search field stay as they
                // were.
                String data = (String)mMsg.getData();
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                EventBusHelper.post(new EventBusMessageBean("close_more_function"));
                ReqOrderInputBean bean = new ReqOrderInputBean(CommonUtils.newBuilderTwoStrings(data, "{#}").append(weight.weight).toString(), "1", "");
                bean.buy_type = "1";
                this.orderHelper.submitOrder(bean);
                break;
            }
            default:
                break;
        }

    }
}
