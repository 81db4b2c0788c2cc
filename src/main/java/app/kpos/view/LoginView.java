/*
 * Callbacks for login: a LoginBean result, a SystemAboutBean and a no-argument call to hide
 * loading.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.SystemAboutBean;

import app.base.ErrorTipListener;

public interface LoginView extends ErrorTipListener {
  void hideLoading();

  void showLoginAbout(SystemAboutBean systemAboutBean);

  void showLoginResult(LoginBean loginBean);
}
