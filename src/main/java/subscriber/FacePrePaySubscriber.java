package subscriber;

import android.content.Context;

import com.garsavel.kpos.bean.RespFacePrePay;
import com.garsavel.kpos.presenter.FacePayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

/**
 * Result of the face-pay pre-pay request: on "0" the pre-pay data goes to the face-pay view,
 * otherwise the server's message.
 */
public final class FacePrePaySubscriber extends LoadingSubscriber<RespFacePrePay> {
    public final FacePayPresenter presenter;

    public FacePrePaySubscriber(FacePayPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(RespFacePrePay bean) {
        if ("0".equals(bean.getCode())) {
            presenter.view.facePrePaySuc(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
