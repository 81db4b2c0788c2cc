/*
 * Listener for an exchange flow: an argument-free reset, then beans for the input data, goods
 * info, goods detail and the cash-confirm response. The interface fixes no order among these
 * calls.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.ExchangeGoodsDetailInfoBean;
import com.garsavel.kpos.bean.ExchangeGoodsInfoBean;
import com.garsavel.kpos.bean.ExchangeInputBean;
import com.garsavel.kpos.bean.RespExchangeCashConfirmBean;

public interface ExchangeCallback extends ErrorTipListener
{
    void exchangeReset();

    void exchangeInputLoaded(ExchangeInputBean exchangeInputBean);

    void goodsInfoLoaded(ExchangeGoodsInfoBean exchangeGoodsInfoBean);

    void goodsDetailLoaded(ExchangeGoodsDetailInfoBean exchangeGoodsDetailInfoBean);

    void cashConfirmResult(RespExchangeCashConfirmBean respExchangeCashConfirmBean);
}
