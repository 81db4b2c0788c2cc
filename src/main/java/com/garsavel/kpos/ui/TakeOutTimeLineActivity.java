/*
 * Shows a takeout order's delivery timeline. initData3 reads the order id from the intent,
 * subscribes to the model's node query with a callback built on the presenter, and registers that
 * subscription with the presenter. initData3 reads presenter.model, which initViews assigns, so
 * initViews must run first. showTakeOutOrderNode renders a result: on code "0" it fills an
 * optional rider header and a timeline list, and on 404 or 505 it shows the message as a tip. The
 * close icon finishes the screen, and showErrorTip raises a one-button warning dialog.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.adapter.TimeLineAdapter;
import app.callback2.TakeOutTimeLineCallback;
import app.kpos.view.TakeOutOrderView;
import app.log.layout.TextViewUtils;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.TakeOutOrderNodeBean;
import com.garsavel.kpos.model.TakeOutTimeLineModel;
import com.garsavel.kpos.presenter.TakeOutTimeLinePresenter;
import com.garsavel.kpos.utils.AppUtils;

import rx.Subscription;

public class TakeOutTimeLineActivity extends BaseNfcActivity<TakeOutTimeLinePresenter, TakeOutTimeLineModel> implements TakeOutOrderView {

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_order_rider)
    LinearLayout llOrderRider;
    @BindView(R.id.iv_rider_type)
    ImageView ivRiderType;
    @BindView(R.id.tv_rider_name_phone)
    TextView tvRiderNamePhone;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The constructor sets this to true and nothing changes it, so initData3 always gives the root
     * the dimmed background.
     */
    public final boolean dimmed;

    public TakeOutTimeLineActivity() {
        dimmed = true;
    }

    @Override
    public final void initViews() {
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData3() {
        // A missing extra gives a null id, which is passed to the model unchanged.
        String orderId = getIntent().getStringExtra("order_id");
        llRoot.setBackgroundResource(dimmed ? R.color.v2_bg_75222222 : R.color.v2_bg_transparent);
        Subscription subscription = presenter.model.getTakeOutOrderNodes(orderId)
                .subscribe(new TakeOutTimeLineCallback(presenter, presenter.context));
        // The subscription is registered with the presenter's subscriptions rather than kept in this
        // activity.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void showTakeOutOrderNode(TakeOutOrderNodeBean bean) {
        // TextUtils.equals accepts a null code, and a null code takes the else branch.
        if (TextUtils.equals("0", bean.code)) {
            //骑电信息
            if (!TextUtils.isEmpty(bean.data.rider_name) && !TextUtils.isEmpty(bean.data.rider_phone)) {
                // The rider header is shown only when both name and phone are non-empty; otherwise
                // it is hidden.
                llOrderRider.setVisibility(View.VISIBLE);
                // The text starts with the name followed by two spaces, and the phone is passed to
                // TextViewUtils separately.
                TextViewUtils.appendAndSetText(new StringBuilder().append(bean.data.rider_name).append("  "), bean.data.rider_phone, tvRiderNamePhone);
                // Delivery type "3" always gets one fixed icon; any other type takes its icon from
                // express_code through AppUtils.
                if (TextUtils.equals("3", bean.data.delivery_type)) {
                    ivRiderType.setImageResource(R.mipmap.icon_zi_ying_pei_song);
                } else {
                    int icon = AppUtils.getDeliveryIcon(bean.data.express_code);
                    ivRiderType.setImageResource(icon);
                }
            } else {
                llOrderRider.setVisibility(View.GONE);
            }
            // Each successful result installs a new layout manager and adapter, replacing any
            // earlier ones.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            TimeLineAdapter adapter = new TimeLineAdapter(recyclerView);
            recyclerView.setAdapter(adapter);
            adapter.setData(bean.data.nodes);
        } else {
            // Codes other than "0", "404" and "505" change nothing on screen.
            if (TextUtils.equals("404", bean.code) || TextUtils.equals("505", bean.code)) {
                showTipPopup(0, bean.message, false);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_take_out_time_line;
    }

    /**
     * Bound to the close icon; finishing the activity is its only effect.
     */
    @OnClick({R.id.iv_close})
    public void onViewClicked() {
        finish();
    }

    @Override
    public final void showErrorTip(String message) {
        // The dialog has an empty title, the message as its content, and one button labelled from
        // bt_understand that Enter triggers.
        NotifyConfigBean bean = new NotifyConfigBean();
        bean.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        bean.iconResId = R.drawable.v2_ic_notify_warn;
        bean.title = "";
        bean.content = message;
        bean.btCount = 1;
        bean.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        bean.bt1KeyStr = "Enter";
        StrongNotifyHelper.getInstance().showStrongNotify(this, bean);
    }
}
