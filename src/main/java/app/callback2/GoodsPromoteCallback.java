/*
 * Delivers a goods promotion reply to the goods view together with the item list the callback was
 * built with. Code "0" passes both to goodsPromoteLoaded. Other codes, and errors passed to
 * showError, show a message through showErrorTip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.GoodsItemPromote;
import com.garsavel.kpos.presenter.GoodsPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

import java.util.ArrayList;
import java.util.List;

public final class GoodsPromoteCallback extends LoadingSubscriber {
    /**
     * This is the reference given to the constructor, handed back as is alongside the reply.
     */
    public final List items;
    public final GoodsPresenter presenter;

    @Override
    public final void onSuccess(Object response) {
        GoodsItemPromote promote = (GoodsItemPromote) response;
        if ("0".equals(promote.code)) {
            presenter.view.goodsPromoteLoaded(promote, items);
        } else {
            presenter.view.showErrorTip(promote.message);
        }
    }

    public GoodsPromoteCallback(GoodsPresenter goodsPresenter, Context context, ArrayList arrayList) {
        // Uses the one-argument LoadingSubscriber constructor, unlike the callbacks here that pass
        // a boolean flag.
        super(context);
        this.presenter = goodsPresenter;
        this.items = arrayList;
    }

    @Override
    public final void showError(String error) {
        presenter.view.showErrorTip(error);
    }

}
