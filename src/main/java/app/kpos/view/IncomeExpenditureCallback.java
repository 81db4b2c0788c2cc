package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.IncomeExpenditureDetailBean;
import com.garsavel.kpos.bean.IncomeExpenditureFirstListBean;
import com.garsavel.kpos.bean.PayBean;

/**
 * Results of the income/expenditure slip endpoints: the item list, a slip's detail, the slip paid
 * and the slip started over.
 */
public interface IncomeExpenditureCallback extends ErrorTipListener {
    void onIncomeExpenditureListLoaded(IncomeExpenditureFirstListBean bean);

    void onIncomeExpenditureDetailLoaded(IncomeExpenditureDetailBean bean);

    void onIncomeExpenditurePaid(PayBean bean);

    void onIncomeExpenditureReset();
}
