/*
 * Callbacks delivering a SystemAboutBean and a generic BaseBean result, plus the inherited error
 * tips.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.SystemAboutBean;

import app.base.ErrorTipListener;

public interface SystemAboutView extends ErrorTipListener {
  void showAboutResult(BaseBean baseBean);

  void showSystemAbout(SystemAboutBean systemAboutBean);
}
