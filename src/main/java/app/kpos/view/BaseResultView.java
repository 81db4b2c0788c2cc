/*
 * Single callback that hands a generic BaseBean to the implementer.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.BaseBean;

import app.base.ErrorTipListener;

public interface BaseResultView extends ErrorTipListener {
  void showBaseResult(BaseBean baseBean);
}
