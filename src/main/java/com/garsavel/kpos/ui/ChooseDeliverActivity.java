/*
 * Lets the user pick one delivery option for an order from up to three lists in the take-out
 * config, then submits that choice. initData3 reads the order id and display flags from the
 * intent, builds the change helper and starts the config request. onTakeOutConfigResult fills a
 * grid for each non-empty list. A tap in any grid goes through selectDeliver, which clears the
 * flag in every loaded list, marks the tapped entry and enables confirm. Confirm passes the chosen
 * entry to the helper, and onResult posts refresh and finish events when the code is "0".
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.DistributionModeAdapter;
import api.AppConfig;
import app.log.layout.MiscUtils;
import app.base.BasePresenter;
import app.kpos.view.TakeOutConfigCallback;
import cardui.BaseNfcActivity;
import app.ui.GridSpacingDecoration;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.TakeOutConfigBean;
import com.garsavel.kpos.contract.TakeOutConfigContract$Model;
import com.garsavel.kpos.model.TakeOutConfigModel;
import com.garsavel.kpos.presenter.TakeOutConfigPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.TakeOutChangeFragment;

import java.util.List;

import rx.Subscription;

public class ChooseDeliverActivity extends BaseNfcActivity<TakeOutConfigPresenter, TakeOutConfigModel> implements TakeOutConfigCallback, TakeOutChangeFragment.TakeOutChangeCallback {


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
    @BindView(R.id.recycler_aggregate_delivery)
    RecyclerView recyclerAggregateDelivery;
    @BindView(R.id.tv_aggregate_delivery)
    TextView tvAggregateDelivery;

    /**
     * This is the column count given to every grid's layout manager.
     */
    public final int spanCount = 4;
    public DistributionModeAdapter topAdapter, bottomAdapter, aggregateAdapter;
    /**
     * It records which list the last tap came from: 0 for aggregate, 1 for top and 2 for bottom.
     * selectDeliver uses it to find the tapped entry.
     */
    public int selectedTab = 0;
    /**
     * This stays null until the first tap, and only selectDeliver sets it.
     */
    public TakeOutConfigBean.DataDTO.InfoDTO selectedDeliver;
    public String orderId;
    public TakeOutChangeFragment orderHelper;
    public boolean showLeftTransparent;
    /**
     * When true, closing the screen posts takeout_list_refresh before finishing.
     */
    public boolean needRefresh;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_choose_deliver;
    }

    @Override
    public final void initViews() {
        BasePresenter presenter = this.presenter;
        TakeOutConfigContract$Model model = this.model;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        tvTitle.setText(R.string.label_select_delivery_method);
        // Confirm stays disabled and dimmed until selectDeliver enables it. That order is what
        // keeps selectedDeliver non-null when confirm is tapped.
        tvSure.setEnabled(false);
        tvSure.setAlpha(0.5f);
        orderId = getIntent().getStringExtra("order_id");
        // Without the extra this defaults to true, which picks the v2_bg_75222222 background.
        // False picks v2_bg_transparent.
        showLeftTransparent = getIntent().getBooleanExtra("show_left_transparent", true);
        needRefresh = getIntent().getBooleanExtra("need_refresh", false);
        llRoot.setBackgroundResource(showLeftTransparent ? R.color.v2_bg_75222222 : R.color.v2_bg_transparent);
        // The helper is built once here and used later by the confirm click.
        orderHelper = new TakeOutChangeFragment(this, this);

        TakeOutConfigPresenter presenter = this.presenter;
        String token = AppConfig.token;
        // The request uses the global AppConfig.token, and its subscription joins the presenter's
        // subscription list.
        Subscription subscription = presenter.model.getTakeOutConfig(token)
                .subscribe(new app.callback2.TakeOutConfigCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void showErrorTip(String errorContent) {
    }

    /**
     * Shows the error in a one-button warning with an empty title, with the button tied to Enter.
     */
    @Override
    public final void onError(String errorContent) {
        final NotifyConfigBean config = new NotifyConfigBean();
        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        config.iconResId = R.drawable.v2_ic_notify_warn;
        config.title = "";
        config.content = errorContent;
        config.btCount = 1;
        config.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        config.bt1KeyStr = "Enter";
        final StrongNotifyHelper helper = StrongNotifyHelper.getInstance();
        helper.showStrongNotify(this, config);
    }

    @Override
    public final void onTakeOutConfigResult(TakeOutConfigBean result) {
        // Any code other than "0" leaves all three sections untouched and shows nothing here.
        if (TextUtils.equals("0", result.code)) {
            // 聚合外卖平台需要展示
            List<TakeOutConfigBean.DataDTO.InfoDTO> aggregateDeliverList = result.data.aggregate_delivers;
            // Each section follows the same pattern. When its list is null or empty, only its
            // label is hidden. Otherwise a new adapter and grid with spanCount columns are set up,
            // and taps go to selectDeliver with that section's tab number.
            if (aggregateDeliverList != null && aggregateDeliverList.size() > 0) {
                tvAggregateDelivery.setVisibility(View.VISIBLE);
                aggregateAdapter = new DistributionModeAdapter(recyclerAggregateDelivery);
                recyclerAggregateDelivery.setLayoutManager(new NoVerticalScrollGridLayoutManager(this, spanCount));
                recyclerAggregateDelivery.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
                recyclerAggregateDelivery.setAdapter(aggregateAdapter);
                aggregateAdapter.setData(aggregateDeliverList);
                // 聚合外卖平台列表
                aggregateAdapter.setOnRVItemClickListener((item, itemView, parent) -> {
                    selectedTab = 0;
                    selectDeliver(item);
                });
            } else {
                tvAggregateDelivery.setVisibility(View.GONE);
            }

            // Top
            List<TakeOutConfigBean.DataDTO.InfoDTO> topList = result.data.owner_delivers;
            if (topList != null && topList.size() > 0) {
                tvTop.setVisibility(View.VISIBLE);
                topAdapter = new DistributionModeAdapter(recyclerViewTop);
                recyclerViewTop.setLayoutManager(new NoVerticalScrollGridLayoutManager(this, spanCount));
                recyclerViewTop.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
                recyclerViewTop.setAdapter(topAdapter);
                topAdapter.setData(topList);
                // 自运营平台列表
                topAdapter.setOnRVItemClickListener((item, itemView, parent) -> {
                    selectedTab = 1;
                    selectDeliver(item);
                });
            } else {
                tvTop.setVisibility(View.GONE);
            }

            // Bottom
            List<TakeOutConfigBean.DataDTO.InfoDTO> bottomList = result.data.platform_delivers;
            if (bottomList != null && bottomList.size() > 0) {
                tvBottom.setVisibility(View.VISIBLE);
                bottomAdapter = new DistributionModeAdapter(recyclerViewBottom);
                recyclerViewBottom.setLayoutManager(new LockedGridLayoutManager(this, spanCount));
                recyclerViewBottom.addItemDecoration(new GridSpacingDecoration(Math.round(getResources().getDimension(R.dimen.R16))));
                recyclerViewBottom.setAdapter(bottomAdapter);
                bottomAdapter.setData(bottomList);
                // 外卖平台列表
                bottomAdapter.setOnRVItemClickListener((item, itemView, parent) -> {
                    selectedTab = 2;
                    selectDeliver(item);
                });
            } else {
                tvBottom.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // The refresh message is posted only when the caller asked for it through the
            // need_refresh extra.
            if (needRefresh) {
                MiscUtils.postEventMessage("takeout_list_refresh");
            }
            finish();
        } else if (id == R.id.tv_sure) {
            // selectedDeliver is non-null here because confirm is enabled only after a tap. Its id
            // and deliveryType go to the helper along with the order id read from the intent.
            orderHelper.submitChange(orderId, "3", selectedDeliver.id, selectedDeliver.deliveryType, "");
        }
    }

    /**
     * First it clears isSelect in every loaded list, so that only the tapped entry across all
     * sections ends up selected. It then records that entry, redraws the grids and enables
     * confirm.
     */
    public final void selectDeliver(int position) {
        List<TakeOutConfigBean.DataDTO.InfoDTO> list;
        if (topAdapter != null) {
            list = topAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelect = false;
            }
        }

        if (bottomAdapter != null) {
            list = bottomAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelect = false;
            }
        }

        if (aggregateAdapter != null) {
            list = aggregateAdapter.getData();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelect = false;
            }
        }

        // 一次性只能选中一个
        if (selectedTab == 1) {
            // Tab 1 reads the top list and tab 2 the bottom list. Any other value, including 0,
            // reads the aggregate list. position must lie within the chosen list.
            topAdapter.getData().get(position).isSelect = true;
            selectedDeliver = topAdapter.getData().get(position);
        } else  if (selectedTab == 2){
            bottomAdapter.getData().get(position).isSelect = true;
            selectedDeliver = bottomAdapter.getData().get(position);
        } else {
            aggregateAdapter.getData().get(position).isSelect = true;
            selectedDeliver = aggregateAdapter.getData().get(position);
        }

        // Every loaded grid is redrawn, because clearing the flags can change rows in lists other
        // than the tapped one.
        if (topAdapter != null) {
            topAdapter.notifyDataSetChanged();
        }
        if (bottomAdapter != null) {
            bottomAdapter.notifyDataSetChanged();
        }
        if (aggregateAdapter != null) {
            aggregateAdapter.notifyDataSetChanged();
        }

        tvSure.setEnabled(true);
        tvSure.setAlpha(1.0f);
    }


    @Override
    public final void onResult(BaseBean dto) {
        // On code "0" it posts takeout_list_refresh and finish_activity, then closes this screen.
        if (TextUtils.equals("0", dto.getCode())) {
            EventBusHelper.post(new EventBusMessageBean<String>("takeout_list_refresh"));
            EventBusHelper.post(new EventBusMessageBean<String>("finish_activity"));
            finish();
        } else if (TextUtils.equals("404", dto.getCode()) || TextUtils.equals("505", dto.getCode())) {
            showTipPopup(0, dto.getMessage(), false);
        }
    }
}
