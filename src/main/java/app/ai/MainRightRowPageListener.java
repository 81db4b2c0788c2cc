/*
 * Pager callback for MainRightFragment's second-level category tabs. Each page change stores the
 * page in secondClsCurrentPage and then calls refreshSecondClsPage.
 */
package app.ai;

import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.view.PageView;

public final class MainRightRowPageListener implements PageView.PageChangeListener {

    public final MainRightFragment fragment;

    public MainRightRowPageListener(MainRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrePage(int page) {
        MainRightFragment mainRightFragment = this.fragment;
        // MainRightItemListener reads secondClsCurrentPage to turn a clicked slot into an absolute
        // tab index, so this value must track the page on screen.
        mainRightFragment.secondClsCurrentPage = page;
        mainRightFragment.refreshSecondClsPage();
    }

    @Override
    public final void onNextPage(int page) {
        MainRightFragment mainRightFragment = this.fragment;
        mainRightFragment.secondClsCurrentPage = page;
        mainRightFragment.refreshSecondClsPage();
    }
}
