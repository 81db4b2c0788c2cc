/*
 * Lists shortcut-key templates with multi-select. After the user confirms a two-button dialog, it
 * hands the comma-joined numbers of the selected ones to ShortcutKeyDeleteTask. initData3 requests
 * the list through the model's deleteShortcutKeyTemplate with the current token. templateDeleted
 * stores the list in items and passes it to the page view, whose callbacks put each page into the
 * adapter. Each tap toggles a row and restyles the delete button from a scan of items.
 * templateReset posts the deletion success event and closes, which makes the template screen
 * reload.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener2;
import app.ui.DividerItemDecoration;
import app.adapter.ShortcutTemplateDeleteAdapter;
import app.base.BasePresenter;
import api.AppConfig;
import app.kpos.view.ShortcutKeyCallback;
import app.ui.window.EventBusHelper;
import logging.AppLogger;
import auth.StrongNotifyHelper;
import butterknife.BindView;
import butterknife.OnClick;
import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateDeleteBean;
import com.garsavel.kpos.contract.ShortcutKeyContract$Model;
import com.garsavel.kpos.model.ShortcutKeyModel;
import com.garsavel.kpos.presenter.ShortcurtKeyPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.TurnPageVerticalView;

import java.util.List;
import java.util.UUID;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Acts as the presenter's view, the row tap listener and the page view's data sink.
 */
public class ShortcutKeyTemplateDeleteActivity extends BaseNfcActivity<ShortcurtKeyPresenter, ShortcutKeyModel> implements ShortcutKeyCallback, ItemClickListener2, TurnPageVerticalView.PageCallback {

    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.tv_title_pre)
    TextView tvTitlePre;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.key_template_all_rv)
    RecyclerView templateAllRv;
    @BindView(R.id.turn_page_item_view)
    TurnPageVerticalView turnPageVerticalView;

    @BindView(R.id.root_ll)
    LinearLayout rootLl;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;

    /**
     * Holds only the page last passed to updateData.
     */
    public ShortcutTemplateDeleteAdapter adapter;
    /**
     * Whole list from templateDeleted; onViewClicked and onItemClick scan it, not just the visible
     * page.
     */
    public List<ShortcutKeyTemplateDeleteBean.DataDTOBean> items;

    /**
     * Comma-joined numbers of the selected templates, rebuilt on each delete tap.
     */
    public String selectedNos;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shortcut_key_template_delete;
    }

    @OnClick({R.id.ll_title_back, R.id.tv_delete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_title_back) {
            finishSafely();
        } else if (id == R.id.tv_delete) {
            // Reset first so an aborted tap leaves no numbers from an earlier one.
            selectedNos = "";
            String nos = "";
            // items is assigned only in templateDeleted, so return here until a list has loaded.
            if (items == null) {
                return;
            }
            // Each selected number is appended with a trailing comma, so 3 and 7 give "3,7,".
            for (ShortcutKeyTemplateDeleteBean.DataDTOBean item : items) {
                if (item.isAllSelect()) {
                    nos = AppLogger.builder(nos).append(item.getNo()).append(",").toString();
                }
            }
            // Nothing selected gives an empty string and no dialog.
            if (TextUtils.isEmpty(nos)) {
                return;
            }
            // Drops the trailing comma: "3,7," becomes "3,7".
            selectedNos = nos.substring(0, nos.length() - 1);
            // Still empty only when a single template is selected and its number is empty: ","
            // trims to nothing.
            if (TextUtils.isEmpty(selectedNos)) {
                return;
            }
            // bt1KeyStr and bt2KeyStr below pair Esc with cancel and Enter with OK.
            NotifyConfigBean configBean = new NotifyConfigBean();
            configBean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            configBean.iconResId = R.drawable.v2_ic_notify_error;
            //配置头部标题
            configBean.title = AppUtils.getStringRes(R.string.label_delete_reminder);
            //设置文本框
            configBean.content = AppUtils.getStringRes(R.string.tip_sure_delete_selected_template);

            configBean.btCount = 2;
            //按钮1
            configBean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
            configBean.bt1KeyStr = "Esc";

            //按钮2
            configBean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
            configBean.bt2KeyStr = "Enter";
            // A fresh random key for each dialog shown.
            configBean.uuKey = UUID.randomUUID().toString();

            // The task gets the joined numbers as they are now; a String cannot change, so later
            // taps do not alter what this dialog confirms.
            configBean.commonStrongCallBack = new ShortcutKeyDeleteTask(this, selectedNos);
            StrongNotifyHelper.getInstance().showStrongNotify(activity, configBean);
        }
    }

    @Override
    public final void initViews() {
        // The model call in initData3 goes through presenter.model, so this wiring must come
        // first.
        BasePresenter basePresenter = presenter;
        ShortcutKeyContract$Model keyModel = model;
        basePresenter.view = this;
        basePresenter.model = keyModel;
    }

    @Override
    public final void initData3() {
        tvTitlePre.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        templateAllRv.setLayoutManager(layoutManager);
        adapter = new ShortcutTemplateDeleteAdapter(templateAllRv);
        // Same divider as the template screen: R2 rounded to pixels, with the color taken from the
        // active skin.
        DividerItemDecoration listItemDecoration = new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R2)), SkinCompatResources.getColor(this, R.color.border_line1_15), false);
        templateAllRv.addItemDecoration(listItemDecoration);
        templateAllRv.setAdapter(adapter);

        ShortcurtKeyPresenter keyPresenter = presenter;
        String token = AppConfig.token;
        // The fully qualified callback class is not the imported ShortcutKeyCallback interface
        // this activity implements, though both share a simple name.
        Subscription subscription = keyPresenter.model.deleteShortcutKeyTemplate(token)
                .subscribe(new app.callback2.ShortcutKeyCallback(keyPresenter, keyPresenter.context));
        keyPresenter.subscriptions.add(subscription);
        adapter.setOnRVItemClickListener(this);
        turnPageVerticalView.setPageCallk(this);
    }

    @Override
    public final void showErrorTip(String error) {
        showTipPopup(0, error, false);
    }

    /**
     * Add, update and template-load callbacks have no role here and stay empty.
     */
    @Override
    public final void shortcutKeyAdded(ShortcutKeyBean result) {

    }

    @Override
    public final void shortcutKeyUpdated(ShortcutKeyBean result) {

    }

    @Override
    public final void templateLoaded(ShortcutKeyTemplateBean result) {

    }

    /**
     * Tells the template screen to reload and show its success tip, then closes this one.
     */
    @Override
    public final void templateReset() {
        EventBusHelper.post(new EventBusMessageBean<>("delete_shortcut_key_template_suc"));
        finish();
    }

    /**
     * Keeps the whole list for the delete and selection scans before handing it to the page view.
     */
    @Override
    public final void templateDeleted(ShortcutKeyTemplateDeleteBean result) {
        items = result.data;
        turnPageVerticalView.setPageCount(10);
        turnPageVerticalView.loadData(items);
    }

    /**
     * Each page callback replaces the adapter's rows with the page given.
     */
    @Override
    public final void onDataLoaded(List datas) {
        adapter.updateData(datas);
    }

    @Override
    public final void baseResult(BaseBean result) {

    }

    /**
     * Negative positions are ignored; otherwise the tapped row's mark flips, so a second tap on
     * the same row unselects it.
     */
    @Override
    public final void onItemClick(int position, View v, ViewGroup parent) {
        if (position < 0) {
            return;
        }
        ShortcutKeyTemplateDeleteBean.DataDTOBean temp = (ShortcutKeyTemplateDeleteBean.DataDTOBean) adapter.getItem(position);
        temp.setAllSelect(!temp.isAllSelect());

        adapter.notifyDataSetChanged();
        // the delete button is highlighted while at least one template is selected
        boolean hasSelect = false;
        // Stops at the first marked template; for example, marks on rows 2 and 5 end the scan at
        // row 2.
        for (int i = 0; i < items.size(); i++) {
            ShortcutKeyTemplateDeleteBean.DataDTOBean dataDTOBean = items.get(i);
            if (dataDTOBean.isAllSelect()) {
                hasSelect = true;
                break;
            }
        }
        // With a selection the button gets the filled main background and white text; without one,
        // the stroked background and txt_main80 text.
        tvDelete.setBackgroundResource(hasSelect ? R.drawable.bg_r4_main_standard : R.drawable.stroke_r4_txt_tip45);
        tvDelete.setTextColor(SkinCompatResources.getColor(this, hasSelect ?R.color.universal_ffffff: R.color.txt_main80));

    }

    @Override
    public final void onNextPageData(List datas) {
        adapter.updateData(datas);
    }

    @Override
    public final void onPrevPageData(List datas) {
        adapter.updateData(datas);
    }

    /**
     * Back and Escape on key down reuse the back button's click path; super still receives the
     * event.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                llTitleBack.performClick();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void baseSaved(BaseBean baseBean) {

    }
}
