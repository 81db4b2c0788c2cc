/*
 * Pager callback for MainRightFragment's search results that re-runs the search for the requested
 * page. With no keyword, searchItemCode runs with only the page. Otherwise, searchItemsWith runs
 * with the keyword, the page, queryWay and queryType.
 */
package app.ai;

import android.text.TextUtils;

import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.view.PageView;

import app.typing.CommonUtils;

public final class MainRightPageSearchListener implements PageView.PageChangeListener {

    public final MainRightFragment fragment;

    public MainRightPageSearchListener(MainRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrePage(int page) {
        MainRightFragment self = this.fragment;
        // TextUtils.isEmpty treats null and "" alike, so both take the item-code path.
        boolean isEmpty = TextUtils.isEmpty(self.searchKeyword);
        String concatIntString = "" + page;
        if (isEmpty) {
            self.searchItemCode(concatIntString);
        } else {
            // On this path, CommonUtils.concatIntString builds the page string instead of the
            // plain concatenation used on the other path.
            self.searchItemsWith(self.searchKeyword, CommonUtils.concatIntString(page, ""), self.queryWay, self.queryType);
        }
    }

    @Override
    public final void onNextPage(int page) {
        MainRightFragment self = this.fragment;
        boolean isEmpty = TextUtils.isEmpty(self.searchKeyword);
        String concatIntString = "" + page;
        if (isEmpty) {
            self.searchItemCode(concatIntString);
        } else {
            self.searchItemsWith(self.searchKeyword, CommonUtils.concatIntString(page, ""), self.queryWay, self.queryType);
        }
    }
}
