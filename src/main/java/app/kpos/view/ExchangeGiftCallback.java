package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.ExchangeGiftBean;
import com.garsavel.kpos.bean.ExchangeGiftConfirmBean;
import com.garsavel.kpos.bean.ExchangeGiftGroupBean;
import com.garsavel.kpos.bean.ExchangeGiftItemBean;

/**
 * View of the gift/exchange goods screen (GoodsReplaceActivity): the results GoodsReplacePresenter
 * and its subscribers hand back.
 */
public interface ExchangeGiftCallback extends ErrorTipListener
{
    void onExchangeGiftLoaded(ExchangeGiftBean exchangeGiftBean);

    void onExchangeGiftMessage(String message);

    void onExchangeGiftItemLoaded(ExchangeGiftItemBean exchangeGiftItemBean);

    void onExchangeGiftFinished();

    void onExchangeGiftError(String error);

    void onExchangeGiftCodeChecked(String message);

    void onExchangeGiftGroupLoaded(ExchangeGiftGroupBean exchangeGiftGroupBean);

    void onExchangeGiftSaved(ExchangeGiftBean exchangeGiftBean);

    void onExchangeGiftConfirmed(ExchangeGiftConfirmBean exchangeGiftConfirmBean);

    void onExchangeGiftReset();
}
