/*
 * Pager callback for MainRightFragment's first-level category pages. A move to either the previous
 * or the next page stores the new page number in clsCurrentPage and then calls refreshClsPage.
 */
package app.ai;

import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.view.PageView;

public final class MainRightPageListener implements PageView.PageChangeListener {

    public final MainRightFragment fragment;

    public MainRightPageListener(MainRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrePage(int page) {
        MainRightFragment mainRightFragment = this.fragment;
        // Both directions do the same work, because the pager supplies the target page number
        // itself.
        mainRightFragment.clsCurrentPage = page;
        mainRightFragment.refreshClsPage();
    }

    @Override
    public final void onNextPage(int page) {
        MainRightFragment mainRightFragment = this.fragment;
        mainRightFragment.clsCurrentPage = page;
        mainRightFragment.refreshClsPage();
    }
}
