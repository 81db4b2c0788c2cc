/*
 * Routes a face pre-pay reply for the FacePayPresenter. A RespFacePrePay with code "0" goes to
 * facePrePaySuc; any other code shows the response message as a tip. Messages passed to showError
 * become tips as well.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.RespFacePrePay;
import com.garsavel.kpos.presenter.FacePayPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class FacePrePayCallback extends LoadingSubscriber {
    public final FacePayPresenter presenter;

    public FacePrePayCallback(FacePayPresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        RespFacePrePay resp = (RespFacePrePay) data;
        // TextUtils.equals returns false when the code is null, so a reply without a code shows
        // its message instead.
        if (TextUtils.equals("0", resp.getCode())) {
            presenter.view.facePrePaySuc(resp);
        } else {
            presenter.view.showErrorTip(resp.getMessage());
        }
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }
}
