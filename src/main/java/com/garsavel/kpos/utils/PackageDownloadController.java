/*
 * Connects PackageDownloadPresenter and PackageDownloadModel, acting as the presenter's view.
 * downloadPackage stores the caller's callback, subscribes to the model's download with a
 * PackageDownloadSubscriber and adds the subscription to the presenter's list. Results return
 * through onPackageDownloaded and showErrorTip, which forward them to the stored callback when
 * there is one.
 */
package com.garsavel.kpos.utils;

import android.content.Context;

import com.garsavel.kpos.bean.PackageDownloadBean;
import com.garsavel.kpos.model.PackageDownloadModel;
import com.garsavel.kpos.presenter.PackageDownloadPresenter;

import rx.Subscription;

import subscriber.PackageDownloadSubscriber;

public final class PackageDownloadController extends BaseMvpController<PackageDownloadPresenter, PackageDownloadModel> implements app.kpos.view.PackageDownloadCallback {

    public PackageDownloadCallback callback;

    public interface PackageDownloadCallback {
        void onError(String str);

        void onSuccess(PackageDownloadBean pageResultBean);
    }


    public PackageDownloadController(Context context) {
        super(context);
    }


    /**
     * Runs from the base constructor, after mPresenter and mModel have been set there.
     */
    @Override
    public final void initPresenter() {
        mPresenter.view = this;
        mPresenter.model = mModel;
    }


    @Override
    public final void onPackageDownloaded(PackageDownloadBean pageResultBean) {
        if (callback != null) {
            callback.onSuccess(pageResultBean);
        }
    }

    @Override
    public final void showErrorTip(String string) {
        if (callback != null) {
            callback.onError(string);
        }
    }


    /**
     * Only one callback is kept, so a second call replaces it and both downloads report to the
     * latest caller.
     */
    public final void downloadPackage(String packgeName, String version, PackageDownloadCallback callback) {
        this.callback = callback;
        PackageDownloadPresenter presenter = mPresenter;
        // Uses presenter.model, which initPresenter set, so this only works after construction has
        // finished.
        Subscription subscription = presenter.model.downloadPackage(packgeName, version)
                .subscribe(new PackageDownloadSubscriber(presenter, presenter.context));
        presenter.subscriptions.add(subscription);
    }
}
