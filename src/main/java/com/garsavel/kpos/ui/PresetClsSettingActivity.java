/*
 * Runs a screen for picking preset goods by category. It has a first-level category strip with an
 * 8-column "all" grid, an optional second-level strip and grid, and an 8-column item grid.
 * onResume sends an operate "100" request through the presenter, and showPresetClsSetting handles
 * responses for codes 100 to 106. It stores presetSettingData and, when is_preset_item_secondary
 * is "1", fills the level dropdown. selectPreset, selectCls and selectSecondCls keep the paired
 * adapters on the same position and start model queries. The show* view methods take the
 * responses, refresh the adapters and re-run the selection. A first-level selectedPosition of -1
 * means the preset entry tvPreset is chosen instead of a category.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.ClickDispatcher;
import app.adapter.PresetAllClsSettingAdapter;
import app.adapter.PresetClsItemsAdapter;
import app.adapter.PresetClsSettingAdapter;
import app.callback2.PresetClsItemsCallback;
import app.callback2.PresetTabInfoCallback;
import app.kpos.view.PresetView;
import app.log.layout.MiscUtils;
import app.ui.GridSpacingDecoration;
import app.util.NumberUtils;
import cardui.TitleBaseActivity;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OperatePresetItemsBean;
import com.garsavel.kpos.bean.PresetClsItemsBean;
import com.garsavel.kpos.bean.PresetClsItemsInfoBean;
import com.garsavel.kpos.bean.PresetClsSettingBean;
import com.garsavel.kpos.bean.PresetSettingOperateResultBean;
import com.garsavel.kpos.bean.PresetSettingResultBean;
import com.garsavel.kpos.bean.PresetTabBean;
import com.garsavel.kpos.bean.PresetTabInfoBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.TabsItemResultBean;
import com.garsavel.kpos.bean.TabsResultBean;
import com.garsavel.kpos.contract.PresetSettingContract$Model;
import com.garsavel.kpos.model.PresetSettingModel;
import com.garsavel.kpos.presenter.PresetSettingPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.view.CenterLinearLayoutManager;
import com.garsavel.kpos.view.DropDownSelectView;

import java.util.ArrayList;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class PresetClsSettingActivity extends TitleBaseActivity<PresetSettingPresenter, PresetSettingModel> implements PresetView {
    public static final int DEFAULT_LEVEL = 0;
    /**
     * Request bean created in onResume with operate "100" and handed to the presenter. Each resume
     * replaces it.
     */
    public OperatePresetItemsBean operatePresetItems;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_second_cls)
    LinearLayout llSecondCls;
    @BindView(R.id.view_cls_shadow)
    View viewClsShadow;
    @BindView(R.id.view_second_cls_shadow)
    View viewSecondClsShadow;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_cls)
    RecyclerView rvCls;
    @BindView(R.id.rv_second_cls)
    RecyclerView rvSecondCls;
    @BindView(R.id.rl_all_cls)
    RelativeLayout rlAllCls;
    @BindView(R.id.rl_second_all_cls)
    RelativeLayout rlSecondAllCls;
    @BindView(R.id.iv_all_cls)
    ImageView ivAllCls;
    @BindView(R.id.iv_second_all_cls)
    ImageView ivSecondAllCls;
    @BindView(R.id.tv_all_cls)
    TextView tvAllCls;
    @BindView(R.id.tv_second_all_cls)
    TextView tvSecondAllCls;
    @BindView(R.id.rv_all_cls)
    RecyclerView rvAllCls;
    @BindView(R.id.rv_second_all_cls)
    RecyclerView rvSecondAllCls;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_preset)
    TextView tvPreset;
    @BindView(R.id.ddsv_cls_level)
    DropDownSelectView ddsvClsLevel;
    /**
     * Set only by a successful "100" response. loadItems, showPresetClsItems and cases 101 to 104
     * read it without a null check, so they depend on that response having arrived first.
     */
    public PresetClsSettingBean.DataDTO presetSettingData;
    /**
     * clsAdapter and allClsAdapter show the same first-level data as a strip and as a grid, and
     * selectCls keeps their selectedPosition equal. The second-level pair is kept in step the same
     * way by selectSecondCls.
     */
    public PresetClsSettingAdapter clsAdapter;
    public PresetAllClsSettingAdapter allClsAdapter;
    public PresetClsSettingAdapter secondClsAdapter;
    public PresetAllClsSettingAdapter secondAllClsAdapter;
    /**
     * Whether the first-level "all" grid is open. onViewClicked toggles it and refreshAllClsState
     * applies it to the views.
     */
    public boolean allClsSelected;
    public boolean secondAllClsSelected;
    public PresetClsItemsAdapter itemAdapter;
    /**
     * Dropdown entries, one per category level. They are cleared and rebuilt on every successful
     * "100" response.
     */
    public final ArrayList<SelectTagBean> levelTags = new ArrayList<>();
    public int selectedIndex = 0;

    // Selects the preset entry and loads its items.
    public static void selectPreset(PresetClsSettingActivity activity) {
        if (activity.presetSettingData != null) {
            PresetClsSettingAdapter clsAdapter = activity.clsAdapter;
            clsAdapter.selectedPosition = -1;
            clsAdapter.notifyDataSetChanged();
            PresetClsSettingAdapter secondClsAdapter = activity.secondClsAdapter;
            secondClsAdapter.selectedPosition = 0;
            secondClsAdapter.notifyDataSetChanged();
            PresetAllClsSettingAdapter secondAllClsAdapter = activity.secondAllClsAdapter;
            secondAllClsAdapter.selectedPosition = 0;
            secondAllClsAdapter.notifyDataSetChanged();
            activity.loadItems(activity.presetSettingData.preset_item_no);
            activity.tvPreset.setBackgroundResource(R.drawable.gradient_preset_item_first_bg);
            activity.tvPreset.setTextColor(SkinCompatResources.getColor(activity,
                    R.color.v2_text_ffffff_1c87ff_c2c2c2_333333));
        }
    }

    @Override
    public final void initViews() {
        // Gives the presenter its view and model before any request in onResume goes through it.
        PresetSettingPresenter present = this.presenter;
        PresetSettingContract$Model model = this.model;
        present.view = this;
        present.model = model;
    }

    @Override
    public final void initData3() {
        // Builds five adapters. The two level strips use CenterLinearLayoutManager, and the two
        // "all" grids and the item grid use 8-column GridLayoutManagers. The listeners wired at
        // the end connect the dropdown, tvPreset and each adapter's clicks to this activity.
        this.clsAdapter = new PresetClsSettingAdapter(this.rvCls);
        // isCompact tells the shared adapter classes apart: the first level is compact, the
        // second-level grid is not.
        this.clsAdapter.isCompact = true;
        this.rvCls.setLayoutManager(new CenterLinearLayoutManager(this));
        this.rvCls.setAdapter(this.clsAdapter);
        this.secondClsAdapter = new PresetClsSettingAdapter(this.rvSecondCls);
        this.secondClsAdapter.isCompact = false;
        this.rvSecondCls.setLayoutManager(new CenterLinearLayoutManager(this));
        this.rvSecondCls.setAdapter(this.secondClsAdapter);
        this.allClsAdapter = new PresetAllClsSettingAdapter(this.rvAllCls);
        this.allClsAdapter.isCompact = true;
        this.rvAllCls.setLayoutManager(new GridLayoutManager(this, 8));
        // The spacing is the R12 dimension rounded to whole pixels. The item grid below truncates
        // R8 with a cast instead.
        this.rvAllCls.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        this.rvAllCls.setAdapter(this.allClsAdapter);
        this.secondAllClsAdapter = new PresetAllClsSettingAdapter(this.rvSecondAllCls);
        this.secondAllClsAdapter.isCompact = false;
        this.rvSecondAllCls.setLayoutManager(new GridLayoutManager(this, 8));
        this.rvSecondAllCls.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R12))));
        this.rvSecondAllCls.setAdapter(this.secondAllClsAdapter);
        this.itemAdapter = new PresetClsItemsAdapter(this.rvItem);
        this.rvItem.setLayoutManager(new GridLayoutManager(this, 8));
        this.rvItem.setAdapter(this.itemAdapter);
        this.rvItem.setLayoutManager(new GridLayoutManager(this, 8));
        this.rvItem.addItemDecoration(new GridSpacingDecoration((int) getResources().getDimension(R.dimen.R8)));
        this.ddsvClsLevel.setCallBackListener(new PresetClsSettingListener(this, 0));
        this.tvPreset.setOnClickListener(new ClickDispatcher(this, 5));
        this.clsAdapter.setOnRVItemClickListener(new PresetClsItemListener(this, 0));
        this.clsAdapter.setOnItemChildClickListener(new PresetClsItemListener2(this));
        this.secondClsAdapter.setOnRVItemClickListener(new PresetClsSettingListener(this, 1));
        this.secondClsAdapter.setOnItemChildClickListener(new MultiActionListener(this, 1));
        this.allClsAdapter.setOnRVItemClickListener(new PresetClsItemListener(this, 1));
        this.secondAllClsAdapter.setOnRVItemClickListener(new PresetClsItemListener2(this));
        this.itemAdapter.setOnRVItemClickListener(new PresetClsSettingListener(this, 2));
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_add_preset_goods);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_preset_cls_setting;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume reloads the whole configuration. Operate "100" is the code that
        // showPresetClsSetting treats as a full refresh.
        OperatePresetItemsBean bean = new OperatePresetItemsBean();
        operatePresetItems = bean;
        bean.operate = "100";
        presenter.updatePresetItems(bean);
    }

    @Override
    public final void onDestroy() {
        // Posts the event before the activity is torn down so another screen can refresh its
        // preset preview.
        MiscUtils.postEventMessage("refresh_present_preview_setting");
        super.onDestroy();
    }

    @Override
    public final void showErrorTip(String tip) {
        showTipPopup(0, tip, false);
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        // Opening the first-level "all" grid first closes the second-level one, so both are never
        // open together from this path. The second-level grid toggles by itself.
        if (id == R.id.rl_all_cls) {
            if (secondAllClsSelected) {
                secondAllClsSelected = false;
                refreshSecondAllClsState();
            }
            allClsSelected = !allClsSelected;
            refreshAllClsState();
        } else if (id == R.id.rl_second_all_cls) {
            secondAllClsSelected = !secondAllClsSelected;
            refreshSecondAllClsState();
        }
    }

    @Override
    public final void showPresetClsSetting(PresetClsSettingBean presetClsSettingBean, OperatePresetItemsBean operatePresetItemsBean) {
        String presetSource;
        // The operate code of the request chooses the branch. A response code of "0" means success
        // in every branch.
        switch (operatePresetItemsBean.operate) {
            case "100":
                // On failure the top area is hidden and the empty view is shown, so nothing reads
                // the old data.
                if (!TextUtils.equals("0", presetClsSettingBean.code)) {
                    showTipPopup(0, presetClsSettingBean.message, false);
                    llTop.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                llTop.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
                presetSettingData = presetClsSettingBean.data;
                ddsvClsLevel.setVisibility(TextUtils.equals("1", this.presetSettingData.is_preset_item_secondary) ? View.VISIBLE : View.GONE);
                if (TextUtils.equals("1", this.presetSettingData.is_preset_item_secondary)) {
                    // max_level sets how many dropdown entries are built, and current_level marks
                    // which one is selected. With max_level 0 or less the list stays empty.
                    int max_level = NumberUtils.toInt(this.presetSettingData.max_level);
                    int current_level = NumberUtils.toInt(this.presetSettingData.current_level);
                    this.levelTags.clear();
                    if (max_level > 0) {
                        for (int i = 0; i < max_level; i++) {
                            int level = i + 1;
                            // Chinese numeral for the level, followed by the "level category" suffix
                            String[] units = {"", AppUtils.getStringRes(R.string.label_ten_thousand), "\u4ebf",
                                    "\u4e07\u4ebf"};
                            String levelName;
                            if (level == 0) {
                                levelName = AppUtils.getStringRes(R.string.label_zero);
                            } else {
                                // Splits the level into base-10000 sections, lowest first. Each
                                // section is spelled digit by digit with the positions strings,
                                // and a units string is appended when the section is not zero.
                                // Higher sections are placed in front of lower ones.
                                String result = "";
                                int unitIndex = 0;
                                int rest = level;
                                while (rest > 0) {
                                    int section = rest % 10000;
                                    String[] digits = {AppUtils.getStringRes(R.string.label_zero),
                                            AppUtils.getStringRes(R.string.label_one),
                                            AppUtils.getStringRes(R.string.label_two),
                                            AppUtils.getStringRes(R.string.label_three),
                                            AppUtils.getStringRes(R.string.label_four),
                                            AppUtils.getStringRes(R.string.label_five),
                                            AppUtils.getStringRes(R.string.label_six),
                                            AppUtils.getStringRes(R.string.label_seven),
                                            AppUtils.getStringRes(R.string.label_eight),
                                            AppUtils.getStringRes(R.string.label_nine)};
                                    String[] positions = {"", AppUtils.getStringRes(R.string.label_ten),
                                            AppUtils.getStringRes(R.string.label_hundred),
                                            AppUtils.getStringRes(R.string.label_thousand)};
                                    String sectionText = "";
                                    boolean lastZero = true;
                                    int value = section;
                                    // Walks four digits from lowest to highest. A zero adds the
                                    // zero string only after a nonzero digit has been written, so
                                    // runs of zeros collapse. For level 12: digit 2 gives
                                    // label_two, digit 1 adds label_one plus label_ten in front,
                                    // and the next zero adds label_zero in front. The last zero is
                                    // skipped, which gives label_zero, label_one, label_ten,
                                    // label_two.
                                    for (int j = 0; j < 4; j++) {
                                        int digit = value % 10;
                                        if (digit == 0) {
                                            if (!lastZero) {
                                                sectionText = digits[0] + sectionText;
                                                lastZero = true;
                                            }
                                        } else {
                                            sectionText = digits[digit] + positions[j] + sectionText;
                                            lastZero = false;
                                        }
                                        value /= 10;
                                    }
                                    if (section != 0) {
                                        sectionText = sectionText + units[unitIndex];
                                    }
                                    rest /= 10000;
                                    result = sectionText + result;
                                    unitIndex++;
                                }
                                // Drops the first character when it equals this literal, which
                                // removes the zero written in front by the higher empty positions
                                // in the trace above.
                                levelName = '\u96f6' == result.charAt(0) ? result.substring(1) : result;
                            }
                            // The tag id is the level number as text. That id is what cases 101 to
                            // 104 later send as the level.
                            this.levelTags.add(new SelectTagBean("" + level, (current_level == level), levelName + "\u7ea7\u5206\u7c7b"));
                        }
                    }
                    // The dropdown takes a zero-based index, so level n is selected at index n -
                    // 1.
                    this.ddsvClsLevel.setDataAndSelect(current_level - 1, this.levelTags);
                }
                this.llSecondCls.setVisibility(TextUtils.equals("1", presetClsSettingBean.data.is_preset_item_secondary) ? View.VISIBLE : View.GONE);
                this.rvItem.post(new DelayedActionRunnable2(this, 0));
                final PresetSettingPresenter present = presenter;
                // Loads the tabs for the current level. selectedPosition values are left alone, so
                // later handlers can reselect the same entries after the data arrives.
                present.loadPresetTabInfo(presetClsSettingBean.data.current_level);
                return;
            case "101":
            case "102":
            case "103":
            case "104":
                if (TextUtils.equals("0", presetClsSettingBean.code)) {
                    final PresetSettingPresenter present2 = presenter;
                    // In secondary mode the level the user picked in the dropdown is reloaded.
                    // Otherwise the level from the last "100" response is reloaded.
                    if (TextUtils.equals("1", this.presetSettingData.is_preset_item_secondary)) {
                        presetSource = this.ddsvClsLevel.getCurrentBean().id;
                    } else {
                        presetSource = this.presetSettingData.current_level;
                    }
                    present2.loadPresetTabInfo(presetSource);
                    return;
                }
                showTipPopup(0, presetClsSettingBean.message, false);
                return;
            case "105":
            case "106":
                if (!TextUtils.equals("0", presetClsSettingBean.code)) {
                    showTipPopup(0, presetClsSettingBean.message, false);
                    return;
                }
                // Operate 105 sets the item's disabled flag to "1" and 106 sets it to "0". A
                // position at or past the item count is ignored, so a stale position after the
                // list shrank changes nothing.
                if (operatePresetItemsBean.position < itemAdapter.getItemCount()) {
                    ((PresetClsItemsBean) this.itemAdapter.getItem(operatePresetItemsBean.position)).disabled = TextUtils.equals("105", operatePresetItemsBean.operate) ? "1" : "0";
                    this.itemAdapter.notifyItemChanged(operatePresetItemsBean.position);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void showTabsSummary(TabsResultBean tabsResultBean) {
    }

    @Override
    public final void showTabsResult(TabsResultBean tabsResultBean) {
    }

    @Override
    public final void showPresetSettingResult(PresetSettingResultBean presetSettingResultBean) {
    }

    @Override
    public final void showPresetSettingOperate(PresetSettingOperateResultBean presetSettingOperateResultBean, String msg) {
    }

    @Override
    public final void showTabsItem(TabsItemResultBean tabsItemResultBean, String msg) {
    }

    @Override
    public final void showPresetTabInfo(PresetTabInfoBean presetTabInfoBean) {
        // Scrolls to the current second-level position before the new data replaces the list.
        this.rvSecondCls.smoothScrollToPosition(this.secondClsAdapter.selectedPosition);
        if (TextUtils.equals("0", presetTabInfoBean.code)) {
            // Both second-level views get the same list. They are then reselected at the position
            // kept in secondAllClsAdapter, which selectSecondCls keeps equal to secondClsAdapter.
            // An empty list leaves the items untouched.
            this.secondClsAdapter.updateData(presetTabInfoBean.data);
            this.secondAllClsAdapter.updateData(presetTabInfoBean.data);
            if (AppUtils.isNotEmpty(presetTabInfoBean.data)) {
                selectSecondCls(this.secondAllClsAdapter.selectedPosition);
            }
        }
    }

    @Override
    public final void showPresetTabInfoDetail(PresetTabInfoBean presetTabInfoBean) {
        if (TextUtils.equals("0", presetTabInfoBean.code)) {
            this.clsAdapter.updateData(presetTabInfoBean.data);
            this.allClsAdapter.updateData(presetTabInfoBean.data);
            // Keeps the earlier first-level choice when it still fits the new list. Otherwise it
            // falls back to clicking tvPreset, which runs the ClickDispatcher set in initData3. So
            // both -1 and a position that no longer exists lead back to the preset entry.
            if (this.clsAdapter.selectedPosition != -1 && this.clsAdapter.selectedPosition < this.clsAdapter.getItemCount()) {
                selectCls(this.clsAdapter.selectedPosition);
            } else {
                tvPreset.performClick();
            }
        }
    }

    @Override
    public final void showPresetClsItems(PresetClsItemsInfoBean presetClsItemsInfoBean, String presetSource) {
        if (TextUtils.equals("0", presetClsItemsInfoBean.code)) {
            if (presetClsItemsInfoBean.data != null) {
                // showCheck decides whether the item adapter shows check marks. In secondary mode
                // it follows is_select of the selected second-level tab. Otherwise it follows
                // is_select of the selected first-level tab, and is always on while the preset
                // entry (-1) is selected.
                boolean show = false;
                if (TextUtils.equals("1", this.presetSettingData.is_preset_item_secondary)) {
                    PresetClsItemsAdapter presetClsItemsAdapter = this.itemAdapter;
                    if (TextUtils.equals("1", ((PresetTabBean) this.secondClsAdapter.getItem(this.secondClsAdapter.selectedPosition)).is_select)) {
                        show = true;
                    }
                    presetClsItemsAdapter.showCheck = show;
                } else {
                    PresetClsItemsAdapter presetClsItemsAdapter = this.itemAdapter;
                    if (this.clsAdapter.selectedPosition == -1 || TextUtils.equals("1", ((PresetTabBean) this.clsAdapter.getItem(this.clsAdapter.selectedPosition)).is_select)) {
                        show = true;
                    }
                    presetClsItemsAdapter.showCheck = show;
                }
                // Puts an editable placeholder item at index 0, keyed with the source. For
                // "pos_preset" this always happens. For a category it happens only when that
                // category's can_edit is "1".
                if (TextUtils.equals("pos_preset", presetSource)) {
                    PresetClsItemsBean presetClsItemsBean = new PresetClsItemsBean();
                    presetClsItemsBean.key = "pos_preset";
                    presetClsItemsBean.can_edit = "1";
                    presetClsItemsInfoBean.data.add(0, presetClsItemsBean);
                } else if (TextUtils.equals("1", ((PresetTabBean) this.clsAdapter.getItem(this.clsAdapter.selectedPosition)).can_edit)) {
                    PresetClsItemsBean presetClsItemsBean = new PresetClsItemsBean();
                    presetClsItemsBean.key = presetSource;
                    presetClsItemsBean.can_edit = "1";
                    presetClsItemsInfoBean.data.add(0, presetClsItemsBean);
                }
                // The source is stored before the data so the adapter knows which category its
                // items belong to.
                this.itemAdapter.presetSource = presetSource;
                this.itemAdapter.updateData(presetClsItemsInfoBean.data);
                return;
            }
            // A successful response with null data empties the grid. A failed response leaves the
            // previous items in place.
            this.itemAdapter.clear();
        }
    }

    /**
     * Positions at or past the item count are ignored. Choosing a different category resets the
     * second-level selection to 0, while reselecting the same one keeps it. Both first-level
     * adapters then take position n, and the strip jumps and then animates to it. Finally the
     * category's cls_no goes to loadItems.
     */
    public final void selectCls(final int n) {
        if (n >= this.clsAdapter.getItemCount()) {
            return;
        }
        tvPreset.setBackgroundResource(R.color.v2_bg_243247_ffffff);
        tvPreset.setTextColor(SkinCompatResources.getColor(this, R.color.v2_text_80ffffff));
        final PresetTabBean presetTabBean = (PresetTabBean) this.clsAdapter.getData().get(n);
        if (this.clsAdapter.selectedPosition != n) {
            this.secondClsAdapter.selectedPosition = 0;
            this.secondClsAdapter.notifyDataSetChanged();
            this.secondAllClsAdapter.selectedPosition = 0;
            this.secondAllClsAdapter.notifyDataSetChanged();
        }
        this.clsAdapter.selectedPosition = n;
        this.clsAdapter.notifyDataSetChanged();
        this.allClsAdapter.selectedPosition = n;
        this.allClsAdapter.notifyDataSetChanged();
        this.rvCls.scrollToPosition(this.clsAdapter.selectedPosition);
        this.rvCls.smoothScrollToPosition(this.clsAdapter.selectedPosition);
        loadItems(presetTabBean.cls_no);
    }

    public final void loadItems(final String presetSource) {
        // In secondary mode a category first needs its sub-category tabs, so the tab query runs.
        // Otherwise the items are queried directly, with an empty second argument for no
        // sub-category. Each subscription is added to the presenter's subscriptions collection.
        if (TextUtils.equals("1", this.presetSettingData.is_preset_item_secondary)) {
            final PresetSettingPresenter present = presenter;
            Subscription subscription = present.model.queryPresetTabInfoById(presetSource)
                    .subscribe(new PresetTabInfoCallback(present, present.context));
            present.subscriptions.add(subscription);
        } else {
            final PresetSettingPresenter present2 = presenter;
            Subscription subscription = present2.model.queryPresetClsItems(presetSource, "")
                    .subscribe(new PresetClsItemsCallback(present2, present2.context, presetSource));
            present2.subscriptions.add(subscription);
        }
    }

    /**
     * Positions at or past the count are ignored. The item query pairs the first-level source with
     * this sub-category's cls_no. A first-level selection of -1 becomes the "pos_preset" source,
     * which showPresetClsItems checks to add its placeholder.
     */
    public final void selectSecondCls(final int position) {
        if (position >= this.secondClsAdapter.getItemCount()) {
            return;
        }
        final PresetTabBean presetTabBean = (PresetTabBean) this.secondClsAdapter.getData().get(position);
        this.secondClsAdapter.selectedPosition = position;
        this.secondClsAdapter.notifyDataSetChanged();
        this.secondAllClsAdapter.selectedPosition = position;
        this.secondAllClsAdapter.notifyDataSetChanged();
        this.rvSecondCls.scrollToPosition(this.secondClsAdapter.selectedPosition);
        this.rvSecondCls.smoothScrollToPosition(this.secondClsAdapter.selectedPosition);
        String presetSource;
        if (this.clsAdapter.selectedPosition == -1) {
            presetSource = "pos_preset";
        } else {
            presetSource = ((PresetTabBean) this.clsAdapter.getData().get(this.clsAdapter.selectedPosition)).cls_no;
        }
        final PresetSettingPresenter present = this.presenter;
        Subscription subscription = present.model.queryPresetClsItems(presetSource, presetTabBean.cls_no)
                .subscribe(new PresetClsItemsCallback(present, present.context, presetSource));
        present.subscriptions.add(subscription);
    }

    /**
     * Shows the grid, swaps the icon and tints both icon and label in main_standard when open, or
     * in the dimmed text color when closed.
     */
    public final void refreshAllClsState() {
        this.rvAllCls.setVisibility(this.allClsSelected ? View.VISIBLE : View.GONE);
        this.ivAllCls.setImageResource(this.allClsSelected ? R.mipmap.ic_all_cls_select : R.mipmap.ic_all_cls);
        AppUtils.tintImage(this, this.ivAllCls, this.allClsSelected ? R.color.main_standard : R.color.v2_text_80ffffff);
        this.tvAllCls.setTextColor(SkinCompatResources.getColor(this, this.allClsSelected ? R.color.main_standard : R.color.v2_text_80ffffff));
    }

    /**
     * Applies secondAllClsSelected to the second-level grid, icon and label the same way
     * refreshAllClsState does for the first level.
     */
    public final void refreshSecondAllClsState() {
        this.rvSecondAllCls.setVisibility(this.secondAllClsSelected ? View.VISIBLE : View.GONE);
        this.ivSecondAllCls.setImageResource(this.secondAllClsSelected ? R.mipmap.ic_all_cls_select : R.mipmap.ic_all_cls);
        AppUtils.tintImage(this, this.ivSecondAllCls, this.secondAllClsSelected ? R.color.main_standard : R.color.v2_text_80ffffff);
        this.tvSecondAllCls.setTextColor(SkinCompatResources.getColor(this, this.secondAllClsSelected ? R.color.main_standard : R.color.v2_text_80ffffff));
    }

}
