/*
 * Backs a two-button dialog on the member select screen. The first button asks the screen to
 * recharge. The second sends a full payment through the presenter, tagged with pay type "4".
 * Binding the view labels the first button with an F1 hint.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import app.callback2.VipSearchExtraPaySubscriber;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.ReqFullPayBean;
import com.garsavel.kpos.presenter.VipSearchPresenter;
import com.garsavel.kpos.v2.view.TkTextView;
import callback.NotifyCallback;

import rx.Subscription;

/** 会员选择页弹框回调：确认 → requestRecharge；另一按钮 → 以 payType "4" 整单支付；给 bt1 绑定 F1 键提示 */
public final class VipSelectPayAction extends NotifyCallback {

    public final VipSelectActivity activity;
    /**
     * Text shown next to the F1 hint on the first button.
     */
    public final String notifyText;

    public VipSelectPayAction(VipSelectActivity activity, String notifyText) {
        super(9);
        this.activity = activity;
        this.notifyText = notifyText;
    }

    @Override
    public void onFirstButtonClick() {
        activity.requestRecharge();
    }

    @Override
    public void onSecondButtonClick() {
        ExtraPayInfoBean bean = new ExtraPayInfoBean();
        bean.payType = "4";
        VipSearchPresenter presenter = activity.presenter;
        // The ReqFullPayBean is sent with its default fields. The pay type travels separately, in
        // the ExtraPayInfoBean given to the subscriber.
        ReqFullPayBean fullPayBean = new ReqFullPayBean();
        Subscription subscription = presenter.model.fullPay(fullPayBean)
                .subscribe(new VipSearchExtraPaySubscriber(presenter, presenter.context, bean));
        // The subscription is held by the presenter's subscriptions.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public void onBindView(View notifyView) {
        TkTextView tkTextView = (TkTextView) notifyView.findViewById(R.id.bt1_notify);
        // Layouts without bt1_notify leave the dialog unchanged instead of failing.
        if (tkTextView != null) {
            tkTextView.updateContent("F1", notifyText);
        }
    }
}
