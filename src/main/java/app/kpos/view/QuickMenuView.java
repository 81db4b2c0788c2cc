/*
 * One callback delivering a quick-menu bean together with its ReqQuickMenuBean request object.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.QuickMenuBean;
import com.garsavel.kpos.bean.ReqQuickMenuBean;

import app.base.ErrorTipListener;

public interface QuickMenuView extends ErrorTipListener {
  void showQuickMenu(QuickMenuBean quickMenuBean, ReqQuickMenuBean reqQuickMenuBean);
}
