package com.garsavel.kpos.ui;

import com.garsavel.kpos.bean.ExchangeGiftBean;
import com.garsavel.kpos.utils.LoadingSubscriber;
import app.base.BaseActivity;

/**
 * The false passed to the superclass is fixed for this callback. Errors appear in a tip popup.
 */
public final class GoodsReplaceCallback2 extends LoadingSubscriber {
    public final GoodsReplaceActivity activity;

    public GoodsReplaceCallback2(GoodsReplaceActivity activity, BaseActivity baseActivity) {
        super(baseActivity, false);
        this.activity = activity;
    }

    @Override
    public final void showError(String message) {
        this.activity.showTipPopup(0, message, false);
    }

    /**
     * Code "0" means the exchange was saved, and the selection moves on to the next row ("N"). Any other
     * code passes the server message to the error handler.
     */
    @Override
    public final void onSuccess(Object response) {
        ExchangeGiftBean exchangeGiftBean = (ExchangeGiftBean) response;
        boolean success = "0".equals(exchangeGiftBean.code);
        GoodsReplaceActivity goodsReplaceActivity = this.activity;
        if (success) {
            goodsReplaceActivity.onExchangeGiftSaved(exchangeGiftBean);
            goodsReplaceActivity.validateExchange("N");
            return;
        }
        goodsReplaceActivity.onExchangeGiftError(exchangeGiftBean.message);
    }
}
