package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.IncomeExpenditureSecondBean;
import com.garsavel.kpos.bean.IncomeExpenditureSecondDetailBean;

/**
 * Results of the second level of the income/expenditure slip: the items of a kind, one item's
 * detail, and the slip saved (which starts it over).
 */
public interface IncomeExpenditureSecondCallback extends ErrorTipListener {
    void onIncomeExpenditureSecondLoaded(IncomeExpenditureSecondBean bean);

    void onIncomeExpenditureSecondDetailLoaded(IncomeExpenditureSecondDetailBean bean);

    void onIncomeExpenditureSecondReset();
}
