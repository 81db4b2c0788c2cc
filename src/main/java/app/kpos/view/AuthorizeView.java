/*
 * Callbacks for authorization: two take an AuthorizeBean and one a generic BaseBean, alongside the
 * inherited error-tip callbacks.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.AuthorizeBean;
import com.garsavel.kpos.bean.BaseBean;

import app.base.ErrorTipListener;

public interface AuthorizeView extends ErrorTipListener {
  void showAuthorize(AuthorizeBean authorizeBean);

  void showAuthorizeBase(BaseBean baseBean);

  void showAuthorizeResult(AuthorizeBean authorizeBean);
}
