/*
 * Pager callback for MainRightFragment's item list. Each page change records the page in clsPage
 * and reloads items for the selected first- and second-level categories, with the page passed as a
 * string.
 */
package app.ai;

import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.view.PageView;

public final class MainRightPageNumberListener implements PageView.PageChangeListener {

    public final MainRightFragment fragment;

    public MainRightPageNumberListener(MainRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrePage(int page) {
        MainRightFragment mainRightFragment = this.fragment;
        mainRightFragment.clsPage = page;
        // The concatenation turns page 4 into "4" for loadItems.
        mainRightFragment.loadItems(mainRightFragment.selectedClsNo, mainRightFragment.selectedSecondClsNo, "" + page);
    }

    @Override
    public final void onNextPage(int page) {
        MainRightFragment mainRightFragment = this.fragment;
        mainRightFragment.clsPage = page;
        mainRightFragment.loadItems(mainRightFragment.selectedClsNo, mainRightFragment.selectedSecondClsNo, "" + page);
    }
}
