/*
 * Single callback for an AuthorityResultBean, plus the inherited error-tip callbacks.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.AuthorityResultBean;

import app.base.ErrorTipListener;

public interface AuthorityView extends ErrorTipListener {
  void showAuthorityResult(AuthorityResultBean authorityResultBean);
}
