/*
 * Shows a dialog-style screen where the user picks refund options for a takeout order and submits
 * them. The intent extra "type" sets the mode: 0 shows only the yes/no grid, 1 shows only the
 * reason grid, and any other value shows both. Reasons arrive later through onTakeOutConfigResult,
 * which fills the bottom grid and preselects the first entry. The sure button sends the choice
 * either through the TakeOutChangeFragment's submitChange or straight through that fragment's
 * presenter. onResult closes the screen on code "0" after posting refresh and finish events.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.TakeOutConfigBean;
import com.garsavel.kpos.model.TakeOutConfigModel;
import com.garsavel.kpos.presenter.TakeOutChangePresenter;
import com.garsavel.kpos.presenter.TakeOutConfigPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.TakeOutChangeFragment;

import app.adapter.DistributionModeAdapter;
import app.kpos.view.TakeOutConfigCallback;
import app.ui.GridDividerDecoration;
import app.ui.window.EventBusHelper;
import api.AppConfig;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import app.callback2.TakeOutChangeCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import skin.support.content.res.SkinCompatResources;

/**
 * 退货退款
 */
public class DealRefundActivity extends BaseNfcActivity<TakeOutConfigPresenter, TakeOutConfigModel> implements TakeOutConfigCallback, TakeOutChangeFragment.TakeOutChangeCallback {
    /**
     * Column count shared by the top and bottom grid layout managers.
     */
    public final int spanCount = 4;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.recycler_view_top)
    RecyclerView recyclerViewTop;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.recycler_view_bottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public String orderId;
    /**
     * Mode read from the intent; it decides which grids are visible and which submit path
     * onViewClicked takes.
     */
    public int type = 0;
    /**
     * Id of the chosen top item; it starts as "1" so it matches the yes item that is preselected
     * in initData3.
     */
    public String remark = "1";
    public DistributionModeAdapter topAdapter;
    public DistributionModeAdapter bottomAdapter;
    public String platformId;
    /**
     * Backing list for the top grid; the click listener changes isSelect on these same objects
     * before refreshing the adapter.
     */
    public final ArrayList<TakeOutConfigBean.DataDTO.InfoDTO> topItems = new ArrayList<>();
    /**
     * Reason chosen in the bottom grid; it stays null until a non-empty reason list arrives, and
     * submit in mode 1 or higher sends nothing while it is null.
     */
    public TakeOutConfigBean.DataDTO.InfoDTO selectedReason;
    /**
     * Created in initData3; onViewClicked uses both its submitChange method and its mPresenter.
     */
    public TakeOutChangeFragment takeOutChange;

    @Override
    public final void initViews() {
        // initData3 reads presenter.model and presenter.subscriptions, so it relies on these links.
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // The activity is passed both as context and as the change callback, so results come back
        // to onResult and onError.
        takeOutChange = new TakeOutChangeFragment(this, this);
        orderId = getIntent().getStringExtra("order_id");
        platformId = getIntent().getStringExtra("platform_id");
        type = getIntent().getIntExtra("type", 0);
        // Defaults to true, giving a dimmed backdrop; false makes the root transparent.
        boolean showLeftTransparent = getIntent().getBooleanExtra("show_left_transparent", true);
        llRoot.setBackgroundResource(showLeftTransparent ? R.color.v2_bg_75222222 : R.color.v2_bg_transparent);
        tvTitle.setText(R.string.label_select_reason_for_refund);
        tvTop.setText(R.string.label_return_or_refund);
        // Example: type 1 hides the top label and grid here, while type 0 hides the bottom pair
        // below; type 2 leaves all four visible.
        tvTop.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        recyclerViewTop.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        tvBottom.setText(R.string.label_refund_reason);
        tvBottom.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        recyclerViewBottom.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        // Reasons are fetched only when the bottom grid is visible. In mode 0 no request is made
        // and selectedReason stays null. The subscription is handed to the presenter's subscriptions.
        if (type != 0) {
            Subscription subscription = presenter.model.getTakeOutConfig(AppConfig.token)
                    .subscribe(new app.callback2.TakeOutConfigCallback(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }

        // The two top options carry ids "1" and "2"; only the first starts selected, in step with
        // remark's default.
        TakeOutConfigBean.DataDTO.InfoDTO yesItem = new TakeOutConfigBean.DataDTO.InfoDTO("1", AppUtils.getStringRes(R.string.bt_yes));
        yesItem.isSelect = true;
        topItems.add(yesItem);
        topItems.add(new TakeOutConfigBean.DataDTO.InfoDTO("2", AppUtils.getStringRes(R.string.bt_no)));
        recyclerViewTop.setLayoutManager(new NonScrollableGridLayoutManager(this, spanCount));
        GridDividerDecoration gridDividerDecoration = new GridDividerDecoration((int) getResources().getDimension(R.dimen.R20),
                (int) getResources().getDimension(R.dimen.R16),
                SkinCompatResources.getColor(this, R.color.v2_bg_transparent));
        recyclerViewTop.addItemDecoration(gridDividerDecoration);
        topAdapter = new DistributionModeAdapter(recyclerViewTop);
        recyclerViewTop.setAdapter(topAdapter);
        topAdapter.setData(topItems);
        // Single selection: every item is cleared first, then the tapped one is marked and its id
        // is copied into remark before the grid is redrawn.
        topAdapter.setOnRVItemClickListener((position, itemView, parent) -> {
            for (TakeOutConfigBean.DataDTO.InfoDTO item : topItems) {
                item.isSelect = false;
            }
            topItems.get(position).isSelect = true;
            remark = topItems.get(position).id;
            topAdapter.notifyDataSetChanged();
        });
    }


    @Override
    public final void onTakeOutConfigResult(TakeOutConfigBean takeOutConfigBean) {
        // Any code other than "0" is ignored, so the bottom grid stays empty and selectedReason
        // stays null.
        if (TextUtils.equals("0", takeOutConfigBean.code)) {
            List<TakeOutConfigBean.DataDTO.InfoDTO> reasons = takeOutConfigBean.data.reasons;
            // A missing or empty list returns before the adapter is created, leaving bottomAdapter
            // null.
            if (reasons == null || reasons.isEmpty()) {
                return;
            }
            List<TakeOutConfigBean.DataDTO.InfoDTO> reasonItems = takeOutConfigBean.data.reasons;
            recyclerViewBottom.setLayoutManager(new NonScrollGridLayoutManager(this, spanCount));
            GridDividerDecoration gridDividerDecoration = new GridDividerDecoration((int) getResources().getDimension(R.dimen.R20),
                    (int) getResources().getDimension(R.dimen.R16),
                    SkinCompatResources.getColor(this, R.color.v2_bg_transparent));
            recyclerViewBottom.addItemDecoration(gridDividerDecoration);
            bottomAdapter = new DistributionModeAdapter(recyclerViewBottom);
            recyclerViewBottom.setAdapter(bottomAdapter);
            // The first reason is preselected so submit works without a tap. The response list
            // itself is the adapter data, so isSelect changes show on redraw.
            reasonItems.get(0).isSelect = true;
            selectedReason = reasonItems.get(0);
            bottomAdapter.setData(reasonItems);
            // Same single-selection scheme as the top grid, but it stores the whole item because
            // submit needs either its id or its name.
            bottomAdapter.setOnRVItemClickListener((position, itemView, parent) -> {
                for (TakeOutConfigBean.DataDTO.InfoDTO item : reasonItems) {
                    item.isSelect = false;
                }
                selectedReason = reasonItems.get(position);
                selectedReason.isSelect = true;
                bottomAdapter.notifyDataSetChanged();
            });
        }
    }

    @OnClick({R.id.tv_sure, R.id.iv_close})
    public void onViewClicked(View view) {
        final int id = view.getId();
        // Close only finishes the screen; no request is sent.
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_sure) {
            // Mode 0 sends the yes/no remark with empty reason fields.
            if (type == 0) {
                takeOutChange.submitChange(orderId, "9", "", "", remark);
            } else if (type == 1) {
                // With no reason chosen nothing is sent and the screen stays open.
                if (selectedReason == null) return;
                takeOutChange.submitChange(orderId, "8", selectedReason.id, "", "");
            } else {
                // Other modes call the presenter's model directly with the reason's name rather
                // than its id, plus remark and platformId, and register the subscription on that
                // presenter.
                if (selectedReason != null) {
                    TakeOutChangePresenter changePresenter = takeOutChange.mPresenter;
                    Subscription subscription = changePresenter.model
                            .changeTakeOutItem(orderId, selectedReason.name, remark, platformId)
                            .subscribe(new TakeOutChangeCallback(changePresenter, changePresenter.context));
                    changePresenter.subscriptions.add(subscription);
                }
            }
        }
    }

    @Override
    public final void onResult(BaseBean bean) {
        // On code "0" the list refresh and finish events are posted before this screen closes
        // itself.
        if (TextUtils.equals("0", bean.getCode())) {
            EventBusHelper.post(new EventBusMessageBean<>("takeout_list_refresh"));
            EventBusHelper.post(new EventBusMessageBean<>("finish_activity"));
            finish();
        } else if (TextUtils.equals("404", bean.getCode()) ||
                TextUtils.equals("505", bean.getCode())) {
            // Codes "404" and "505" show the server message in a tip and keep the screen open; any
            // other code does nothing.
            showTipPopup(0, bean.getMessage(), false);
        }
    }

    @Override
    public final void onError(String text) {
        // Builds a one-button warning notification whose body is the error text and whose button
        // is tied to the "Enter" key.
        NotifyConfigBean notifyConfigBean = new NotifyConfigBean();
        notifyConfigBean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfigBean.iconResId = R.drawable.v2_ic_notify_warn;
        notifyConfigBean.title = "";
        notifyConfigBean.content = text;
        notifyConfigBean.btCount = 1;
        notifyConfigBean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfigBean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(this, notifyConfigBean);
    }


    @Override
    public final void showErrorTip(String text) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_choose_deliver;
    }

}
