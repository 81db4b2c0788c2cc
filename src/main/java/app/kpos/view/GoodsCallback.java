/*
 * Listener for goods lookups: search results, a saved search, promotion data paired with a list of
 * GoodsSearchBean list entries, item stock, and a goods-specific error string.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.GoodsItemPromote;
import com.garsavel.kpos.bean.GoodsSearchBean;
import com.garsavel.kpos.bean.ItemStockBean;

import java.util.List;

public interface GoodsCallback extends ErrorTipListener
{

    void goodsSearchResult(GoodsSearchBean goodsSearchBean);

    void goodsSearchSaved(GoodsSearchBean goodsSearchBean);

    void goodsPromoteLoaded(GoodsItemPromote goodsItemPromote, List<GoodsSearchBean.DataBean.ListBean> beans);

    void goodsError(String login_overtime);

    void itemStockLoaded(ItemStockBean itemStockBean);
}
