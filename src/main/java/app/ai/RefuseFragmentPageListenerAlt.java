/*
 * Keeps the refusal fragment's goods page in step with a PageView. On each page change, back or
 * forward, it stores the new page in goodsPage and then calls refreshGoodsPage, in that order.
 */
package app.ai;

import com.garsavel.kpos.fragment.TakeOutOrderDetailRefuseFragment;
import com.garsavel.kpos.view.PageView;

public final class RefuseFragmentPageListenerAlt implements PageView.PageChangeListener {
  public final TakeOutOrderDetailRefuseFragment fragment;

  public RefuseFragmentPageListenerAlt(TakeOutOrderDetailRefuseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPrePage(int prePage) {
    fragment.goodsPage = prePage;
    fragment.refreshGoodsPage();
  }

  @Override
  public void onNextPage(int nextPage) {
    fragment.goodsPage = nextPage;
    fragment.refreshGoodsPage();
  }
}
