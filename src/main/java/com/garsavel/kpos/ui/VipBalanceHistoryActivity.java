/*
 * Shows a member's balance change records for a date range, starting with the last 30 days and the
 * member number passed in the intent. initData3 builds the shared request consumeReq, and
 * queryHistory sends a copy of it through the presenter's model. The results come back to
 * vipHistoryLoaded or showErrorTip, which switch between the list and the empty page. The query
 * view opens a separate input screen seeded with the current request. That screen's choice returns
 * as an event bus message, which rewrites consumeReq and runs the query again. queryHistory relies
 * on initViews having already given the presenter its view and model.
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
import com.garsavel.kpos.model.VipHistoryModel;
import com.garsavel.kpos.presenter.VipHistoryPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.v2.view.TkTextView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.adapter.VipBalanceHistoryAdapter;
import app.log.layout.TextViewUtils;
import app.base.BasePresenter;
import app.kpos.view.VipHistoryCallback;
import cardui.TitleBaseActivity;
import org.greenrobot.eventbus.Subscribe;
import rx.Subscription;
import app.ui.DividerItemDecoration;
import app.ui.KeyEventHandler;

import skin.support.content.res.SkinCompatResources;

public class VipBalanceHistoryActivity extends TitleBaseActivity<VipHistoryPresenter, VipHistoryModel> implements VipHistoryCallback {

  public static final int DEFAULT_INDEX = 0;

  @BindView(R.id.tktv_query)
  TkTextView tktvQuery;

  @BindView(R.id.tv_member)
  TextView tvMember;

  @BindView(R.id.tv_date)
  TextView tvDate;

  @BindView(R.id.rv_history)
  RecyclerView rvHistory;

  @BindView(R.id.empty_page)
  ViewGroup emptyPage;

  @BindView(R.id.tv_empty)
  TextView tvEmpty;

  public VipBalanceHistoryAdapter historyAdapter;
  public ExtraParamVipConsume extraParam;
  /**
   * Single request shared by the query, the date label and the input screen; event messages
   * rewrite it in place.
   */
  public ReqConsumeBean consumeReq;
  public KeyEventHandler keyHandler;

  @Override
  public final void initViews() {
    BasePresenter basePresenter = presenter;
    basePresenter.view = this;
    basePresenter.model = model;
  }

  @Override
  public final void initData3() {
    // May be null when the intent lacks the extra; then vip_no stays unset and no scene is passed
    // to the input screen.
    extraParam = (ExtraParamVipConsume) getIntent().getSerializableExtra("extraParam");
    consumeReq = new ReqConsumeBean();
    // Default range runs from 30 days before today up to today.
    consumeReq.begin_date = DateUtils.getDateAfterDays(-30);
    consumeReq.end_date = DateUtils.getCurrentDate();
    consumeReq.operate = "1";
    if (extraParam != null) {
      consumeReq.vip_no = extraParam.vipNo;
    }
    updateDateText();
    // Keys fed to the handler by dispatchKeyEvent are reported to the dispatcher's onScanSuccess.
    keyHandler = new KeyEventHandler(new ListenerDispatcher(this, 8)::onScanSuccess);
    // The adapter is created only once, so a repeated initData3 reuses the existing one.
    if (null == historyAdapter) {
      historyAdapter = new VipBalanceHistoryAdapter(rvHistory);
    }
    // Divider thickness is the R1 dimension rounded to whole pixels, and its color comes from the
    // current skin.
    rvHistory.addItemDecoration(new DividerItemDecoration(activity, Math.round(getResources().getDimension(R.dimen.R1)), SkinCompatResources.getColor(activity, R.color.border_line1_15), true));
    rvHistory.setAdapter(historyAdapter);
    queryHistory();
  }

  @OnClick({R.id.tktv_query})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tktv_query:
        // 启动卡号方式输入框
        ReqVipInputBean inputReq = new ReqVipInputBean();
        inputReq.title = AppUtils.getStringRes(R.string.label_query_criteria);
        inputReq.hint = AppUtils.getStringRes(R.string.tip_member_search);
        // Seeds the input screen with the current member number and dates, so it opens showing the
        // active filter.
        inputReq.inputCode = consumeReq.vip_no;
        if (extraParam != null) {
          inputReq.scene = extraParam.scene;
        }
        inputReq.startDate = consumeReq.begin_date;
        inputReq.endDate = consumeReq.end_date;
        // No result is awaited here; the new choice arrives later through onMessageEvent.
        Intent intent = new Intent(this, VipInputWithDateActivity.class);
        intent.putExtra("req_params", inputReq);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  ///////////////////////////// 内部方法 /////////////////
  public final void updateDateText() {
    // Builds the date label as prefix, begin date, a space, the "to" word and a space, then
    // appends the end date as a separate part.
    TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_date_)).append(consumeReq.begin_date).append(" ").append(AppUtils.getStringRes(R.string.label_to)).append(" "), consumeReq.end_date, tvDate);
  }

  ////////////////////////////// 查询方法 //////////////////////////
  public final void queryHistory() {
    try {
      // A clone is sent so the separator change below touches only the outgoing request;
      // consumeReq keeps its display format for the label and the input screen.
      ReqConsumeBean cloneReq = consumeReq.clone();
      // Every slash becomes a hyphen, e.g. "a/b/c" is sent as "a-b-c".
      cloneReq.begin_date = cloneReq.begin_date.replaceAll("/", "-");
      cloneReq.end_date = cloneReq.end_date.replaceAll("/", "-");
      VipHistoryPresenter historyPresenter = presenter;
      Subscription subscription = historyPresenter.model.getVipHistory(cloneReq).subscribe(new app.callback2.VipHistoryCallback(historyPresenter, historyPresenter.context));
      // The presenter holds the subscription for the pending request.
      historyPresenter.subscriptions.add(subscription);
    } catch (CloneNotSupportedException e) {
      // A failed clone is rethrown unchecked, so the query crashes rather than being skipped
      // silently.
      throw new RuntimeException(e);
    }
  }

  ////////////////////////// 日期选择回调 /////////////////////
  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EventBusMessageBean message) {
    switch (message.getType()) {
      case "vip_select_date_info":
        // A message without data is ignored, and the current range and list stay as they are.
        if (null != message.getData()) {
          // The data is cast to the search detail child type; any other payload under this message
          // type throws ClassCastException.
          VipSearchDetail.VipSearchDetailChild searchReq = (VipSearchDetail.VipSearchDetailChild) message.getData();
          consumeReq.begin_date = searchReq.local_start_date;
          consumeReq.end_date = searchReq.local_end_date;
          // The member number is replaced too, so the input screen can switch whose history is
          // shown.
          consumeReq.vip_no = searchReq.vip_no;
          updateDateText();
          queryHistory();
        }
        break;
      default:
        break;
    }
  }

  //////////////////////// 查询结果回调 /////////////////////////////
  @Override
  public final void vipHistoryLoaded(RespVipHistoryBean respData) {
    RespVipHistoryBean.DataBean vipHistoryData = respData.data;
    // With null data nothing changes, and the previous list or empty page stays on screen.
    if (null != vipHistoryData) {
      // The member line is hidden when vip_info is null or empty, but its text is still set.
      tvMember.setVisibility(TextUtils.isEmpty(vipHistoryData.vip_info) ? View.GONE : View.VISIBLE);
      TextViewUtils.setAppendedText(new StringBuilder().append(AppUtils.getStringRes(R.string.label_member_)), vipHistoryData.vip_info, tvMember);
      List<RespVipHistoryBean.DataBean.ListBean> detailList = vipHistoryData.details;
      // An empty detail list shows the no-data message and hides the list without clearing the
      // adapter's previous rows.
      if (AppUtils.isEmpty(detailList)) {
        tvEmpty.setText(AppUtils.getStringRes(R.string.tip_no_data_available));
        emptyPage.setVisibility(View.VISIBLE);
        rvHistory.setVisibility(View.GONE);
      } else {
        emptyPage.setVisibility(View.GONE);
        rvHistory.setVisibility(View.VISIBLE);
        historyAdapter.setData(detailList);
      }
    }
  }

  @Override
  public final void showErrorTip(String msg) {
    // 给用户错误提示
    rvHistory.setVisibility(View.GONE);
    // The error message replaces the list on the empty page.
    emptyPage.setVisibility(View.VISIBLE);
    tvEmpty.setText(msg);
  }

  @Override
  public final int getContentLayoutId() {
    return R.layout.activity_vip_balance_history;
  }

  @Override
  public final String getTitleText() {
    return AppUtils.getStringRes(R.string.label_balance_change_record);
  }

  @Override
  public final boolean isEventBusEnabled() {
    // Enabled because onMessageEvent depends on event bus messages for new date choices.
    return true;
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    if (null != keyHandler) {
      keyHandler.handleKeyEvent(event);
    }
    // Enter, numpad Enter, Space, Back and Escape are consumed after the key handler sees them, so
    // default handling never runs for them and Back does not close the screen through this path.
    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_NUMPAD_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_SPACE == event.getKeyCode() || KeyEvent.KEYCODE_BACK == event.getKeyCode() || KeyEvent.KEYCODE_ESCAPE == event.getKeyCode()) {
      return true;
    } else {
      return super.dispatchKeyEvent(event);
    }
  }
}
