/*
 * Lets the user configure how preset goods appear on the sales screen: column count, the
 * first-level class row, an optional second-level row, the item grid, sort order, scope and
 * several display switches. Loading is a chain of steps. presenter.loadPresetSetting ends in
 * showPresetSettingResult, which calls loadTabs. showTabsSummary then selects the first tab, and
 * selectClsTab loads that tab's second-level tabs or its items. Every change the user makes is
 * sent as a ReqPresetSettingOperateBean through sendOperate or a direct subscription, and the
 * result returns to showPresetSettingOperate under the same operate code. Most codes end by
 * reloading the settings. The shared state lives in fields: clsTabs, secondClsTabs, currentTabNo,
 * currentSecondTabNo, columnCount, erpManagement, and the edit-mode pair editMode and operateList,
 * which updateDeleteUi turns into button and adapter state.
 */
package com.garsavel.kpos.ui;

import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.OperatePresetItemsBean;
import com.garsavel.kpos.bean.PresetClsItemsInfoBean;
import com.garsavel.kpos.bean.PresetClsSettingBean;
import com.garsavel.kpos.bean.PresetOperateBean;
import com.garsavel.kpos.bean.PresetOperateReqBean;
import com.garsavel.kpos.bean.PresetSettingBean;
import com.garsavel.kpos.bean.PresetSettingOperateResultBean;
import com.garsavel.kpos.bean.PresetSettingResultBean;
import com.garsavel.kpos.bean.PresetTabInfoBean;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.SettingThemeBean;
import com.garsavel.kpos.bean.TabsInfoBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.model.PresetSettingModel;
import com.garsavel.kpos.presenter.PresetSettingPresenter;
import com.garsavel.kpos.view.CenterLinearLayoutManager;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SwitchButton;

import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

import api.AppConfig;
import app.typing.CommonUtils;
import app.util.NumberUtils;
import app.ui.window.EventBusHelper;
import app.base.AppContextHolder;
import app.ui.GridSpacingDecoration;
import app.adapter.MainItemAdapter;
import app.adapter.TabClassAdapter;
import app.adapter.TabsAdapter;
import app.kpos.view.PresetView;
import app.log.layout.MiscUtils;
import app.text.DragSwipeCallback;
import app.ui.popup.NotifyTipPopup;
import auth.StrongNotifyHelper;
import cardui.TitleBaseActivity;
import callback.NotifyCallback;
import app.callback2.PresetOperateCallback;
import app.callback2.PresetTabsCallback;

/**
 * Implements PresetView so the presenter can push its results into the show* methods; initViews
 * hands the presenter this view and the model.
 */
public class PresetSettingActivity extends TitleBaseActivity<PresetSettingPresenter, PresetSettingModel> implements PresetView {

    /**
     * Widest column option: 6 under the new theme style, 7 otherwise. It also labels rbSeven, is
     * sent when rbSeven is clicked, is the fallback for a zero or unknown label_column, and is
     * written on save when rbSeven is checked.
     */
    public final int maxColumns = AppThemeUtils.isNewThemeStyle() ? 6 : 7;
    public MainItemAdapter itemAdapter;
    /**
     * Span count for the item grid and both all-class grids. It starts at 3 until
     * showPresetSettingResult replaces it. In the width calculations 3, 5 and 6 each pick their
     * own preset width, and any other value takes the widest one.
     */
    public int columnCount = 3;
    public TabsAdapter allClsAdapter, secondAllClsAdapter;
    public GridLayoutManager itemLayoutManager, allClsLayoutManager, secondAllClsLayoutManager;
    /**
     * Index of the tab selected after each tab load, and the start index of the tab_no search
     * loops.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * First-level tabs from the last successful tabs result. saveClsOrder reads the tab order from
     * this list, findTabInfo searches it, and refreshDeleteStatus clears the delete marks on its
     * beans.
     */
    public final ArrayList<TabsInfoBean> clsTabs = new ArrayList<>();
    public final ArrayList<TabsInfoBean> secondClsTabs = new ArrayList<>();
    /**
     * tab_no values of the selected first-level and second-level tabs. loadPresetClass and the 301
     * order request use them. currentSecondTabNo is set to empty when the secondary row is off.
     */
    public String currentTabNo, currentSecondTabNo;
    public TabClassAdapter clsAdapter, secondClsAdapter;
    /**
     * One drag helper per list; each wraps its adapter in a DragSwipeCallback with its own
     * listener, and attaching it to a RecyclerView is what enables dragging there.
     */
    public ItemTouchHelper clsTouchHelper, secondClsTouchHelper, itemTouchHelper, allClsTouchHelper, secondAllClsTouchHelper;
    /**
     * Whether the grid of all first-level or all second-level tabs is open. They are changed only
     * through setAllClsVisible and setSecondAllClsVisible, so the icon and text color stay in step
     * with the flag.
     */
    public boolean allClsExpanded, secondAllClsExpanded;
    /**
     * Created on the first tip-icon click and reused for both tips; a new tip is not shown while
     * the popup is already showing.
     */
    public NotifyTipPopup tipDialog;
    public Handler handler;
    /**
     * Kept as a field so the 101 result can remove and re-add this same decoration after the span
     * count changes.
     */
    public GridSpacingDecoration itemDecoration;

    @BindView(R.id.rg_column)
    RadioGroup rgColumn;
    @BindView(R.id.view_column_left)
    View viewColumnLeft;
    @BindView(R.id.view_column_right)
    View viewColumnRight;
    @BindView(R.id.rb_seven)
    RadioButton rbSeven;
    @BindView(R.id.ll_small_text)
    LinearLayout llSmallText;
    @BindView(R.id.ll_onlySale_present)
    LinearLayout llOnlySalePresent;

    @BindView(R.id.ll_preset_goods)
    LinearLayout llPresetGoods;
    @BindView(R.id.ll_preset_show_second)
    ViewGroup llPresetShowSecond;

    @BindView(R.id.ll_second_cls)
    LinearLayout llSecondCls;
    @BindView(R.id.sb_preset_show_second)
    SwitchButton sbPresetShowSecond;
    @BindView(R.id.sb_preset_goods)
    SwitchButton sbPresetGoods;
    @BindView(R.id.sb_real_time_search)
    SwitchButton sbRealTimeSearch;
    @BindView(R.id.rv_cls)
    RecyclerView rvCls;
    @BindView(R.id.rv_second_cls)
    RecyclerView rvSecondCls;
    @BindView(R.id.rl_all_cls)
    RelativeLayout rlAllCls;
    @BindView(R.id.rl_second_all_cls)
    RelativeLayout rlSecondAllCls;

    @BindView(R.id.rv_all_cls)
    RecyclerView rvAllCls;
    @BindView(R.id.rv_second_all_cls)
    RecyclerView rvSecondAllCls;
    @BindView(R.id.iv_all_cls)
    ImageView ivAllCls;
    @BindView(R.id.iv_second_all_cls)
    ImageView ivSecondAllCls;
    @BindView(R.id.tv_all_cls)
    TextView tvAllCls;
    @BindView(R.id.tv_second_all_cls)
    TextView tvSecondAllCls;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_add_preset)
    TextView tvAddPreset;
    @BindView(R.id.iv_real_time_search_tip)
    ImageView ivRealTimeSearchTip;
    @BindView(R.id.sb_onlySale_preset)
    SwitchButton sbOnlySalePreset;

    @BindView(R.id.tv_drag_tip)
    TextView tvDragTip;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete_select_tip)
    TextView tvDeleteSelectTip;
    @BindView(R.id.tv_delete_tip)
    TextView tvDeleteTip;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    @BindView(R.id.rg_preset_range)
    RadioGroup rgPresetRange;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.sb_keyboard)
    SwitchButton sbKeyboard;

    @BindView(R.id.rb_five)
    RadioButton rbFive;
    @BindView(R.id.rb_pos)
    RadioButton rbPos;
    @BindView(R.id.rb_merchant)
    RadioButton rbMerchant;
    @BindView(R.id.rb_store)
    RadioButton rbStore;
    @BindView(R.id.view_range_left)
    View viewRangeLeft;
    @BindView(R.id.view_range_right)
    View viewRangeRight;

    @BindView(R.id.ddsSort)
    DropDownSelectView ddsSort;

    @BindView(R.id.llRealTimeSearch)
    LinearLayout llRealTimeSearch;

    @BindView(R.id.llDisplayImg)
    LinearLayout llDisplayImg;

    @BindView(R.id.iv_display_img_tip)
    ImageView ivDisplayImgTip;
    @BindView(R.id.sb_display_img)
    SwitchButton sbDisplayImg;
    @BindView(R.id.sb_small_text)
    SwitchButton sbSmallText;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    @BindView(R.id.llClsRoot)
    LinearLayout llClsRoot;
    @BindView(R.id.llCls)
    LinearLayout llCls;

    @BindView(R.id.rlPreset)
    ViewGroup rlPreset;

    /**
     * Tabs marked for deletion in edit mode, one PresetOperateBean per tab_no. The first entry
     * with can_edit "1" also supplies the marked item keys through its codeList, which
     * getSelectedItemCount counts.
     */
    public final ArrayList<PresetOperateBean> operateList = new ArrayList<>();
    /**
     * The last operate request built; every sender overwrites it before sending, and the 518 retry
     * dialog replaces it with a fresh 501 request.
     */
    public ReqPresetSettingOperateBean pendingOperateReq;

    @BindView(R.id.view_cls_shadow)
    View viewClsShadow;
    @BindView(R.id.view_second_cls_shadow)
    View viewSecondClsShadow;
    /**
     * True while delete mode is on. refreshDeleteStatus flips it when tvOperate is clicked, and
     * while it is true selectClsTab toggles delete marks instead of switching tabs.
     */
    public boolean editMode;
    /**
     * True when preset_item_erp_management is "1". It hides the drag tip, the add, operate and
     * secondary-switch rows, and forces the item deleteSelectFlag to "0".
     */
    public boolean erpManagement;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_preset_setting;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_preset_goods_setting);
    }

    /**
     * Builds the adapters, layout managers, decorations and drag helpers for all five lists before
     * wiring any listeners to them, then starts the load chain. updateDeleteUi runs last because
     * it touches every adapter created here.
     */
    @Override
    public final void initData3() {
        // The label follows the same theme test as maxColumns, so the button shows the count it
        // actually sends.
        rbSeven.setText((AppThemeUtils.isNewThemeStyle() ? "6 " : "7 ") + AppUtils.getStringRes(R.string.label_columns));
        // The widest option is shown only under the new theme style on a screen that is not large;
        // under the old style rbSeven stays hidden.
        rbSeven.setVisibility(AppThemeUtils.isNewThemeStyle() && !AppThemeUtils.isLargeScreen(this) ? View.VISIBLE : View.GONE);
        llSmallText.setVisibility(AppThemeUtils.isNewThemeStyle() ? View.VISIBLE : View.GONE);
        clsAdapter = new TabClassAdapter(rvCls, new PresetSettingListener(this, 0));

        rvCls.setLayoutManager(new CenterLinearLayoutManager(this));
        clsAdapter.compact = true;

        rvCls.setAdapter(clsAdapter);
        secondClsAdapter = new TabClassAdapter(rvSecondCls, new PresetSettingCallback(this, 0));

        rvSecondCls.setLayoutManager(new CenterLinearLayoutManager(this));
        secondClsAdapter.compact = false;
        rvSecondCls.setAdapter(secondClsAdapter);
        allClsAdapter = new TabsAdapter(rvAllCls, new PresetSettingListener2(this, 0));

        // The all-class grids start with the item grid's span; updateClsLayout and
        // updateSecondClsLayout reset their spans whenever columnCount changes.
        allClsLayoutManager = new GridLayoutManager(this, columnCount);
        rvAllCls.setLayoutManager(allClsLayoutManager);
        // Spacing from dimension R12 is rounded to whole pixels here, while the item grid below
        // truncates R8 with an int cast.
        rvAllCls.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        allClsAdapter.large = true;
        rvAllCls.setAdapter(allClsAdapter);
        secondAllClsAdapter = new TabsAdapter(rvSecondAllCls, new PresetSettingListener3(this, 0));
        secondAllClsLayoutManager = new GridLayoutManager(this, columnCount);
        rvSecondAllCls.setLayoutManager(secondAllClsLayoutManager);
        rvSecondAllCls.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        rvSecondAllCls.setAdapter(secondAllClsAdapter);
        itemAdapter = new MainItemAdapter(rvItem, new PresetSettingListener(this, 1));
        // Truncated to whole pixels by the cast; for example, 8.6 px becomes 8.
        int space = (int) getResources().getDimension(R.dimen.R8);
        rvItem.setAdapter(itemAdapter);
        itemDecoration = new GridSpacingDecoration(space);
        rvItem.addItemDecoration(itemDecoration);
        itemLayoutManager = new GridLayoutManager(this, columnCount);
        rvItem.setLayoutManager(itemLayoutManager);
        // Sort option ids "0" and "1". The 501 save writes the selected id to
        // preset_item_sort_type, and showPresetSettingResult selects position 0 only for sort type
        // "0" and position 1 for any other value.
        ArrayList<SelectTagBean> tagList = new ArrayList<>();

        tagList.add(new SelectTagBean("0", false, AppUtils.getStringRes(R.string.label_sort_by_code)));

        tagList.add(new SelectTagBean("1", false, AppUtils.getStringRes(R.string.label_sort_by_price)));
        // Code sort is shown as selected until the settings arrive and replace it.
        ddsSort.setDataAndSelect(0, tagList);
        // Each list gets its own drag helper bound to its own adapter, so a drag in one row never
        // reorders another row's data.
        clsTouchHelper = new ItemTouchHelper(new DragSwipeCallback(clsAdapter, new PresetSettingListener2(this, 4)));
        clsTouchHelper.attachToRecyclerView(rvCls);
        secondClsTouchHelper = new ItemTouchHelper(new DragSwipeCallback(secondClsAdapter, new PresetSettingListener3(this, 4)));
        secondClsTouchHelper.attachToRecyclerView(rvSecondCls);
        itemTouchHelper = new ItemTouchHelper(new DragSwipeCallback(itemAdapter, new PresetSettingListener(this, 5)));
        itemTouchHelper.attachToRecyclerView(rvItem);
        allClsTouchHelper = new ItemTouchHelper(new DragSwipeCallback(allClsAdapter, new PresetSettingCallback(this, 5)));
        allClsTouchHelper.attachToRecyclerView(rvAllCls);
        secondAllClsTouchHelper = new ItemTouchHelper(new DragSwipeCallback(secondAllClsAdapter, new PresetSettingListener2(this, 5)));
        secondAllClsTouchHelper.attachToRecyclerView(rvSecondAllCls);

        titleView.setOperateListener(new PresetSettingWheelPicker(this));
        itemAdapter.setOnRVItemClickListener(new PresetSettingCallback(this, 1));

        clsAdapter.setOnRVItemClickListener(new PresetSettingCallback(this, 2));
        secondClsAdapter.setOnRVItemClickListener(new PresetSettingListener2(this, 2));
        allClsAdapter.setOnRVItemClickListener(new PresetSettingListener3(this, 2));
        secondAllClsAdapter.setOnRVItemClickListener(new PresetSettingListener(this, 3));
        sbPresetShowSecond.setOnCheckedChangeListener(new PresetSettingCallback(this, 3));

        sbPresetGoods.setOnCheckedChangeListener(new PresetSettingListener2(this, 3));

        sbRealTimeSearch.setOnCheckedChangeListener(new PresetSettingListener3(this, 3));

        sbOnlySalePreset.setOnCheckedChangeListener(new PresetSettingListener(this, 4));

        sbKeyboard.setOnCheckedChangeListener(new PresetSettingCallback(this, 4));

        sbDisplayImg.setOnCheckedChangeListener(new PresetSettingListener2(this, 1));
        sbSmallText.setOnCheckedChangeListener(new PresetSettingListener3(this, 1));
        ddsSort.setCallBackListener(new PresetSettingListener(this, 2));
        // Scroll listeners are attached only on Android 10 (API level 29) and later; older devices
        // get no scroll handling on these two lists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rvItem.addOnScrollListener(new PresetScrollListener(this));
            rvAllCls.addOnScrollListener(new PresetScrollListener2(this));
        }

        handler = new Handler();
        // Starts the load chain. Settings come first because the tabs load only after
        // showPresetSettingResult has set columnCount and the secondary switch.
        presenter.loadPresetSetting();

        // Applies the starting non-edit state to the buttons and adapters before any data arrives.
        updateDeleteUi();
    }

    /**
     * Links the presenter to this view and to the model; the presenter needs both to route load
     * results back here and to reach the model.
     */
    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    /**
     * Sizes the preset panel for columnCount and gives every first-level tab a fixed width. The
     * all-classes button and the shadow are shown only when the tabs overflow one row.
     */
    public final void updateClsLayout() {
        float itemWidth = 0;
        float clsWidth = getResources().getDimension(R.dimen.R64);
        float moreWidth = getResources().getDimension(R.dimen.R160);
        // 3, 5 and 6 columns each map to their own width; any other count, 7 included, uses R1378.
        float presetWidth = columnCount == 3 ? getResources().getDimension(R.dimen.R586) :
                columnCount == 5 ? getResources().getDimension(R.dimen.R982) :
                        columnCount == 6 ? getResources().getDimension(R.dimen.R1180) :
                                getResources().getDimension(R.dimen.R1378);
        rlPreset.getLayoutParams().width = (int) presetWidth;
        // With 5 columns, exactly 6 tabs fill the row at (presetWidth - clsWidth) / 6 each, and
        // there is no more-button. With 4 tabs each gets (presetWidth - clsWidth) / 5, the width
        // of one item column.
        if (clsTabs.size() == columnCount + 1) {
            viewClsShadow.setVisibility(View.GONE);
            rlAllCls.setVisibility(View.GONE);
            itemWidth = (presetWidth - clsWidth) / (float) (columnCount + 1);
        } else if (clsTabs.size() < columnCount + 1) {
            viewClsShadow.setVisibility(View.GONE);
            rlAllCls.setVisibility(View.GONE);
            itemWidth = (presetWidth - clsWidth) / (float) columnCount;
        } else if (clsTabs.size() > columnCount + 1) {
            viewClsShadow.setVisibility(View.VISIBLE);
            rlAllCls.setVisibility(View.VISIBLE);
            itemWidth = (presetWidth - clsWidth - moreWidth) / (float) columnCount;
        }
        clsAdapter.fixedWidth = itemWidth;
        // The item grid and the first-level all-class grid change span here, so a new columnCount
        // takes effect on screen only once this runs.
        itemLayoutManager.setSpanCount(columnCount);
        allClsLayoutManager.setSpanCount(columnCount);
        // Edge markers on the column radio group: the left one for 6 or 7 columns, the right one
        // for 3, and neither for 5.
        viewColumnLeft.setVisibility(columnCount == 6 || columnCount == 7 ? View.VISIBLE : View.INVISIBLE);
        viewColumnRight.setVisibility(columnCount == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The second-level row is hidden, and none of its sizes are computed, while the secondary
     * switch is off.
     */
    public final void updateSecondClsLayout() {
        llSecondCls.setVisibility(sbPresetShowSecond.isChecked() ? View.VISIBLE : View.GONE);
        if (!sbPresetShowSecond.isChecked()) {
            return;
        }
        float itemWidth = 0;
        // This row has no class-label width to subtract and uses the narrower R100 more-button.
        float moreWidth = getResources().getDimension(R.dimen.R100);
        float presetWidth = columnCount == 3 ? getResources().getDimension(R.dimen.R586) :
                columnCount == 5 ? getResources().getDimension(R.dimen.R982) :
                        columnCount == 6 ? getResources().getDimension(R.dimen.R1180) :
                                getResources().getDimension(R.dimen.R1378);
        // The threshold is columnCount + 3. With 3 columns, 6 tabs fill the row at presetWidth / 6
        // each. Fewer tabs get presetWidth / 5 each. More tabs get (presetWidth - moreWidth) / 5
        // each, and the more-button shows.
        if (secondClsTabs.size() == columnCount + 3) {
            viewSecondClsShadow.setVisibility(View.GONE);
            rlSecondAllCls.setVisibility(View.GONE);
            itemWidth = presetWidth / (float) (columnCount + 3);
        } else if (secondClsTabs.size() < columnCount + 3) {
            viewSecondClsShadow.setVisibility(View.GONE);
            rlSecondAllCls.setVisibility(View.GONE);
            itemWidth = presetWidth / (float) (columnCount + 2);
        } else if (secondClsTabs.size() > columnCount + 3) {
            viewSecondClsShadow.setVisibility(View.VISIBLE);
            rlSecondAllCls.setVisibility(View.VISIBLE);
            itemWidth = (presetWidth - moreWidth) / (float) (columnCount + 2);
        }
        secondClsAdapter.fixedWidth = itemWidth;
        // Only the second-level all-class grid's span is set here; the item grid's span comes from
        // updateClsLayout.
        secondAllClsLayoutManager.setSpanCount(columnCount);
    }

    /**
     * Applies a first-level tab list. A result whose code is not "0" is ignored, and the current
     * tabs stay on screen.
     */
    @Override
    public final void showTabsSummary(TabsResultBean tabsResultBean) {
        if ("0".equals(tabsResultBean.getCode())) {
            clsTabs.clear();
            clsTabs.addAll(tabsResultBean.data.tabs);
            // The layout is recomputed from the new tab count, which sets clsAdapter.fixedWidth
            // before the adapters receive the list.
            updateClsLayout();
            boolean hasData = !tabsResultBean.data.tabs.isEmpty();
            // With no tabs, the empty view replaces the preset panel and the drag tip and operate
            // button are hidden; under ERP management they stay hidden even with data.
            tvDragTip.setVisibility(!hasData || erpManagement ? View.GONE : View.VISIBLE);
            tvOperate.setVisibility(!hasData || erpManagement ? View.GONE : View.VISIBLE);
            rlPreset.setVisibility(hasData ? View.VISIBLE : View.GONE);
            llEmpty.setVisibility(hasData ? View.GONE : View.VISIBLE);
            if (tabsResultBean.data.tabs.isEmpty()) {
                clsAdapter.clear();
                itemAdapter.clear();
            } else {
                // The tab at DEFAULT_INDEX is always chosen, so the search below stops at that
                // same index.
                currentTabNo = tabsResultBean.data.tabs.get(DEFAULT_INDEX).tab_no;
                clsAdapter.setSelectedTabNo(currentTabNo);
                clsAdapter.updateData(clsTabs);
                allClsAdapter.setTabNo(currentTabNo);
                allClsAdapter.updateData(clsTabs);
                int selectPosition = DEFAULT_INDEX;
                for (int i = DEFAULT_INDEX; i < clsTabs.size(); i++) {
                    if (TextUtils.equals(currentTabNo, clsTabs.get(i).tab_no)) {
                        selectPosition = i;
                        break;
                    }
                }
                // Outside edit mode this selects the tab and loads its second-level tabs or its
                // items. With editMode still on it would only toggle that tab's delete mark, so
                // callers that reload tabs during edit mode click tvOperate first.
                selectClsTab(selectPosition);
            }
        }
    }

    /**
     * Second-level counterpart of showTabsSummary. It ignores results whose code is not "0" and
     * resizes the second row from the new count.
     */
    @Override
    public final void showTabsResult(TabsResultBean tabsResultBean) {
        if ("0".equals(tabsResultBean.getCode())) {
            secondClsTabs.clear();
            secondClsTabs.addAll(tabsResultBean.data.tabs);
            updateSecondClsLayout();
            // An empty second-level list also clears the item grid, because items are then loaded
            // per second-level tab.
            if (tabsResultBean.data.tabs.isEmpty()) {
                secondClsAdapter.clear();
                secondAllClsAdapter.clear();
                itemAdapter.clear();
            } else {
                currentSecondTabNo = tabsResultBean.data.tabs.get(DEFAULT_INDEX).tab_no;
                secondClsAdapter.setSelectedTabNo(currentSecondTabNo);
                secondClsAdapter.updateData(secondClsTabs);
                secondAllClsAdapter.setTabNo(currentSecondTabNo);
                secondAllClsAdapter.updateData(secondClsTabs);
                int selectPosition = DEFAULT_INDEX;
                for (int i = DEFAULT_INDEX; i < secondClsTabs.size(); i++) {
                    if (TextUtils.equals(currentSecondTabNo, secondClsTabs.get(i).tab_no)) {
                        selectPosition = i;
                        break;
                    }
                }
                // Also always index 0; selectSecondClsTab loads the items for currentTabNo
                // together with this second-level tab.
                selectSecondClsTab(selectPosition);
            }
        }
    }

    /**
     * Fills the item grid for a successful result. The per-item delete flag comes from the
     * selected first-level tab's can_edit, or is "0" under ERP management.
     */
    @Override
    public final void showTabsItem(TabsItemResultBean tabsItemResultBean, String TabNo) {
        if ("0".equals(tabsItemResultBean.code)) {
            TextUtils.isEmpty(TabNo);
            sbPresetShowSecond.isChecked();
            if (erpManagement) {
                itemAdapter.deleteSelectFlag = "0";
            } else {
                // findTabInfo never returns null, so an unknown currentTabNo gives the can_edit of
                // a newly built TabsInfoBean.
                itemAdapter.deleteSelectFlag = findTabInfo(currentTabNo).can_edit;
            }
            // A null list is shown as an empty grid.
            itemAdapter.updateData(tabsItemResultBean.data.list == null ? new ArrayList<>() : tabsItemResultBean.data.list);
        }
    }

    /**
     * Dispatches on the operate code of the request that produced this result. Every branch that
     * returns skips the settings reload at the end. Code 104 without a change_msg, code 600, and
     * failures other than 518 fall through to loadPresetSetting. Any other success code returns
     * without doing anything.
     */
    @Override
    public final void showPresetSettingOperate(PresetSettingOperateResultBean resultBean, String operate) {
        if (TextUtils.equals("0", resultBean.code)) {
            // Column change: both rows are laid out again for the columnCount set by the radio
            // click.
            if (TextUtils.equals(operate, "101")) {
                updateClsLayout();
                updateSecondClsLayout();
                // Removing and re-adding the same decoration makes RecyclerView recompute item
                // offsets for the new span.
                rvItem.removeItemDecoration(itemDecoration);
                rvItem.addItemDecoration(itemDecoration);
                refreshTabAdapters();
                return;
            } else if (TextUtils.equals(operate, "400")) {
                tvOperate.performClick();
                presenter.loadTabs();
                return;
            } else if (TextUtils.equals(operate, "104")) {
                // The range markers follow the checked radio button: the left one for merchant,
                // the right one for POS.
                viewRangeLeft.setVisibility(rbMerchant.isChecked() ? View.VISIBLE : View.INVISIBLE);
                viewRangeRight.setVisibility(rbPos.isChecked() ? View.VISIBLE : View.INVISIBLE);
                // When a change_msg is present, a two-button dialog handled by PresetDelayedTask
                // returns early. Without it, the code falls through to the settings reload.
                if (resultBean.data != null && !TextUtils.isEmpty(resultBean.data.change_msg)) {
                    String content = resultBean.data.change_msg;
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_download_reminder);
                    notifyConfigBean.content = content;
                    notifyConfigBean.btCount = 2;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.label_download);
                    notifyConfigBean.bt2KeyStr = "Enter";
                    notifyConfigBean.commonStrongCallBack = new PresetDelayedTask(this);
                    StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                    return;
                }
            } else if (TextUtils.equals(operate, "600")) {
                // only reloads the settings below
            } else if (TextUtils.equals(operate, "107")) {
                // When show_msg is present, a confirm dialog returns early, and
                // PresetSettingConfirmTask receives the secondary switch state as "1" or "0".
                if (!TextUtils.isEmpty(resultBean.data.show_msg)) {
                    String content = resultBean.data.show_msg;
                    String value = sbPresetShowSecond.isChecked() ? "1" : "0";
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
                    notifyConfigBean.content = content;
                    notifyConfigBean.btCount = 2;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt2KeyStr = "Enter";
                    notifyConfigBean.commonStrongCallBack = new PresetSettingConfirmTask(this, value);
                    StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                    return;
                }
                // currentTabNo is cleared before loadTabs; showTabsSummary then selects the first
                // tab again under the new secondary setting.
                currentTabNo = "";
                llSecondCls.setVisibility(sbPresetShowSecond.isChecked() ? View.VISIBLE : View.GONE);
                presenter.loadTabs();
                return;
            } else if (TextUtils.equals(operate, "106")) {
                // Same reset and reload as code 107 when it has no show_msg.
                currentTabNo = "";
                llSecondCls.setVisibility(sbPresetShowSecond.isChecked() ? View.VISIBLE : View.GONE);
                presenter.loadTabs();
                return;
            } else if (TextUtils.equals(operate, "110")) {
                // Only the two-line-name flag changes, so rebinding the items is enough and no
                // reload follows.
                itemAdapter.twoLineName = sbSmallText.isChecked();
                itemAdapter.notifyDataSetChanged();
                return;
            } else if (TextUtils.equals(operate, "111")) {
                // Reloads the items of the current first-level and second-level tab pair.
                presenter.loadPresetClass(currentTabNo, currentSecondTabNo);
                return;
            } else if (TextUtils.equals(operate, "501")) {
                // Success of the save request sent from tv_save. It updates the cached login
                // config and several AppConfig fields, posts two events and closes the screen.
                ACache mCache = ACache.get(this);

                // LoginBean is read from this activity's ACache and written back through
                // AppContextHolder.context under the same key; label_column is the only field
                // changed.
                LoginBean loginBean = (LoginBean) mCache.getAsObject("LoginBean", LoginBean.class);
                AppConfig.menuMode = sbRealTimeSearch.isChecked() ? "1" : "0";
                PresetSettingBean presetSettingBean = new PresetSettingBean();
                presetSettingBean.is_input_search = sbRealTimeSearch.isChecked() ? "1" : "0";
                presetSettingBean.is_preset_item_keyboard = sbKeyboard.isChecked() ? "1" : "0";
                presetSettingBean.preset_item_sort_type = ddsSort.getCurrentBean().id;
                // The column count is read from the radio buttons, not from columnCount. Five
                // gives 5, the widest button gives maxColumns, and anything else gives 3; for
                // example, rbSeven under the new theme style is saved as 6.
                int temColumn = rbFive.isChecked() ? 5 : rbSeven.isChecked() ? maxColumns : 3;
                presetSettingBean.label_column = CommonUtils.concatIntString(temColumn, "");
                loginBean.data.config.label_column = CommonUtils.concatIntString(temColumn, "");
                ACache.get(AppContextHolder.context).put("LoginBean", loginBean);
                // show_msg shows a single-button reminder, but saving goes on and the screen still
                // finishes below.
                if (!TextUtils.isEmpty(resultBean.data.show_msg)) {
                    String content = resultBean.data.show_msg;
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_operate_reminder);
                    notifyConfigBean.content = content;
                    notifyConfigBean.btCount = 1;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
                    notifyConfigBean.bt1KeyStr = "Enter";
                    StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                }
                // deviceId gets the name of the v2_dark or v2_white theme only when the image
                // switch is on, show_msg is non-empty and a current theme exists. With the switch
                // off it is cleared, and otherwise it is left unchanged.
                if (sbDisplayImg.isChecked()) {
                    if (!TextUtils.isEmpty(resultBean.data.show_msg)) {
                        SettingThemeBean currentTheme = AppThemeUtils.getCurrentTheme();
                        if (currentTheme != null) {
                            // Theme "white" maps to v2_white; "dark" and any other theme map to
                            // v2_dark.
                            boolean isDarkStyle = TextUtils.equals(currentTheme.themeStr, "dark");
                            boolean isWhiteStyle = TextUtils.equals(currentTheme.themeStr, "white");
                            String themeName = isDarkStyle ? "v2_dark" : isWhiteStyle ? "v2_white" : "v2_dark";
                            SettingThemeBean themeByName = AppThemeUtils.findThemeByName(themeName);
                            AppConfig.deviceId = themeByName.themeName;
                        }
                    }
                } else {
                    AppConfig.deviceId = "";
                }
                AppConfig.isScanEnabled = sbDisplayImg.isChecked();
                AppConfig.isCashDrawerOpen = sbSmallText.isChecked();
                // Both events are posted before finish(): a bare preset_item signal, then
                // refresh_pos_setting carrying the settings bean built above.
                EventBusHelper.post(new EventBusMessageBean<>("preset_item"));
                EventBusHelper.post(new EventBusMessageBean<>("refresh_pos_setting", presetSettingBean));
                finish();
                return;
            } else if (TextUtils.equals(operate, "502")) {
                finish();
                return;
            } else if (TextUtils.equals(operate, "503")) {
                // A change_msg first asks for confirmation through PresetSettingMenuTask.
                if (resultBean.data != null && !TextUtils.isEmpty(resultBean.data.change_msg)) {
                    String content = resultBean.data.change_msg;
                    NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                    notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                    notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                    notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
                    notifyConfigBean.content = content;
                    notifyConfigBean.btCount = 2;
                    notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                    notifyConfigBean.bt1KeyStr = "Esc";
                    notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                    notifyConfigBean.bt2KeyStr = "Enter";
                    notifyConfigBean.commonStrongCallBack = new PresetSettingMenuTask(this);
                    StrongNotifyHelper.getInstance().showStrongNotify(activity, notifyConfigBean);
                    return;
                }
                // With nothing to confirm, 502 is sent at once, and its success closes the screen.
                pendingOperateReq = new ReqPresetSettingOperateBean();
                pendingOperateReq.operate = "502";
                sendOperate(pendingOperateReq);
                return;
            } else {
                return;
            }
        } else {
            // Save failure code 518 offers two retries of the 501 request; the first button adds
            // is_save_local "1" and the second resends it unchanged.
            if (TextUtils.equals("518", resultBean.code)) {
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.tip_save_fail);
                notifyConfigBean.content = resultBean.message;
                notifyConfigBean.btCount = 2;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_save_this_pos);
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_try_again);
                notifyConfigBean.bt2KeyStr = "Enter";
                notifyConfigBean.commonStrongCallBack = new NotifyCallback(9) {
                    @Override
                    public final void onSecondButtonClick() {
                        // A fresh request replaces pendingOperateReq, so fields of the failed
                        // request are not carried over.
                        pendingOperateReq = new ReqPresetSettingOperateBean();
                        pendingOperateReq.operate = "501";
                        sendOperate(pendingOperateReq);
                    }

                    @Override
                    public final void onFirstButtonClick() {
                        pendingOperateReq = new ReqPresetSettingOperateBean();
                        pendingOperateReq.operate = "501";
                        pendingOperateReq.is_save_local = "1";
                        sendOperate(pendingOperateReq);
                    }
                };
                StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                return;
            } else {
                // Any other failure shows the server message, then falls through to reload the
                // settings.
                showTipPopup(0, resultBean.message, false);
            }

        }
        // Reached after code 104 without a change_msg, after code 600, and after failures other
        // than 518, so the controls show the server's current values.
        presenter.loadPresetSetting();
    }

    /**
     * Applies the loaded settings to every control and then starts the tabs load.
     */
    @Override
    public final void showPresetSettingResult(PresetSettingResultBean presetSettingResultBean) {
        // This must be set before updateDeleteUi, which hides the drag tip, add and operate
        // controls under ERP management.
        erpManagement = TextUtils.equals("1", presetSettingResultBean.data.preset_item_erp_management);
        // is_support_preset_publish is stored in AppConfig.cashierAmount exactly as received.
        AppConfig.cashierAmount = presetSettingResultBean.data.is_support_preset_publish;
        updateDeleteUi();
        // Edit mode is left before loadTabs so the reselected first tab is not toggled as a delete
        // mark.
        if (editMode) {
            tvOperate.performClick();
        }

        // A parsed value of 0 falls back to maxColumns; the switch below also forces maxColumns
        // for any value other than 3, 5, 6 or 7.
        columnCount = NumberUtils.toInt(presetSettingResultBean.data.label_column);
        if (columnCount == 0) {
            columnCount = maxColumns;
        }
        presenter.loadTabs();
        // "6" and "7" both check rbSeven, the single widest option.
        switch (presetSettingResultBean.data.label_column) {
            case "3":
                rgColumn.check(R.id.rb_three);
                break;
            case "5":
                rgColumn.check(R.id.rb_five);
                break;
            case "6":
                rgColumn.check(R.id.rb_seven);
                break;
            case "7":
                rgColumn.check(R.id.rb_seven);
                break;
            default:
                columnCount = maxColumns;
                rgColumn.check(R.id.rb_seven);
                break;
        }
        llPresetShowSecond.setVisibility(erpManagement ? View.GONE : View.VISIBLE);
        sbPresetShowSecond.setChecked(TextUtils.equals("1", presetSettingResultBean.data.is_preset_item_secondary));
        llPresetGoods.setVisibility(erpManagement ? View.GONE : View.VISIBLE);
        // The second row's visibility is set directly here, and updateSecondClsLayout applies the
        // same rule when the tabs arrive.
        llSecondCls.setVisibility(sbPresetShowSecond.isChecked() ? View.VISIBLE : View.GONE);
        sbPresetGoods.setChecked(TextUtils.equals("1", presetSettingResultBean.data.is_fresh_preset));
        // The fresh-preset switch stays visible but is disabled when is_fresh_preset_disable is
        // "1".
        sbPresetGoods.setEnabled(!TextUtils.equals(presetSettingResultBean.data.is_fresh_preset_disable, "1"));

        sbRealTimeSearch.setChecked(TextUtils.equals("1", presetSettingResultBean.data.is_input_search));
        sbDisplayImg.setChecked(TextUtils.equals("1", presetSettingResultBean.data.is_show_item_image));
        sbSmallText.setChecked(TextUtils.equals("1", presetSettingResultBean.data.is_show_small_font));
        // The two-line name flag is applied only under the new theme style, where the small-text
        // row is visible.
        if (AppThemeUtils.isNewThemeStyle()) {
            itemAdapter.twoLineName = sbSmallText.isChecked();
            itemAdapter.notifyDataSetChanged();
        }
        sbOnlySalePreset.setChecked(TextUtils.equals("1", presetSettingResultBean.data.is_sale_preset));

        sbKeyboard.setChecked(TextUtils.equals("1", presetSettingResultBean.data.is_preset_item_keyboard));

        // Any sort type other than "0" selects the price option at position 1.
        ddsSort.setSelectPosition(TextUtils.equals("0", presetSettingResultBean.data.preset_item_sort_type) ? 0 : 1);
        // Scope "0", or any unknown value, keeps the store button; "1" selects POS and "2" selects
        // merchant.
        int selectRb = R.id.rb_store;
        switch (presetSettingResultBean.data.preset_item_scope) {
            case "0":
                selectRb = R.id.rb_store;
                break;
            case "1":
                selectRb = R.id.rb_pos;
                break;
            case "2":
                selectRb = R.id.rb_merchant;
                break;
            default:
                break;
        }
        rgPresetRange.check(selectRb);
        viewRangeLeft.setVisibility(TextUtils.equals("2", presetSettingResultBean.data.preset_item_scope) ? View.VISIBLE : View.INVISIBLE);
        viewRangeRight.setVisibility(TextUtils.equals("1", presetSettingResultBean.data.preset_item_scope) ? View.VISIBLE : View.INVISIBLE);
        // When the scope is locked, all three buttons are disabled and the group is dimmed to half
        // opacity.
        boolean enablePresetItemScope = !TextUtils.equals("1", presetSettingResultBean.data.preset_item_scope_disable);
        rbPos.setEnabled(enablePresetItemScope);
        rbMerchant.setEnabled(enablePresetItemScope);
        rbStore.setEnabled(enablePresetItemScope);
        rgPresetRange.setAlpha(enablePresetItemScope ? 1f : 0.5f);

        // The image row is hidden when the server sends an empty or missing is_show_item_image.
        llDisplayImg.setVisibility(TextUtils.isEmpty(presetSettingResultBean.data.is_show_item_image) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void showPresetClsSetting(PresetClsSettingBean presetClsSettingBean, OperatePresetItemsBean operatePresetItemsBean) {

    }

    @Override
    public final void showPresetTabInfo(PresetTabInfoBean presetTabInfoBean) {

    }

    @Override
    public final void showPresetTabInfoDetail(PresetTabInfoBean tabInfoBean) {

    }

    @Override
    public final void showPresetClsItems(PresetClsItemsInfoBean presetClsItemsInfoBean, String position) {

    }

    @Override
    public final void showErrorTip(String result) {
        showTipPopup(0, result, false);
    }

    /**
     * Each setting radio sends its own operate request at once; only tv_save sends 501, and that
     * finishes the screen on success.
     */
    @OnClick({R.id.iv_real_time_search_tip, R.id.rl_all_cls, R.id.rl_second_all_cls
            , R.id.rb_three, R.id.rb_five, R.id.rb_seven, R.id.rb_pos, R.id.rb_merchant, R.id.rb_store
            , R.id.tv_save, R.id.tv_operate, R.id.tv_delete, R.id.tv_add_preset, R.id.iv_display_img_tip})
    public void onViewClicked(View view) {
        ReqPresetSettingOperateBean req;
        switch (view.getId()) {
            // Toggling the first-level grid always closes an open second-level grid first, so at
            // most one of the two is open after this click.
            case R.id.rl_all_cls:
                if (secondAllClsExpanded) {
                    setSecondAllClsVisible(false);
                }
                setAllClsVisible(!allClsExpanded);
                break;
            case R.id.rl_second_all_cls:
                setSecondAllClsVisible(!secondAllClsExpanded);
                break;

            // The screen closes only after a successful 501 result, or after a 518 retry that
            // succeeds.
            case R.id.tv_save:
                req = new ReqPresetSettingOperateBean();
                pendingOperateReq = req;
                req.operate = "501";
                sendOperate(req);
                break;
            case R.id.tv_operate:
                refreshDeleteStatus();
                break;
            // Confirms deletion in a dialog whose text carries the class and item counts;
            // PresetSettingTask handles the confirm.
            case R.id.tv_delete:
                NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
                notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
                notifyConfigBean.title = AppUtils.getStringRes(R.string.label_tips);
                String s = AppUtils.getStringRes(R.string.tip_delete_cls_item_tip);
                // The class count leaves out the editable tab when it is not select-all, because
                // its items are counted separately. For example, three entries, one of them the
                // first can_edit "1" entry with isSelectAll false and 3 codes, give 2 classes and
                // 3 items.
                int removeClsCount = operateList.size();
                PresetOperateBean findPresetSettingOperateBean = findEditablePreset(operateList);
                if (findPresetSettingOperateBean != null && !findPresetSettingOperateBean.isSelectAll) {
                    removeClsCount -= 1;
                }
                notifyConfigBean.content = buildDeleteTip(removeClsCount, getSelectedItemCount(), s);
                notifyConfigBean.btCount = 2;
                notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                notifyConfigBean.bt1KeyStr = "Esc";
                notifyConfigBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                notifyConfigBean.bt2KeyStr = "Enter";
                notifyConfigBean.commonStrongCallBack = new PresetSettingTask(this);
                StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
                break;
            case R.id.tv_add_preset:
                navigateTo(PresetClsSettingActivity.class);
                break;
            // columnCount is set before the request, so the 101 success branch lays out the rows
            // with the new count.
            case R.id.rb_three:
                columnCount = 3;
                req = new ReqPresetSettingOperateBean();
                pendingOperateReq = req;
                req.operate = "101";
                req.value = MiscUtils.appendIntString(new StringBuilder(), columnCount, "");
                sendOperate(req);
                break;
            case R.id.rb_five:
                columnCount = 5;
                req = new ReqPresetSettingOperateBean();
                pendingOperateReq = req;
                req.operate = "101";
                req.value = MiscUtils.appendIntString(new StringBuilder(), columnCount, "");
                sendOperate(req);
                break;
            case R.id.rb_seven:
                // The widest button sends maxColumns, so it sends 6 or 7 depending on the theme
                // style.
                columnCount = maxColumns;
                req = new ReqPresetSettingOperateBean();
                pendingOperateReq = req;
                req.operate = "101";
                req.value = MiscUtils.appendIntString(new StringBuilder(), columnCount, "");
                sendOperate(req);
                break;
            // Scope values are "1" for POS, "2" for merchant and "0" for store, the same codes
            // that showPresetSettingResult maps back to buttons.
            case R.id.rb_pos:
                req = new ReqPresetSettingOperateBean();
                pendingOperateReq = req;
                req.operate = "104";
                req.value = "1";
                sendOperate(req);
                break;
            case R.id.rb_merchant:
                req = new ReqPresetSettingOperateBean();
                pendingOperateReq = req;
                req.operate = "104";
                req.value = "2";
                sendOperate(req);
                break;
            case R.id.rb_store:
                req = new ReqPresetSettingOperateBean();
                pendingOperateReq = req;
                req.operate = "104";
                req.value = "0";
                sendOperate(req);
                break;
            case R.id.iv_display_img_tip:
                // The tip popup is built on first use and shared by both tip icons.
                if (tipDialog == null) {
                    tipDialog = new NotifyTipPopup(this);
                }
                if (!tipDialog.isShowing()) {
                    tipDialog.showTip(1, ivDisplayImgTip, AppUtils.getStringRes(R.string.tip_preset_item_display_pic));
                }
                break;
            case R.id.iv_real_time_search_tip:
                if (tipDialog == null) {
                    tipDialog = new NotifyTipPopup(this);
                }
                if (!tipDialog.isShowing()) {
                    tipDialog.showTip(1, ivRealTimeSearchTip, AppUtils.getStringRes(R.string.tip_real_time_search));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles edit mode and clears every delete mark and operateList, so entering or leaving edit
     * mode always starts with nothing selected.
     */
    private void refreshDeleteStatus() {
        boolean normalMode = !editMode;
        if (normalMode) {
            // a tab that cannot be edited switches to the POS preset tab before entering delete mode
            if (!TextUtils.equals("1", findTabInfo(currentTabNo).can_edit)) {
                for (int i = 0; i < clsTabs.size(); i++) {
                    if (TextUtils.equals(clsTabs.get(i).tab_no, "pos_preset")) {
                        selectClsTab(i);
                        break;
                    }
                }
            }
        }
        // Assigned only after the tab switch above, because selectClsTab with editMode on would
        // toggle a delete mark instead of switching tabs.
        editMode = normalMode;
        for (TabsInfoBean tabsInfoBean : clsTabs) {
            tabsInfoBean.isDeleteSelect = false;
        }
        for (TabsInfoBean tabsInfoBean : secondClsTabs) {
            tabsInfoBean.isDeleteSelect = false;
        }
        // Item marks are cleared through the item adapter, whose data belongs to the tab currently
        // shown.
        for (int i = 0; i < itemAdapter.getData().size(); i++) {
            ((TabsItemBean) itemAdapter.getItem(i)).isDeleteSelect = false;
        }
        operateList.clear();
        updateDeleteUi();
    }

    /**
     * Formats text with presetCount and then selectCount, and colors both numbers with the theme
     * blue. text must be a format template that takes these two integers in this order.
     */
    public final SpannableString buildDeleteTip(int presetCount, int selectCount, String text) {
        String s = String.format(text, presetCount, selectCount);
        SpannableString styledText = new SpannableString(s);
        ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(SkinCompatResources.getColor(this, R.color.v2_theme_1c87ff));
        // The first match of presetCount and the last match of selectCount are colored, which
        // relies on the class count appearing before the item count in the text.
        styledText.setSpan(blueSpan1, s.indexOf("" + presetCount), s.indexOf("" + presetCount) + String.valueOf(presetCount).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(SkinCompatResources.getColor(this, R.color.v2_theme_1c87ff));
        styledText.setSpan(blueSpan2, s.lastIndexOf("" + selectCount), s.lastIndexOf("" + selectCount) + String.valueOf(selectCount).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return styledText;
    }

    /**
     * Each request is registered with the presenter's subscriptions. Its result reaches
     * showPresetSettingOperate with the operate code of req.
     */
    public final void sendOperate(ReqPresetSettingOperateBean req) {
        PresetSettingPresenter presetSettingPresenter = presenter;
        Subscription subscription = presetSettingPresenter.model.operatePresetSetting(req)
                .subscribe(new PresetOperateCallback(presetSettingPresenter, presetSettingPresenter.context, req));
        presetSettingPresenter.subscriptions.add(subscription);
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Delivered on the main thread. When preview settings change elsewhere, edit mode is left
     * first so the reloaded first tab is selected rather than marked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean type) {

        switch (type.getType()) {
            case "refresh_present_preview_setting":
                if (editMode) {
                    tvOperate.performClick();
                }
                presenter.loadTabs();
                break;

            default:
                break;
        }
    }

    /**
     * Rebinds all four tab lists, after a drag reorder or a column change.
     */
    public final void refreshTabAdapters() {
        clsAdapter.notifyDataSetChanged();
        secondClsAdapter.notifyDataSetChanged();
        allClsAdapter.notifyDataSetChanged();
        secondAllClsAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the current second-level order as operate 301 for the selected first-level tab. It
     * subscribes the same way sendOperate does.
     */
    public final void saveSecondClsOrder() {
        refreshTabAdapters();
        ArrayList<PresetOperateReqBean> requestList = new ArrayList<>();
        for (int i = 0; i < secondClsTabs.size(); i++) {
            PresetOperateReqBean operate = new PresetOperateReqBean();
            operate.tab_no = secondClsTabs.get(i).tab_no;
            requestList.add(operate);
        }
        ReqPresetSettingOperateBean reqPresetSettingOperateBean = new ReqPresetSettingOperateBean();
        pendingOperateReq = reqPresetSettingOperateBean;
        reqPresetSettingOperateBean.operate = "301";
        // value is a JSON array with one PresetOperateReqBean per tab, in the order the tabs have
        // after the drag.
        reqPresetSettingOperateBean.value = JsonUtils.toJson(requestList);
        // Scopes the new order to the first-level tab that owns these second-level tabs.
        pendingOperateReq.tab_no = currentTabNo;
        PresetSettingPresenter presetSettingPresenter = presenter;
        Subscription subscription = presetSettingPresenter.model.operatePresetSetting(pendingOperateReq)
                .subscribe(new PresetOperateCallback(presetSettingPresenter, presetSettingPresenter.context, pendingOperateReq));
        presetSettingPresenter.subscriptions.add(subscription);
    }

    /**
     * Sends the first-level order as operate 300; unlike 301 it sets no tab_no, because the order
     * covers the whole row.
     */
    public final void saveClsOrder() {
        refreshTabAdapters();
        ArrayList<PresetOperateReqBean> requestList = new ArrayList<>();
        for (int i = 0; i < clsTabs.size(); i++) {
            PresetOperateReqBean operate = new PresetOperateReqBean();
            operate.tab_no = clsTabs.get(i).tab_no;
            requestList.add(operate);
        }
        ReqPresetSettingOperateBean reqPresetSettingOperateBean = new ReqPresetSettingOperateBean();
        pendingOperateReq = reqPresetSettingOperateBean;
        reqPresetSettingOperateBean.operate = "300";
        reqPresetSettingOperateBean.value = JsonUtils.toJson(requestList);
        sendOperate(pendingOperateReq);
    }

    /**
     * Linear search of clsTabs by tab_no. A miss or an empty list returns a new TabsInfoBean
     * instead of null, so callers read can_edit without a null check.
     */
    public final TabsInfoBean findTabInfo(String value) {
        TabsInfoBean temp = new TabsInfoBean();
        if (AppUtils.isNotEmpty(clsTabs)) {
            for (int i = 0; i < clsTabs.size(); i++) {
                if (TextUtils.equals(clsTabs.get(i).tab_no, value)) {
                    return clsTabs.get(i);
                }
            }
        }
        return temp;
    }

    /**
     * Switches the second-level tab and reloads items for the new tab pair.
     */
    public final void selectSecondClsTab(int selectPosition) {
        // In edit mode, second-level tabs can be switched only under the pos_preset tab; otherwise
        // the click is ignored.
        if (editMode && !TextUtils.equals(currentTabNo, "pos_preset")) {
            return;
        }
        currentSecondTabNo = secondClsAdapter.getItem(selectPosition).tab_no;
        secondClsAdapter.setSelectedTabNo(currentSecondTabNo);
        secondAllClsAdapter.setTabNo(currentSecondTabNo);
        // Jumps to the position at once, then smooth-scrolls to the same position.
        rvSecondCls.scrollToPosition(selectPosition);
        rvSecondCls.smoothScrollToPosition(selectPosition);
        presenter.loadPresetClass(currentTabNo, currentSecondTabNo);
        // Picking a tab while the all-second-level grid is open closes that grid.
        if (secondAllClsExpanded) {
            setSecondAllClsVisible(false);
        }
    }

    /**
     * Outside edit mode, selects a first-level tab and loads its content. In edit mode, it toggles
     * the tab's delete mark and its operateList entry instead.
     */
    public final void selectClsTab(int selectPosition) {
        if (editMode) {
            // The mark is flipped on the bean and both rows are rebound at the same position, so
            // the row and the grid show the same state.
            clsAdapter.getItem(selectPosition).isDeleteSelect = !clsAdapter.getItem(selectPosition).isDeleteSelect;
            clsAdapter.notifyItemChanged(selectPosition);
            allClsAdapter.notifyItemChanged(selectPosition);
            ArrayList<PresetOperateBean> operateList = this.operateList;
            PresetOperateBean operateBean = findOperateBean(clsAdapter.getItem(selectPosition).tab_no, operateList);
            if (clsAdapter.getItem(selectPosition).isDeleteSelect) {
                // Marking creates a select-all entry carrying the tab's can_edit, or sets an
                // existing entry for this tab_no to select-all.
                if (operateBean == null) {
                    operateBean = new PresetOperateBean(clsAdapter.getItem(selectPosition).tab_no, findTabInfo(clsAdapter.getItem(selectPosition).tab_no).can_edit, true);
                    operateList.add(operateBean);
                } else {
                    operateBean.isSelectAll = true;
                }
            } else {
                // Unmarking removes the tab's entry; when none exists, removing null leaves the
                // list unchanged.
                operateList.remove(operateBean);
            }
            // When the toggled tab is the one shown and it is editable, every item follows the
            // tab's mark and codeList is rebuilt with all item keys, so marking the tab marks all
            // of its items.
            if (TextUtils.equals(currentTabNo, clsAdapter.getItem(selectPosition).tab_no) && TextUtils.equals("1", findTabInfo(currentTabNo).can_edit)) {
                operateBean.codeList.clear();
                for (int selectPosition2 = 0; selectPosition2 < itemAdapter.getData().size(); selectPosition2++) {
                    ((TabsItemBean) itemAdapter.getItem(selectPosition2)).isDeleteSelect = clsAdapter.getItem(selectPosition).isDeleteSelect;
                    operateBean.codeList.add(((TabsItemBean) itemAdapter.getItem(selectPosition2)).key);
                }
            }
            updateDeleteUi();
            return;
        }
        // Outside edit mode the position indexes allClsAdapter, which was given the same clsTabs
        // order as clsAdapter.
        currentTabNo = allClsAdapter.getItem(selectPosition).tab_no;
        clsAdapter.setSelectedTabNo(currentTabNo);
        allClsAdapter.setTabNo(currentTabNo);
        rvCls.scrollToPosition(selectPosition);
        rvCls.smoothScrollToPosition(selectPosition);
        // With the secondary row on, the second-level tabs of this tab are queried first. With it
        // off, items load directly with an empty second-level tab_no.
        if (sbPresetShowSecond.isChecked()) {
            PresetSettingPresenter presetSettingPresenter = presenter;
            Subscription subscription = presetSettingPresenter.model.queryPresetTabs(currentTabNo)
                    .subscribe(new PresetTabsCallback(presetSettingPresenter, presetSettingPresenter.context));
            presetSettingPresenter.subscriptions.add(subscription);
        } else {
            currentSecondTabNo = "";
            presenter.loadPresetClass(currentTabNo, "");
        }
        // Picking a tab while the all-classes grid is open closes it.
        if (allClsExpanded) {
            setAllClsVisible(false);
        }
    }

    /**
     * Returns the first entry with can_edit "1", or null when the list is empty or has no such
     * entry.
     */
    public static PresetOperateBean findEditablePreset(ArrayList<PresetOperateBean> operateSettingBeanList) {
        if (AppUtils.isNotEmpty(operateSettingBeanList)) {
            for (int i = 0; i < operateSettingBeanList.size(); i++) {
                if (TextUtils.equals("1", operateSettingBeanList.get(i).can_edit)) {
                    return operateSettingBeanList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Returns the first entry whose tab_no equals the given one, or null when none matches.
     */
    public static PresetOperateBean findOperateBean(String tab_no, ArrayList<PresetOperateBean> operateSettingBeanList) {
        if (AppUtils.isNotEmpty(operateSettingBeanList)) {
            for (int i = 0; i < operateSettingBeanList.size(); i++) {
                if (TextUtils.equals(operateSettingBeanList.get(i).tab_no, tab_no)) {
                    return operateSettingBeanList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Recomputes the counts from operateList and pushes the edit state into every button and
     * adapter; it runs after editMode, erpManagement or operateList changes.
     */
    public final void updateDeleteUi() {
        int selectCount = getSelectedItemCount();
        ArrayList<PresetOperateBean> operateSettingBeanList = operateList;
        int removeClsCount = operateSettingBeanList.size();
        PresetOperateBean findPresetSettingOperateBean = findEditablePreset(operateSettingBeanList);
        // Same exclusion as the delete dialog: a not-select-all editable entry counts as items,
        // not as a class.
        if (findPresetSettingOperateBean != null && !findPresetSettingOperateBean.isSelectAll) {
            removeClsCount -= 1;
        }
        tvDragTip.setVisibility(!editMode && !erpManagement ? View.VISIBLE : View.GONE);
        // In edit mode exactly one of the two shows: the hint when nothing is marked, or the
        // delete button and count text once a class or item is marked. Outside edit mode neither
        // shows.
        tvDeleteTip.setVisibility(editMode && removeClsCount == 0 && selectCount == 0 ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(editMode && (selectCount > 0 || removeClsCount > 0) ? View.VISIBLE : View.GONE);
        tvAddPreset.setVisibility(!editMode && !erpManagement ? View.VISIBLE : View.GONE);
        tvDeleteSelectTip.setVisibility(editMode && (selectCount > 0 || removeClsCount > 0) ? View.VISIBLE : View.GONE);
        tvDeleteSelectTip.setText(buildDeleteTip(removeClsCount, selectCount, AppUtils.getStringRes(R.string.tip_delete_cls_item_str)));
        tvOperate.setVisibility(!erpManagement ? View.VISIBLE : View.GONE);
        tvOperate.setText(AppUtils.getStringRes(editMode ? R.string.bt_accomplish : R.string.bt_delete));
        boolean isSelectAll = false;
        // The item-level select-all flag comes from the current tab's entry, and is false when
        // that tab has no entry.
        PresetOperateBean operateBean = findOperateBean(currentTabNo, operateSettingBeanList);
        if (operateBean != null) {
            isSelectAll = operateBean.isSelectAll;
        }
        // Every adapter takes the edit flag and is fully rebound, because edit mode changes how
        // every row is drawn.
        clsAdapter.editable = editMode;
        clsAdapter.notifyDataSetChanged();
        secondClsAdapter.editable = editMode;
        secondClsAdapter.notifyDataSetChanged();
        itemAdapter.canDelete = editMode;
        itemAdapter.deleteSelectEnabled = isSelectAll;
        itemAdapter.notifyDataSetChanged();
        allClsAdapter.selectMode = editMode;
        allClsAdapter.notifyDataSetChanged();
    }

    /**
     * Counts marked items only from the first editable entry; other entries count as whole tabs,
     * not as items.
     */
    public final int getSelectedItemCount() {
        PresetOperateBean mainOperate = findEditablePreset(operateList);
        return mainOperate != null ? mainOperate.codeList.size() : 0;
    }

    /**
     * Stores the flag and updates the grid's visibility, icon and tint together; the icon and text
     * use main_standard when open and the muted color when closed.
     */
    public final void setSecondAllClsVisible(boolean allClsVisible) {
        this.secondAllClsExpanded = allClsVisible;
        rvSecondAllCls.setVisibility(secondAllClsExpanded ? View.VISIBLE : View.GONE);
        ivSecondAllCls.setImageResource(secondAllClsExpanded ? R.mipmap.ic_all_cls_select : R.mipmap.ic_all_cls);
        AppUtils.tintImage(this, ivSecondAllCls, secondAllClsExpanded ? R.color.main_standard : R.color.v2_text_80ffffff);
        tvSecondAllCls.setTextColor(SkinCompatResources.getColor(this, secondAllClsExpanded ? R.color.main_standard : R.color.v2_text_80ffffff));
    }

    /**
     * First-level counterpart of setSecondAllClsVisible, with the same icon and color rules.
     */
    public final void setAllClsVisible(boolean allClsVisible) {
        this.allClsExpanded = allClsVisible;
        rvAllCls.setVisibility(allClsExpanded ? View.VISIBLE : View.GONE);
        ivAllCls.setImageResource(allClsExpanded ? R.mipmap.ic_all_cls_select : R.mipmap.ic_all_cls);
        AppUtils.tintImage(this, ivAllCls, allClsExpanded ? R.color.main_standard : R.color.v2_text_80ffffff);
        tvAllCls.setTextColor(SkinCompatResources.getColor(this, allClsExpanded ? R.color.main_standard : R.color.v2_text_80ffffff));
    }

}
