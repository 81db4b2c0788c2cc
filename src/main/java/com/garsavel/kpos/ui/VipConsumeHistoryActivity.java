/*
 * Shows a member's consumption records for a date range, which starts as the last 30 days.
 * initData3 builds the ReqConsumeBean request, renders the date label and calls loadHistory, which
 * subscribes the presenter's model query for that request. vipHistoryLoaded and showErrorTip, the
 * activity's VipHistoryCallback methods, switch the screen between the list with totals and the
 * empty page. The query button opens VipInputWithDateActivity with the current criteria, and an
 * EventBus message of type vip_select_date_info overwrites the request and reloads. The request
 * field is the state that every one of these steps reads or writes.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.DateUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraParamVipConsume;
import com.garsavel.kpos.bean.ReqConsumeBean;
import com.garsavel.kpos.bean.ReqVipInputBean;
import com.garsavel.kpos.bean.RespVipHistoryBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.contract.VipHistoryContract$Model;
import com.garsavel.kpos.model.VipHistoryModel;
import com.garsavel.kpos.presenter.VipHistoryPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.TkTextView;

import app.adapter.VipConsumeHistoryAdapter;
import app.log.layout.TextViewUtils;
import app.base.BasePresenter;
import app.kpos.view.VipHistoryCallback;
import cardui.TitleBaseActivity;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

public class VipConsumeHistoryActivity extends TitleBaseActivity<VipHistoryPresenter, VipHistoryModel>
        implements VipHistoryCallback {
    public static final int REQUEST_FLAG = 0;

    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.empty_page)
    ViewGroup emptyPage;
    @BindView(R.id.ll_total)
    ViewGroup llTotal;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tktv_query)
    TkTextView tktvQuery;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;

    /**
     * Created in initData3 only while still null, so a repeated initData3 call reuses the same
     * adapter and its rows.
     */
    public VipConsumeHistoryAdapter adapter;

    /**
     * Null until initData3 runs.
     */
    public KeyEventHandler keyHandler;


    /**
     * Current query criteria; its dates keep whatever separator they were set with, and only the
     * outgoing request built in loadHistory has '/' turned into '-'.
     */
    public ReqConsumeBean request;
    /**
     * Read from the launching intent's extraParam extra and may be null, in which case no member
     * number or scene is preset.
     */
    public ExtraParamVipConsume extraParam;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_vip_consume_history;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Points the presenter at this activity as its view and at the activity's model, which
     * loadHistory later reaches through presenter.model.
     */
    @Override
    public void initViews() {
        BasePresenter presenter = this.presenter;
        VipHistoryContract$Model historyModel = model;
        presenter.view = this;
        presenter.model = historyModel;
    }

    @Override
    public void initData3() {
        extraParam = (ExtraParamVipConsume) getIntent().getSerializableExtra("extraParam");

        request = new ReqConsumeBean();
        request.begin_date = DateUtils.getDateAfterDays(-30);
        request.end_date = DateUtils.getCurrentDate();
        request.operate = "0";
        if (extraParam != null) {
            request.vip_no = extraParam.vipNo;
        }
        // Must follow the request setup, because updateDateText reads request.begin_date and
        // request.end_date.
        updateDateText();

        // From here on dispatchKeyEvent forwards every key event to this handler.
        keyHandler = new KeyEventHandler(new ActivityCallbacks(this, 11));
        if (adapter == null) {
            adapter = new VipConsumeHistoryAdapter(rvHistory);
        }
        // Divider thickness is the R1 dimension rounded to whole pixels, and its colour is read
        // through the skin library so it follows the active skin.
        rvHistory.addItemDecoration(
                new DividerItemDecoration(activity, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(activity, R.color.border_line1_15), true));
        rvHistory.setAdapter(adapter);
        loadHistory();
    }

    @Override
    public String getTitleText() {
        return AppUtils.getStringRes(R.string.label_member_consumption_record);
    }

    /**
     * A key event arriving before initData3 skips keyHandler because it is still null. The listed
     * keys never reach super.dispatchKeyEvent, so Back and Escape get no default handling here.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(keyHandler!=null) keyHandler.handleEvent(event);

        // confirm, space and back keys are consumed after being passed to the key handler
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                || KeyEvent.KEYCODE_SPACE == event.getKeyCode()
                || KeyEvent.KEYCODE_NUMPAD_ENTER == event.getKeyCode()
                || KeyEvent.KEYCODE_BACK == event.getKeyCode()
                || KeyEvent.KEYCODE_ESCAPE == event.getKeyCode()
        ) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Only the query button is handled: it opens VipInputWithDateActivity prefilled with the
     * current member number, scene and dates. It uses startActivity rather than a result request,
     * so new criteria reach this screen only through onMessageEvent.
     */
    @OnClick({R.id.tktv_query})
    public void onViewClicked(View view) {
        if (R.id.tktv_query == view.getId()) {
            ReqVipInputBean bean = new ReqVipInputBean();
            bean.title = AppUtils.getStringRes(R.string.label_query_criteria);
            bean.hint = AppUtils.getStringRes(R.string.tip_member_search);
            bean.inputCode = request.vip_no;
            // scene stays unset when the screen was opened without extraParam.
            if (extraParam != null) bean.scene = extraParam.scene;
            bean.startDate = request.begin_date;
            bean.endDate = request.end_date;
            Intent intent = new Intent(this, VipInputWithDateActivity.class);
            intent.putExtra("req_params", bean);
            startActivity(intent);
        }
    }

    @Override
    public void vipHistoryLoaded(RespVipHistoryBean bean) {
        // A response with null data changes nothing on screen, leaving the previous list and
        // totals in place.
        RespVipHistoryBean.DataBean dataBean = bean.data;
        if (dataBean != null) {
            // The member line is hidden when vip_info is null or empty, though its label text is
            // still set.
            tvMember.setVisibility(TextUtils.isEmpty(dataBean.vip_info) ? View.GONE : View.VISIBLE);
            TextViewUtils.setLabelValue(
                    new StringBuilder().append(AppUtils.getStringRes(R.string.label_member_)), dataBean.vip_info, tvMember);

            List<RespVipHistoryBean.DataBean.ListBean> details = dataBean.details;
            // Totals are written before the emptiness check, even though the empty branch then
            // hides the totals row.
            tvTotalCount.setText(dataBean.total_qty);
            tvTotalAmt.setText(dataBean.total_amt);

            // When AppUtils.isEmpty reports no details, the no-data message replaces the list; the
            // adapter is not given new data and keeps its old rows.
            if (AppUtils.isEmpty(details)) {
                tvEmpty.setText(AppUtils.getStringRes(R.string.tip_no_data_available));
                emptyPage.setVisibility(View.VISIBLE);
                rvHistory.setVisibility(View.GONE);
                llTotal.setVisibility(View.GONE);
            } else {
                emptyPage.setVisibility(View.GONE);
                rvHistory.setVisibility(View.VISIBLE);
                llTotal.setVisibility(View.VISIBLE);
                adapter.setData(details);
            }
        }
    }

    /**
     * Any reported error replaces the list and totals with the empty page showing msg.
     */
    @Override
    public void showErrorTip(String msg) {
        rvHistory.setVisibility(View.GONE);
        llTotal.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        tvEmpty.setText(msg);
    }

    /**
     * Builds the outgoing request from request.clone(), rewrites every '/' in its two dates to
     * '-', and subscribes to the model query for it. Both dates must be non-null or replaceAll
     * throws a NullPointerException. A CloneNotSupportedException is rethrown unchecked.
     */
    public final void loadHistory() {
        try {
            ReqConsumeBean tempRequest = request.clone();
            // the request sends dates with '-' as separator
            tempRequest.begin_date = tempRequest.begin_date.replaceAll("/", "-");
            tempRequest.end_date = tempRequest.end_date.replaceAll("/", "-");
            VipHistoryPresenter presenter = this.presenter;
            // Each call adds a new subscription to presenter.subscriptions alongside any earlier
            // loads.
            Subscription subscription = presenter.model.getVipHistory(tempRequest)
                    .subscribe(new app.callback2.VipHistoryCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Renders the date label, the begin date, the 'to' label and the end date, with single spaces
     * around the 'to' label, using request's dates exactly as stored.
     */
    public final void updateDateText() {
        TextViewUtils.setLabelValue(new StringBuilder().append(AppUtils.getStringRes(R.string.label_date_))
                .append(request.begin_date).append(" ").append(AppUtils.getStringRes(R.string.label_to)).append(" "),
                request.end_date, tvDate);
    }

    /**
     * Delivered on the main thread, so it can update views directly; message types other than
     * vip_select_date_info are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean event) {
        switch (event.getType()) {
            case "vip_select_date_info":
                // A null payload leaves the request unchanged; otherwise the payload must be a
                // VipSearchDetailChild or the cast throws ClassCastException.
                if (event.getData() != null) {
                    VipSearchDetail.VipSearchDetailChild detail = (VipSearchDetail.VipSearchDetailChild) event.getData();
                    request.begin_date = detail.local_start_date;
                    request.end_date = detail.local_end_date;
                    // vip_no is overwritten with whatever the payload holds, replacing any member
                    // number preset from extraParam. The label is refreshed before the reload so
                    // the shown dates match the query being sent.
                    request.vip_no = detail.vip_no;
                    updateDateText();
                    loadHistory();
                }
                break;
        }
    }

}
