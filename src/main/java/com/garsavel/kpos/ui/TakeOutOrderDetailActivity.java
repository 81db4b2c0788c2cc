/*
 * Shows the detail of one take-out order. initData3 reads order_id, refund_no, pick_up_state and
 * is_show_redispatch from the intent and requests the detail through the presenter's model.
 * onTakeOutOrderDetailLoaded then adds one fragment to fl_contain, using the transaction begun in
 * initData3. The class also starts the refund flow, and it closes after a successful operation
 * result or a "finish_activity" event. Errors are shown as a single-button warning popup.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import app.callback2.TakeOutOrderDetailSubscriber;
import app.kpos.view.TakeOutOrderDetailCallback;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.TakeOutOrderDetailBean;
import com.garsavel.kpos.fragment.TakeOutOrderDetailFragment;
import com.garsavel.kpos.fragment.TakeOutOrderDetailRefuseFragment;
import com.garsavel.kpos.model.TakeOutOrderDetailModel;
import com.garsavel.kpos.presenter.TakeOutOrderDetailPresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.TakeOutChangeFragment;
import com.garsavel.kpos.utils.TakeoutPrintUtil;

import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import org.greenrobot.eventbus.Subscribe;

/**
 * 外卖 订单详情
 */
public class TakeOutOrderDetailActivity extends BaseNfcActivity<TakeOutOrderDetailPresenter, TakeOutOrderDetailModel>
        implements TakeOutOrderDetailCallback, TakeOutChangeFragment.TakeOutChangeCallback {
    @BindView(R.id.fl_contain)
    FrameLayout flContain;
    /**
     * Begun in initData3 and committed once, when the detail arrives; the load callback is what
     * makes that single commit.
     */
    public FragmentTransaction fragmentTransaction;
    public TakeoutPrintUtil takeOutHelper;
    public TakeOutChangeFragment popupManager;
    /**
     * Null until the detail loads; checkTikTokPlatform reads it without a check.
     */
    public TakeOutOrderDetailBean detailBean;
    public String orderId;//订单id
    public String refundNo;//退款单号
    public String pickUpState;
    /**
     * Defaults to "1" but is overwritten from the intent in initData3, which leaves it null when
     * the extra is missing.
     */
    public String isShowRedispatch = "1";
    @Override
    public final int getLayoutId() {
        return R.layout.aty_take_out_order_detail;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        popupManager = new TakeOutChangeFragment(this, this);
        takeOutHelper = new TakeoutPrintUtil(this);
        orderId = getIntent().getStringExtra("order_id");
        refundNo = getIntent().getStringExtra("refund_no");
        pickUpState = getIntent().getStringExtra("pick_up_state");
        Subscription subscription = presenter.model.getTakeOutOrderDetail(orderId)
                .subscribe(new TakeOutOrderDetailSubscriber(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
        isShowRedispatch = getIntent().getStringExtra("is_show_redispatch");
    }

    @Override
    public final void onTakeOutOrderDetailLoaded(TakeOutOrderDetailBean takeOutOrderDetailBean) {
        detailBean = takeOutOrderDetailBean;
        // Only code "0" with non-null data builds a fragment; code "0" with null data falls
        // through to the error check below and shows nothing.
        if (TextUtils.equals("0", takeOutOrderDetailBean.code)) {
            TakeOutOrderDetailBean.DataDTO orderDetailBean = takeOutOrderDetailBean.data;
            if (orderDetailBean != null) {
                // The refund number and pick-up state come from the intent, not from the server,
                // so they are copied into the data before it is handed to the fragment.
                orderDetailBean.refund_no = refundNo;
                orderDetailBean.pick_up_state = pickUpState;
                Bundle bundle = new Bundle();
                bundle.putSerializable("takeOutOrderDetailBean", takeOutOrderDetailBean.data);
                Fragment fragment;
                // Status "6" with is_part_refund "1" selects the refuse fragment, which gets no
                // is_show_redispatch argument.
                if (TextUtils.equals("6", takeOutOrderDetailBean.data.status) && TextUtils.equals("1", takeOutOrderDetailBean.data.is_part_refund)) {
                    fragment = new TakeOutOrderDetailRefuseFragment();
                } else {
                    fragment = new TakeOutOrderDetailFragment();
                    bundle.putString("is_show_redispatch",isShowRedispatch);
                }
                fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fl_contain, fragment);
                fragmentTransaction.commit();
                return;
            }
        }
        // Only codes 404 and 505 show the server message; any other failing code is ignored.
        if (TextUtils.equals("404", takeOutOrderDetailBean.code) || TextUtils.equals("505", takeOutOrderDetailBean.code)) {
            showTipPopup(0, takeOutOrderDetailBean.message, false);
        }
    }

    public final void requestTakeOutDetail() {
        takeOutHelper.fetchTakeoutData(orderId, "1", new ActivityCallbacks(this, 4));
    }

    /**
     * Returns true, after showing a tip, when the platform id is "12", and callers are expected to
     * stop there. It needs detailBean to be loaded already.
     */
    public final boolean checkTikTokPlatform() {
        if (TextUtils.equals("12", detailBean.data.takeout_platform_id)) {
            showTipPopup(0, AppUtils.getStringRes(R.string.tip_operation_not_supported_tiktok_orders), false);
            return true;
        }
        return false;
    }

    /**
     * 跳转退款流程
     */
    public final void openDealRefund(int type) {
        // type is passed through unchanged to DealRefundActivity together with the order id.
        Intent intent = new Intent(this, DealRefundActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("type", type);
        intent.putExtra("show_left_transparent", false);
        startActivity(intent);
    }

    @Override
    public final void onResult(BaseBean baseBean) {
        // On success it posts a "takeout_list_refresh" event before finishing, so the order list
        // can reload; codes 404 and 505 show the message, and other codes do nothing.
        if (TextUtils.equals("0", baseBean.getCode())) {
            // 发送刷新事件
            EventBusMessageBean messageBean = new EventBusMessageBean<>("takeout_list_refresh");
            EventBusHelper.post(messageBean);
            finish();
        } else if (TextUtils.equals("404", baseBean.getCode()) || TextUtils.equals("505", baseBean.getCode())) {
            showTipPopup(0, baseBean.getMessage(), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessageBean messageBean) {
        // Only "finish_activity" closes this screen; every other message type is ignored.
        switch (messageBean.getType()) {
            case "finish_activity":
                finish();
                break;
            default:
        }
    }

    @Override
    public final void onError(String error) {
        NotifyConfigBean config = new NotifyConfigBean();
        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        config.iconResId = R.drawable.v2_ic_notify_warn;
        config.title = "";
        config.content = error;
        config.btCount = 1;
        config.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        // The popup's single button is also triggered by the "Enter" key input; this screen stays
        // open after an error.
        config.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(TakeOutOrderDetailActivity.this, config);
    }

    @Override
    public final void showErrorTip(String s) {
        NotifyConfigBean config = new NotifyConfigBean();
        config.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        config.iconResId = R.drawable.v2_ic_notify_warn;
        config.title = "";
        config.content = s;
        config.btCount = 1;
        config.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        config.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(TakeOutOrderDetailActivity.this, config);
        // Unlike onError, this closes the screen straight after showing the popup.
        finish();
    }
}
