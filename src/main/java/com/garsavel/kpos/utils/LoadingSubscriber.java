package com.garsavel.kpos.utils;

import android.content.Context;

import com.garsavel.kpos.R;

import app.base.BaseActivity;
import rx.Subscriber;

/**
 * Request subscriber that shows the loading dialog while the request runs. Subclasses get the
 * result in onSuccess (or override onNext) and the error text in showError.
 */
public abstract class LoadingSubscriber<T> extends Subscriber<T> {

    /**
     * Loading-dialog settings, read in onStart.
     */
    public final String message;
    public final boolean cancelable;
    public boolean showLoading = true;
    public final Context context;

    public LoadingSubscriber(Context context) {
        this(context, AppUtils.getStringRes(R.string.tip_loading___), true, false);
    }

    public LoadingSubscriber(Context context, boolean showLoading) {
        this(context, AppUtils.getStringRes(R.string.tip_loading___), showLoading, false);
    }

    public LoadingSubscriber(Context context, String message, boolean showLoading, boolean cancelable) {
        this.context = context;
        this.message = message;
        this.showLoading = showLoading;
        this.cancelable = cancelable;
    }

    /**
     * This overload uses the default loading text and makes the loading dialog cancelable.
     */
    public LoadingSubscriber(Context context, int modelNum) {
        this(context, AppUtils.getStringRes(R.string.tip_loading___), true, true);
    }

    public void onSuccess(T t) {
    }

    public abstract void showError(String error);

    /**
     * Dismisses the loading dialog and hands showError the text for the error, by the same rules
     * as ResultSubscriber (timeouts, refused connections, unknown errors...).
     */
    @Override
    public void onError(Throwable e) {
        new ResultSubscriber<T>(context, false) {
            @Override
            public void onSuccess(T t) {
            }

            @Override
            public void showError(String error) {
                LoadingSubscriber.this.showError(error);
            }
        }.onError(e);
    }

    @Override
    public void onCompleted() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoading();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!showLoading) return;

        try {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showLoadingAfterDelay(message, cancelable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
