/*
 * One callback delivering a UnionPayBean together with a code string.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.UnionPayBean;

import app.base.ErrorTipListener;

public interface UnionPayView extends ErrorTipListener {
  void showUnionPay(UnionPayBean unionPayBean, String code);
}
