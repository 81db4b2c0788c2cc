/*
 * Pager callback for TakeOutOrderDetailFragment. Either direction stores the new page number in
 * currentPage and then calls loadCurrentPage.
 */
package app.ai;

import com.garsavel.kpos.fragment.TakeOutOrderDetailFragment;
import com.garsavel.kpos.view.PageView;

public final class TakeOutOrderDetailPageListener implements PageView.PageChangeListener {

    public final TakeOutOrderDetailFragment fragment;

    public TakeOutOrderDetailPageListener(TakeOutOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrePage(int page) {
        TakeOutOrderDetailFragment takeOutOrderDetailFragment = this.fragment;
        // Previous and next share this handling because the pager supplies the target page
        // directly.
        takeOutOrderDetailFragment.currentPage = page;
        takeOutOrderDetailFragment.loadCurrentPage();
    }

    @Override
    public final void onNextPage(int page) {
        TakeOutOrderDetailFragment takeOutOrderDetailFragment = this.fragment;
        takeOutOrderDetailFragment.currentPage = page;
        takeOutOrderDetailFragment.loadCurrentPage();
    }
}
