/*
 * Base subscriber for requests. It shows a loading dialog on start when the context is a
 * BaseActivity, and hides it on completion or error. Each value is forwarded to onSuccess, and
 * errors are turned into a message passed to showError; subclasses supply both methods. A refused
 * connection while a token is held is treated as a service outage: a single-button notice is
 * shown, and confirming it finishes activities and opens the login screen.
 */
package com.garsavel.kpos.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.ui.LoginActivity;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import api.AppConfig;
import app.base.BaseActivity;
import auth.StrongNotifyHelper;
import callback.NotifyCallback;
import com.welterex.common.commonutils.LogUtils2;
import exception.CustomException;
import rx.Subscriber;

/**
 * 网络请求结果订阅基类
 */
public abstract class ResultSubscriber<T> extends Subscriber<T> {

    /**
     * message and cancelable are read only by onStart, when the loading dialog is shown.
     */
    public final String message;
    public final boolean cancelable;
    public boolean showLoading = true;         // 默认要显示加载框
    public final Context context;

    public ResultSubscriber(Context context) {
        // Default loading text, dialog shown and not cancelable.
        this(context, AppUtils.getStringRes(R.string.tip_loading___), true, false);
    }

    public ResultSubscriber(Context context, boolean showLoading) {
        this(context, AppUtils.getStringRes(R.string.tip_loading___), showLoading, false);
    }

    public ResultSubscriber(Context context, String message, boolean showLoading, boolean cancelable) {
        this.showLoading = true;
        this.context = context;
        this.message = message;
        this.showLoading = showLoading;
        this.cancelable = cancelable;
    }

    /**
     * Default loading text, dialog shown and cancelable.
     */
    public ResultSubscriber(Context context, int modelNum) {
        this(context, AppUtils.getStringRes(R.string.tip_loading___), true, true);
    }


    /**
     * 成功回调
     */
    public abstract void onSuccess(T t);

    /**
     * 失败回调
     */
    public abstract void showError(String error);

    /**
     * 错误回调：根据异常类型给出对应提示
     */
    @Override
    public final void onError(Throwable e) {
        try {
            // The dialog is hidden before any branch, so it closes whatever the error type.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).dismissLoading();
            }

            e.printStackTrace();
            String errorMessage = "";
            // Order matters: every type tested here extends IOException, and ConnectException
            // extends SocketException. Moving a broader check earlier would route these errors to
            // its branch.
            if (e instanceof EOFException) {
                errorMessage = AppUtils.getStringRes(R.string.label_no_data);
                showError(errorMessage);

            } else if (e instanceof UnknownHostException) {
                errorMessage = AppUtils.getStringRes(R.string.tip_domain_cannot_resolved_connection_abnormal);
                showError(errorMessage);

            } else if (e instanceof SocketTimeoutException) {
                errorMessage = AppUtils.getStringRes(R.string.tip_request_timed_out_check_network);
                showError(errorMessage);

            } else if (e instanceof ConnectException) {
                // With a login token present, the refusal is treated as a server outage and the
                // user is sent back to login; without one, it is shown as a network problem.
                if (!TextUtils.isEmpty(AppConfig.token)) {
                    showServiceExceptionDialog();
                } else {
                    errorMessage = AppUtils.getStringRes(R.string.tip_connection_failed_check_network_try_again);
                    showError(errorMessage);
                }

            } else if (e instanceof SocketException) {
                errorMessage = AppUtils.getStringRes(R.string.tip_connection_failed_check_network_try_again);
                showError(errorMessage);

            } else if (e instanceof IOException) {
                // Other IOExceptions, including CustomException and the repeat_request case, are
                // only logged; showError is not called, so the subclass sees no message.
                String errorInfo = e.getMessage();
                if (e instanceof CustomException) {
                    LogUtils2.logWithTag( "自定义异常", errorInfo);
                } else if ("Unexpected protocol: repeat_request".equals(errorInfo)) {
                    LogUtils2.logWithTag( "拦截重复请求", errorInfo);
                }

            } else {        // 未知异常
                // Falls back to the generic message when the exception carries no text.
                errorMessage = !TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : AppUtils.getStringRes(R.string.tip_request_exception);
                showError(errorMessage);
            }

            e.printStackTrace();
            LogUtils2.logWithTag( "请求异常", e.getLocalizedMessage());

        } catch (Exception e1) {
            // If building or showing the message throws, showError is tried once more with the
            // generic text.
            showError(AppUtils.getStringRes(R.string.tip_request_exception));
            e1.printStackTrace();
        }
    }

    /**
     * 服务异常时弹出提示，确认后返回登录界面
     */
    public final void showServiceExceptionDialog() {
        // Skipped unless the context is an Activity that is not finishing.
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }

        NotifyConfigBean notifyConfig = new NotifyConfigBean();
        notifyConfig.layoutResId = R.layout.v2_activity_default_strong_notify_single;
        notifyConfig.iconResId = R.drawable.v2_ic_notify_error;
        notifyConfig.title = AppUtils.getStringRes(R.string.label_service_exception);
        notifyConfig.content = AppUtils.getStringRes(R.string.tip_system_service_abnormal_log_in_again);
        notifyConfig.btCount = 1;
        notifyConfig.bt1Str = AppUtils.getStringRes(R.string.bt_understand);
        notifyConfig.bt1KeyStr = "Esc";
        notifyConfig.commonStrongCallBack = new NotifyCallback(9) {
            @Override
            public final void onFirstButtonClick() {
                // Finishes the open activities first, then starts LoginActivity from the same
                // context with finishType set to finish_to_login.
                AppUtils.finishActivities();
                context.startActivity(new Intent(context, LoginActivity.class).putExtra("finishType", "finish_to_login"));
            }
        };
        StrongNotifyHelper.getInstance();
        StrongNotifyHelper.showStrongNotify(context, notifyConfig);
    }

    /**
     * 完成回调
     */
    @Override
    public void onCompleted() {
        // Only hides the dialog; a subclass that overrides this without calling super leaves the
        // dialog up.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoading();
        }
    }

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // With showLoading false nothing is shown, though onCompleted and onError still call
        // dismissLoading.
        if (!showLoading) return;

        try {
            // The message and cancelable flag come from the constructor; an exception here is only
            // printed, so the request still goes ahead.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showLoadingAfterDelay(message, cancelable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
