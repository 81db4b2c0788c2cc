package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.UploadVideoBean;
import com.garsavel.kpos.presenter.UploadImagePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class UploadVideoCallback extends LoadingSubscriber {
    public final UploadImagePresenter presenter;

    public UploadVideoCallback(UploadImagePresenter presenter, Context context, String loadingText) {
        super(context, loadingText, true, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        UploadVideoBean bean = (UploadVideoBean) data;
        // The bean is forwarded whatever its code, so showUploadVideo receives failure replies too.
        // Only errors reported through showError become a tip here.
        presenter.view.showUploadVideo(bean);
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
