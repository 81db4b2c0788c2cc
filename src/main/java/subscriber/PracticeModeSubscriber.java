package subscriber;

import android.content.Context;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.presenter.MiddlePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PracticeModeSubscriber extends LoadingSubscriber<BaseBean> {
    public final MiddlePresenter presenter;

    public PracticeModeSubscriber(MiddlePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(BaseBean bean) {
        if ("0".equals(bean.getCode())) {
            presenter.view.baseSaved(bean);
        } else {
            presenter.view.showErrorTip(bean.getMessage());
        }
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }
}
