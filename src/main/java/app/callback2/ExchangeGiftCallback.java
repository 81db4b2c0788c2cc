/*
 * Routes a gift-exchange reply to GoodsReplacePresenter's view along three paths. Code "0"
 * delivers the loaded ExchangeGiftBean, code "107" passes only its message to
 * onExchangeGiftCodeChecked, and any other code goes to onExchangeGiftMessage.
 */
package app.callback2;

import android.content.Context;
import android.text.TextUtils;

import com.garsavel.kpos.bean.ExchangeGiftBean;
import com.garsavel.kpos.presenter.GoodsReplacePresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class ExchangeGiftCallback extends LoadingSubscriber {
    public final GoodsReplacePresenter presenter;

    public ExchangeGiftCallback(GoodsReplacePresenter presenter, Context context) {
        super(context, false);
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        // Request errors take the same onExchangeGiftMessage path as unknown reply codes, not a
        // generic error tip.
        presenter.view.onExchangeGiftMessage(msg);
    }

    @Override
    public void onSuccess(Object t) {
        ExchangeGiftBean b = (ExchangeGiftBean) t;
        if ("0".equals(b.code)) {
            presenter.view.onExchangeGiftLoaded(b);
        } else if (TextUtils.equals("107", b.code)) {
            presenter.view.onExchangeGiftCodeChecked(b.message);
        } else {
            presenter.view.onExchangeGiftMessage(b.message);
        }
    }
}
