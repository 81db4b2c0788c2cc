/*
 * Asks the model to switch this terminal's self-service POS and shows the result in the host
 * activity. initPresenter gives the presenter this view and the model; switchModel then subscribes
 * to the model's switch call and keeps the subscription in the presenter. resultReceived handles
 * the reply: code "0" opens the shop cart if needed, posts a main_shop_cart event and opens
 * cashier password verification. Any other code shows a two-button notification with the server
 * message. The callback is cast to BaseNfcActivity.SwitchActivityCallback to reach its activity.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.contract.SecondarySelfSwitchPosContract$Model;
import com.garsavel.kpos.model.SecondarySelfSwitchPosModel;
import com.garsavel.kpos.presenter.SecondarySelfSwitchPosPresenter;
import com.garsavel.kpos.ui.ShopCartActivity;
import com.garsavel.kpos.ui.VerifyCashierPswActivity;

import java.util.UUID;

import rx.Subscription;

import app.base.BasePresenter;
import app.kpos.view.BaseCallback;
import app.ui.window.EventBusHelper;
import auth.StrongNotifyHelper;
import cardui.BaseNfcActivity;
import cardui.SelfServiceCallback;

public final class SecondarySelfSwitchPosView extends BaseMvpController<SecondarySelfSwitchPosPresenter, SecondarySelfSwitchPosModel> implements BaseCallback {
    /**
     * May be null; each use checks for null first and casts it to
     * BaseNfcActivity.SwitchActivityCallback.
     */
    public final SecondarySwitchCallback callback;

    public SecondarySelfSwitchPosView(Context context, BaseNfcActivity.SwitchActivityCallback onSwitchCallback2) {
        super(context);
        this.callback = onSwitchCallback2;
    }

    /**
     * Does nothing when no presenter is set; initPresenter must have run, because the presenter's
     * model is read here.
     */
    public final void switchModel(String autoId) {
        BasePresenter basePresenter = this.mPresenter;
        if (basePresenter != null) {
            SecondarySelfSwitchPosPresenter presenter = (SecondarySelfSwitchPosPresenter) basePresenter;
            Subscription subscription = presenter.model.switchSelfPos(autoId)
                    .subscribe(new app.callback2.SecondarySwitchCallback(presenter, presenter.context, autoId));
            presenter.subscriptions.add(subscription);
        }
    }

    @Override
    public final void initPresenter() {
        BasePresenter basePresenter = this.mPresenter;
        SecondarySelfSwitchPosContract$Model obj = this.mModel;
        ((SecondarySelfSwitchPosPresenter) basePresenter).view = this;
        ((SecondarySelfSwitchPosPresenter) basePresenter).model = obj;
    }

    @Override
    public final void showErrorTip(String msg) {
        SecondarySwitchCallback secondarySwitchCallback = this.callback;
        if (secondarySwitchCallback != null) {
            ((BaseNfcActivity.SwitchActivityCallback) secondarySwitchCallback).activity.showNormalTip(msg);
        }
    }

    @Override
    public final void resultReceived(BaseBean baseBean) {
        SecondarySwitchCallback secondarySwitchCallback = this.callback;
        if (secondarySwitchCallback != null) {
            BaseNfcActivity.SwitchActivityCallback onSwitchCallback2 = (BaseNfcActivity.SwitchActivityCallback) secondarySwitchCallback;
            // Only code "0" counts as success; a null or other code takes the notification path.
            boolean isNormalRet = TextUtils.equals("0", baseBean.getCode());
            BaseNfcActivity activity = onSwitchCallback2.activity;
            if (isNormalRet) {
                // The shop cart is opened only when the current activity is not already the shop
                // cart.
                if (!(activity instanceof ShopCartActivity)) {
                    AppUtils.openShopCartSelfCancel(activity);
                }
                EventBusHelper.post(new EventBusMessageBean<>("main_shop_cart"));
                activity.hideSelfLoading();
                activity.startActivity(new Intent(activity, VerifyCashierPswActivity.class).putExtra("operateType", 1));
                return;
            }
            String message = baseBean.getMessage();
            // The activity's keys are blocked before the notification is shown.
            activity.keyBlocked = true;
            NotifyConfigBean config = new NotifyConfigBean();
            config.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            config.iconResId = R.drawable.v2_ic_notify_warn;
            config.title = AppUtils.getStringRes(R.string.label_switch_prompt);
            config.content = message;
            // Two buttons: cancel is bound to Esc and confirm to Enter.
            config.btCount = 2;
            config.bt1Str = AppUtils.getStringRes(R.string.bt_cancel_switch_model);
            config.bt1KeyStr = "Esc";
            config.bt2Str = AppUtils.getStringRes(R.string.bt_confirm_switch_model);
            config.bt2KeyStr = "Enter";
            // Each notification gets a new random key.
            config.uuKey = UUID.randomUUID().toString();
            config.isNotShowSecondaryModeOverlay = true;
            config.notShowSelfDialog = true;
            config.commonStrongCallBack = new SelfServiceCallback(activity);

            StrongNotifyHelper.getInstance();
            StrongNotifyHelper.showStrongNotify(activity, config);
        }
    }

    public interface SecondarySwitchCallback {
    }
}
