/*
 * Handles an AI call config response for the middle presenter. The DataDTO passed at construction
 * supplies its operate value. When the code is "0", that value and the result go to
 * aiCallConfigLoaded. Other codes and request errors show a message as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class OperateConfigCallback extends LoadingSubscriber {

    public final MiddlePresenter presenter;
    public final AiCallConfigBean.DataDTO config;

    public OperateConfigCallback(MiddlePresenter presenter, Context context,
                                 AiCallConfigBean.DataDTO c) {
        super(context, false);
        this.presenter = presenter;
        this.config = c;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        AiCallConfigBean resultBean = (AiCallConfigBean) data;
        if ("0".equals(resultBean.code)) {//successful
            // config is first read at this point, so a null config passes construction but throws
            // NullPointerException here on a successful response.
            presenter.view.aiCallConfigLoaded(config.operate,resultBean);
        }else {
            presenter.view.showErrorTip(resultBean.message);
        }
    }
}
