package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.TakeoutPrintTemplateBean;

/**
 * Result of asking for a takeout order's print template: the ticket to print and the print type
 * it was asked with.
 */
public interface TakeoutPrintTemplateCallback extends ErrorTipListener {
    void onPrintTemplateSaved(TakeoutPrintTemplateBean bean, String printType);
}
