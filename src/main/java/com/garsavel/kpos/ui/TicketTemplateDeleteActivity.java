/*
 * Lists ticket templates in pages, lets the user toggle any number of them as selected, and asks
 * for confirmation before deleting the selected ones. initData sets up the list and requests all
 * templates from the model. showTicketTemplateList keeps the full list in templates and hands it
 * to TurnPageVerticalView, whose page callbacks each replace the adapter contents with the list
 * they supply. Selection flags live on the beans in templates, so the item-click handler and the
 * delete handler read the same state across pages. The delete button joins the selected ids and
 * passes them to the confirmation callback; clearTicketTemplates broadcasts a success event and
 * closes the screen.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.PrintBean;
import com.garsavel.kpos.bean.PrintNameBean;
import com.garsavel.kpos.bean.ResetTicketBean;
import com.garsavel.kpos.bean.TicketConfigBean;
import com.garsavel.kpos.bean.TicketTemplateAllBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBaseBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBean;
import com.garsavel.kpos.model.TicketTemplateModel;
import com.garsavel.kpos.presenter.TicketTemplatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.TurnPageVerticalView;

import app.adapter.ShopAssistantAdapter;
import cardui.BaseNfcActivity;
import app.ui.DividerItemDecoration;
import app.ui.window.EventBusHelper;
import listener.ItemClickListener2;
import app.kpos.view.PrintView;
import auth.StrongNotifyHelper;
import app.callback2.TicketTemplateListCallback;

import java.util.List;
import java.util.UUID;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * Acts as the PrintView for the shared ticket-template presenter, and as the click and page
 * listener for its own list, so many PrintView callbacks have nothing to do here.
 */
public class TicketTemplateDeleteActivity extends BaseNfcActivity<TicketTemplatePresenter, TicketTemplateModel> implements PrintView, ItemClickListener2, TurnPageVerticalView.PageCallback {
    @BindView(R.id.root_ll)
    LinearLayout rootLl; //根布局
    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;//返回
    @BindView(R.id.tv_title_pre)
    TextView tvTitlePre;
    @BindView(R.id.tv_delete)
    TextView tvDelete;//删除按钮
    @BindView(R.id.rv_ticket)
    RecyclerView rvTicket; //小票
    @BindView(R.id.turn_page_item_view)
    TurnPageVerticalView turnPageVerticalView;
    public ShopAssistantAdapter ticketAdapter;
    public List<TicketTemplateInfoBean> templates;
    /**
     * Comma-joined ids of the selected templates, rebuilt on each delete click; empty when nothing
     * is selected.
     */
    public String deleteIds;

    @Override
    public final void initViews() {
        // initData calls getTicketTemplateList on presenter.model, so the model wired in here is
        // the one the request goes through.
        presenter.view = this;
        presenter.model = this.model;
    }


    /**
     * 初始化数据
     */
    @Override
    public final void initData() {
        boolean lFlagZeroOrTwo = AppUtils.isLFlagZeroOrTwo();
        tvTitlePre.setVisibility(lFlagZeroOrTwo ? View.VISIBLE : View.GONE);
        //1.创建adapter
        rvTicket.setLayoutManager(new LinearLayoutManager(this));
        ticketAdapter = new ShopAssistantAdapter(rvTicket, 1);
        int colorSplitLine1 = SkinCompatResources.getColor(this, R.color.border_line1_15);
        // getDimension returns pixels as a float; Math.round makes it a whole number, e.g. 2.6
        // becomes 3, which is then cast back to float and to int.
        int spacingInPixels = (int) ((float) Math.round(getResources().getDimension(R.dimen.R2)));
        DividerItemDecoration divider = new DividerItemDecoration(this, spacingInPixels, colorSplitLine1, false);
        rvTicket.addItemDecoration(divider);
        rvTicket.setAdapter(ticketAdapter);
        //发起请求
        TicketTemplatePresenter ticketTemplatePresenter = presenter;
        // The request subscription is added to the presenter's subscriptions together with the
        // presenter's other subscriptions.
        Subscription subscription = ticketTemplatePresenter.model.getTicketTemplateList()
                .subscribe(new TicketTemplateListCallback(ticketTemplatePresenter, ticketTemplatePresenter.context));
        ticketTemplatePresenter.subscriptions.add(subscription);
        //事件监听
        ticketAdapter.setOnRVItemClickListener(this);
        // Registers this activity so the paging view calls onDataLoaded, onPrevPageData and
        // onNextPageData with the rows to display.
        turnPageVerticalView.setPageCallk(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ticket_template_delete;
    }


    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Escape only acts on key-down and goes through the back button's click, so it ends in the
        // same finishSafely path as a tap; the event is still passed to super.
        if (KeyMapper.isKeyDown(event) && event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE) {
            llTitleBack.performClick();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * No-op here, as are the other empty PrintView callbacks: this screen uses only the list,
     * error and clear callbacks.
     */
    @Override
    public final void showPrint(PrintBean printBean, int type) {
    }

    @Override
    public final void showPrintName(PrintNameBean printNameBean) {
    }

    @Override
    public final void showErrorTip(String errorTip) {
        showTipPopup(0, errorTip, false);
    }

    @Override
    public final void showPrintMessage(String printCode, String code, String message) {
    }

    @Override
    public final void showTicketConfig(String message, TicketConfigBean ticketConfigBean) {
    }

    @Override
    public final void showTicketTemplateList(TicketTemplateAllBean ticketTemplateAllBean) {
        // The full list is kept rather than only the current page, because the selection scan and
        // the delete handler walk every template.
        templates = ticketTemplateAllBean.data;
        turnPageVerticalView.setPageCount(10);
        turnPageVerticalView.loadData(templates);
    }

    @Override
    public final void onDataLoaded(List data) {
        // All three page callbacks swap the whole adapter contents for the list given, so
        // selection flags survive paging only because they are stored on the beans.
        ticketAdapter.updateData(data);
    }

    @Override
    public final void onPrevPageData(List data) {
        ticketAdapter.updateData(data);
    }

    @Override
    public final void onNextPageData(List data) {
        ticketAdapter.updateData(data);
    }

    @Override
    public final void resetPrintView() {
    }

    @Override
    public final void showResetTicket(ResetTicketBean resetTicketBean, boolean shouldPrompt) {
    }

    @Override
    public final void showTicketTemplates(TicketTemplateAllBean ticketTemplateAllBean) {
    }

    @Override
    public final void onItemClick(int position, View itemView, ViewGroup parent) {
        // Negative positions mean no valid row, so the click is ignored.
        if (position < 0) return;
        TicketTemplateInfoBaseBean shopInfo = (TicketTemplateInfoBean) ticketAdapter.getItem(position);
        // The selection flag lives on the bean itself. The loop below scans the full
        // templates, so items selected on other pages still count.
        shopInfo.is_select = !shopInfo.is_select;
        // Redraws every row so the toggled item shows its new state.
        ticketAdapter.notifyDataSetChanged();
        boolean isSelect = false;
        for (int i = 0; i < templates.size(); i++) {
            if (templates.get(i).is_select) {
                isSelect = true;
                break;
            }
        }
        // The delete button looks active only while at least one template is selected; deselecting
        // the last one, for example, switches it back to the outlined style.
        tvDelete.setBackgroundResource(isSelect ? R.drawable.bg_r4_main_standard : R.drawable.stroke_r4_txt_tip45);
        tvDelete.setTextColor(SkinCompatResources.getColor(this, isSelect ? R.color.universal_ffffff : R.color.txt_main80));
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_title_back) {
            finishSafely();
        } else if (id == R.id.tv_delete) {
            // Cleared first so ids from an earlier click are never reused; a click before the list
            // has loaded leaves it empty and does nothing.
            deleteIds = "";
            if (templates == null) return;
            StringBuilder builder = new StringBuilder();
            for (TicketTemplateInfoBean shopInfoBean : templates) {
                if (shopInfoBean.is_select) builder.append(shopInfoBean.id).append(",");
            }
            String result = builder.toString();
            // Drops the trailing comma: selecting ids a and b builds "a,b," and leaves "a,b"; with
            // nothing selected the result is empty and the click stops at the next check.
            if (!TextUtils.isEmpty(result)) deleteIds = result.substring(0, result.length() - 1);
            if (TextUtils.isEmpty(deleteIds)) return;
            NotifyConfigBean bean = new NotifyConfigBean();
            bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            bean.iconResId = R.drawable.v2_ic_notify_error;
            bean.title = AppUtils.getString(R.string.label_delete_reminder);
            bean.content = AppUtils.getString(R.string.tip_sure_delete_selected_template);
            bean.btCount = 2;
            bean.bt1Str = AppUtils.getString(R.string.bt_cancel);
            bean.bt1KeyStr = "Esc";
            bean.bt2Str = AppUtils.getString(R.string.bt_ok);
            bean.bt2KeyStr = "Enter";
            // A fresh random key for each confirmation dialog.
            bean.uuKey = UUID.randomUUID().toString();
            // The callback receives this activity and the id string fixed at this moment, so later
            // selection changes do not alter what is confirmed.
            bean.commonStrongCallBack = new TicketTemplateDeleteAuthCallback(this, deleteIds);
            StrongNotifyHelper.getInstance().showStrongNotify(activity, bean);
        }
    }

    @Override
    public final void clearTicketTemplates() {
        // Other screens listening for this event can refresh before this one closes.
        EventBusHelper.post(new EventBusMessageBean<>("delete_ticket_template_suc"));
        finish();
    }
}
