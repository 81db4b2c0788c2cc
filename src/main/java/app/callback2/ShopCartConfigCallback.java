/*
 * Handles an AI call config response for the shop cart presenter. When the code is "0", the
 * operate value from the DataDTO supplied at construction goes with the result to
 * aiCallConfigLoaded. Other codes show the bean's message, and request errors show their message.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.AiCallConfigBean;
import com.garsavel.kpos.presenter.ShopCartPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ShopCartConfigCallback extends LoadingSubscriber {

    public final ShopCartPresenter presenter;
    public final AiCallConfigBean.DataDTO config;

    public ShopCartConfigCallback(ShopCartPresenter presenter, Context context,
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
            // config is read only on this path, so a null config throws NullPointerException here
            // once a "0" response arrives.
            presenter.view.aiCallConfigLoaded(config.operate,resultBean);
        }else {
            presenter.view.showErrorTip(resultBean.message);
        }
    }
}
