/*
 * Shows a paged list of shortcut-key templates, marks the one whose number matches the template
 * passed in the intent, and reports the tapped template over the event bus before closing.
 * initData3 sets up the list and asks the presenter's model for templates with the current token.
 * templateLoaded stores them and hands them to the page view, whose callbacks put each page into
 * the adapter. templateReset opens the delete screen. When that screen posts its success event,
 * this activity reloads the list and sets needsRefresh, so onResume shows a success tip once.
 */
package com.garsavel.kpos.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickListener2;
import app.ui.DividerItemDecoration;
import app.adapter.ShortcutKeyTemplateAdapter;
import app.base.BasePresenter;
import api.AppConfig;
import app.kpos.view.ShortcutKeyCallback;
import app.callback2.ShortcutKeyStatusCallback;
import app.callback2.ShortcutKeyCallback3;
import app.ui.window.EventBusHelper;
import butterknife.BindView;
import butterknife.OnClick;
import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Acts as the presenter's view through ShortcutKeyCallback, as the row tap listener through
 * ItemClickListener2 and as the page view's data sink through PageCallback.
 */
public class ShortcutKeyTemplateActivity extends BaseNfcActivity<ShortcurtKeyPresenter, ShortcutKeyModel> implements ShortcutKeyCallback, ItemClickListener2, TurnPageVerticalView.PageCallback {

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
     * Shows only the page last passed to updateData, not the whole list.
     */
    public ShortcutKeyTemplateAdapter adapter;
    public List<ShortcutKeyTemplateBean.DataDTOBean.DataDTO> templates;
    /**
     * The template currently marked; onItemClick clears its mark before marking the tapped one.
     */
    public ShortcutKeyTemplateBean.DataDTOBean.DataDTO selectedTemplate;

    /**
     * Template passed in through the "TemplateBean" extra; templateLoaded matches rows against its
     * number, so callers must supply it.
     */
    public ShortcutKeyTemplateBean.DataDTOBean.DataDTO template;
    /**
     * Set by the deletion event and cleared by onResume, so the tip shows once even if several
     * events arrived while the screen was away.
     */
    public boolean needsRefresh = false;

    /**
     * First argument to showTipPopup for error tips; the success tip in onResume passes 1 instead.
     */
    public static final int TIP_TYPE_ERROR = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shortcut_key_template;
    }

    @OnClick({R.id.ll_title_back, R.id.tv_delete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_title_back) {
            finishSafely();
        } else if (id == R.id.tv_delete) {
            // Sends a delete through the model with fixed arguments. The subscription joins the
            // presenter's subscriptions like the other requests.
            ShortcurtKeyPresenter keyPresenter = presenter;
            Subscription subscription = keyPresenter.model.deleteShortcutKey("100", "")
                    .subscribe(new ShortcutKeyStatusCallback(keyPresenter, keyPresenter.context));
            keyPresenter.subscriptions.add(subscription);
        }
    }

    /**
     * initData3 and the click handlers reach the model through presenter.model, so the presenter
     * must be wired to this view and model before they run.
     */
    @Override
    public final void initViews() {
        BasePresenter basePresenter = presenter;
        ShortcutKeyContract$Model keyModel = model;
        basePresenter.view = this;
        basePresenter.model = keyModel;
    }

    @Override
    public final void initData3() {
        tvTitlePre.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);

        template = (ShortcutKeyTemplateBean.DataDTOBean.DataDTO) getIntent().getSerializableExtra("TemplateBean");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        templateAllRv.setLayoutManager(layoutManager);
        adapter = new ShortcutKeyTemplateAdapter(templateAllRv);
        // Divider thickness is the R2 dimension rounded to whole pixels; its color is read through
        // the skin resources so it follows the active skin.
        DividerItemDecoration listItemDecoration = new DividerItemDecoration(this, Math.round(getResources().getDimension(R.dimen.R2)), SkinCompatResources.getColor(this, R.color.border_line1_15), false);
        templateAllRv.addItemDecoration(listItemDecoration);
        templateAllRv.setAdapter(adapter);

        ShortcurtKeyPresenter keyPresenter = presenter;
        String token = AppConfig.token;
        // The same request runs again from onMessageEvent after a deletion.
        Subscription subscription = keyPresenter.model.getShortcutKeyTemplate(token)
                .subscribe(new ShortcutKeyCallback3(keyPresenter, keyPresenter.context));
        keyPresenter.subscriptions.add(subscription);
        adapter.setOnRVItemClickListener(this);
        // Registers this activity as the page view's PageCallback, whose three methods all replace
        // the adapter's rows.
        turnPageVerticalView.setPageCallk(this);
    }

    @Override
    public final void showErrorTip(String error) {
        showTipPopup(TIP_TYPE_ERROR, error, false);
    }

    /**
     * The add, update and delete callbacks have no role on this screen and stay empty.
     */
    @Override
    public final void shortcutKeyAdded(ShortcutKeyBean result) {

    }

    @Override
    public final void shortcutKeyUpdated(ShortcutKeyBean result) {

    }

    /**
     * Unmarks every template, then marks each whose number equals the passed template's; with
     * duplicate numbers all matches stay marked and selectedTemplate ends on the last one.
     */
    @Override
    public final void templateLoaded(ShortcutKeyTemplateBean result) {
        templates = result.data.data;
        turnPageVerticalView.setPageCount(10);
        turnPageVerticalView.loadData(templates);
        for (int i = 0; i < templates.size(); i++) {
            ShortcutKeyTemplateBean.DataDTOBean.DataDTO temp = templates.get(i);
            temp.setAllSelect(false);
            if (temp.getNo().equals(template.getNo())) {
                selectedTemplate = temp;
                temp.setAllSelect(true);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public final void templateReset() {
        // Opens the delete screen; its success event comes back through onMessageEvent.
        navigateTo(ShortcutKeyTemplateDeleteActivity.class);
    }

    /**
     * Runs on the main thread; only the template-deletion success type is handled, and other types
     * fall through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean eventBusMessage) {
        String type = eventBusMessage.getType();
        switch (type) {
            case "delete_shortcut_key_template_suc":
                // The flag is set first so the tip appears in onResume when this screen returns to
                // the front; then the list reloads because the template set changed.
                needsRefresh = true;
                ShortcurtKeyPresenter keyPresenter = presenter;
                String token = AppConfig.token;
                Subscription subscription = keyPresenter.model.getShortcutKeyTemplate(token)
                        .subscribe(new ShortcutKeyCallback3(keyPresenter, keyPresenter.context));
                keyPresenter.subscriptions.add(subscription);
                break;

        }
    }

    @Override
    public final void templateDeleted(ShortcutKeyTemplateDeleteBean result) {

    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // show the success tip once after coming back from the delete screen
        if (needsRefresh) {
            needsRefresh = false;
            showTipPopup(1, AppUtils.getStringRes(R.string.tip_deleted_suc), false);
        }
    }

    /**
     * Replaces the adapter's rows with the page the page view supplies; the next and previous page
     * callbacks do the same.
     */
    @Override
    public final void onDataLoaded(List datas) {
        adapter.updateData(datas);
    }

    @Override
    public final void baseResult(BaseBean result) {

    }

    /**
     * Negative positions are ignored. Otherwise the old mark is cleared, the tapped row is marked,
     * the template is posted as "select_shortcut_key_template" and the screen closes.
     */
    @Override
    public final void onItemClick(int position, View v, ViewGroup parent) {
        if (position < 0) {
            return;
        }

        if (selectedTemplate != null) {
            selectedTemplate.setAllSelect(false);
        }
        ShortcutKeyTemplateBean.DataDTOBean.DataDTO temp = (ShortcutKeyTemplateBean.DataDTOBean.DataDTO) adapter.getItem(position);
        temp.setAllSelect(true);

        selectedTemplate = temp;

        adapter.notifyDataSetChanged();
        EventBusHelper.post(new EventBusMessageBean<>("select_shortcut_key_template", selectedTemplate));
        finish();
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
     * On key down, Back and Escape take the same path as tapping the back button; the event still
     * goes to super afterwards.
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
