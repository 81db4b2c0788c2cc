package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.TakeOutGoodsReplacePriceRangeResultBean;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceResultBean;
import com.garsavel.kpos.bean.TakeOutQueryGoodsResultBean;

/**
 * View of the takeout goods-replacement screens (TakeOutGoodsReplaceActivity, its search and
 * TakeoutExchangeActivity): the results TakeOutGoodsReplacePresenter's subscribers hand back.
 */
public interface TakeOutGoodsReplaceCallback extends ErrorTipListener {
    void onGoodsReplaced(TakeOutGoodsReplaceResultBean resultBean);

    void onGoodsQueried(TakeOutQueryGoodsResultBean resultBean);

    void onGoodsPriceRangeLoaded(TakeOutGoodsReplacePriceRangeResultBean resultBean);

    void onGoodsReplaceError(String message);
}
