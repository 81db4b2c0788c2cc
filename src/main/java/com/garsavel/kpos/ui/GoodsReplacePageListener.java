/*
 * Turns PageView page changes into replacement-item requests through the presenter's model, using
 * the activity's current scene; the page number argument is ignored. Each subscription is added to
 * the presenter's subscriptions, and results go to a GoodsReplaceCallback2 built with the
 * presenter and its context.
 */
package com.garsavel.kpos.ui;

import com.garsavel.kpos.presenter.GoodsReplacePresenter;
import com.garsavel.kpos.view.PageView;

import app.callback2.GoodsReplaceCallback2;

/**
 * Paging re-requests replacement items for the same scene. Only the direction reaches the
 * model: "N" for next, "P" for previous.
 */
public final class GoodsReplacePageListener implements PageView.PageChangeListener {
    public final GoodsReplaceActivity outer;

    public GoodsReplacePageListener(GoodsReplaceActivity goodsReplaceActivity) {
        this.outer = goodsReplaceActivity;
    }

    @Override
    public final void onNextPage(int page) {
        GoodsReplacePresenter goodsReplacePresenter = this.outer.presenter;
        // scene is read on every page event, so a scene changed on the activity applies to the
        // next request.
        goodsReplacePresenter.subscriptions.add(goodsReplacePresenter.model.replaceGoodsItem(this.outer.scene, "N").subscribe(new GoodsReplaceCallback2(goodsReplacePresenter, goodsReplacePresenter.context)));
    }

    @Override
    public final void onPrePage(int page) {
        GoodsReplacePresenter goodsReplacePresenter = this.outer.presenter;
        goodsReplacePresenter.subscriptions.add(goodsReplacePresenter.model.replaceGoodsItem(this.outer.scene, "P").subscribe(new GoodsReplaceCallback2(goodsReplacePresenter, goodsReplacePresenter.context)));
    }
}
