/*
 * Delivers an AI item response to AiitemPresenter's view, split on the response code. Non-zero
 * codes and reported errors both end up at showAiItemError, so the view has one place for every
 * failure.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.AiItemBean;
import com.garsavel.kpos.presenter.AiitemPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class AiItemSubscriber extends LoadingSubscriber<AiItemBean> {
    public final AiitemPresenter presenter;

    @Override
    public final void onSuccess(AiItemBean aiItemBean) {
        // Only the exact string "0" counts as success. Any other code, for example "1" or null,
        // shows the bean's message instead. The literal comes first so that a null code cannot
        // throw.
        if ("0".equals(aiItemBean.code)) {
            this.presenter.view.showAiItem(aiItemBean);
        } else {
            this.presenter.view.showAiItemError(aiItemBean.message);
        }
    }

    public AiItemSubscriber(AiitemPresenter aiitemPresenter, Context context) {
        super(context, true);
        this.presenter = aiitemPresenter;
    }

    @Override
    public final void showError(String str) {
        this.presenter.view.showAiItemError(str);
    }
}
