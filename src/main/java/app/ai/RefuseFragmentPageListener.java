/*
 * Keeps the refusal fragment's refund page in step with a PageView. On each page change, back or
 * forward, it stores the new page in refundPage and then calls refreshRefundPage, in that order.
 */
package app.ai;

import com.garsavel.kpos.fragment.TakeOutOrderDetailRefuseFragment;
import com.garsavel.kpos.view.PageView;

public final class RefuseFragmentPageListener implements PageView.PageChangeListener {
  public final TakeOutOrderDetailRefuseFragment fragment;

  public RefuseFragmentPageListener(TakeOutOrderDetailRefuseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPrePage(int prePage) {
    fragment.refundPage = prePage;
    fragment.refreshRefundPage();
  }

  @Override
  public void onNextPage(int nextPage) {
    fragment.refundPage = nextPage;
    fragment.refreshRefundPage();
  }
}
