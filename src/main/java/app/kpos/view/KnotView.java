/*
 * One callback receiving a KnotBean together with netTag and brand strings.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.KnotBean;

import app.base.ErrorTipListener;

public interface KnotView extends ErrorTipListener {
  void showKnot(KnotBean knotBean, String netTag, String brand);
}
