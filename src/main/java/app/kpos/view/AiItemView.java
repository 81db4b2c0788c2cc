/*
 * Callbacks delivering an AiItemBean on success or a message string on error.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.AiItemBean;

import app.base.ErrorTipListener;

public interface AiItemView extends ErrorTipListener {
    void showAiItem(AiItemBean aiItemBean);

    void showAiItemError(String message);
}
