/*
 * Callbacks to show a VipReturnCardBean or to clear the return-card screen.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.VipReturnCardBean;

import app.base.ErrorTipListener;

public interface VipReturnCardView extends ErrorTipListener {
  void clearVipReturnCard();

  void showVipReturnCard(VipReturnCardBean vipReturnCardBean);
}
