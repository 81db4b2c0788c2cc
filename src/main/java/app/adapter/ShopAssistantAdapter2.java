/*
 * Binds a shop assistant list that mixes person rows with a paging row, choosing the layout from
 * each bean's status, with the layout resource id returned as the view type. Status 0 rows show
 * number and name, hide either when absent, and use a highlighted border and accent text colour
 * when is_select is set. Status 1 rows show the page controls, reading page count and current page
 * from the shared PagedListHelper.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;
import app.typing.CommonUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShopAssistantBean;
import com.garsavel.kpos.utils.PagedListHelper;

import skin.support.content.res.SkinCompatResources;

public final class ShopAssistantAdapter2 extends DataListAdapter<ShopAssistantBean> {
    public final PagedListHelper paging;

    public ShopAssistantAdapter2(RecyclerView recyclerView, PagedListHelper paging) {
        super(recyclerView);
        this.paging = paging;
    }

    @Override
    public int getItemViewType(int position) {
        ShopAssistantBean data = getItem(position);
        int type = data.status;
        switch (type) {
            case 0:
                return R.layout.salesperson_adapter2;
            case 1:
                return R.layout.salesperson_adapter3;
        }
        // Statuses other than 0 and 1 fall through to view type 0.
        return 0;
    }

    @Override
    public void initData(BaseViewHolder holder, int position, ShopAssistantBean data) {

        if (data.status == 0) {
            if (!TextUtils.isEmpty(data.no)) {
                holder.setText(R.id.number_tv, data.no);
                holder.setVisibility(R.id.number_tv, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.number_tv, View.GONE);
            }
            // The name hides only when null, so an empty name keeps its view visible, while the
            // number hides on null and on empty.
            if (data.name != null) {
                holder.setText(R.id.name_tv, data.name);
                holder.setVisibility(R.id.name_tv, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.name_tv, View.GONE);
            }
            int textColor;
            if (data.is_select) {
                holder.getView(R.id.item_layout).setBackgroundResource(R.drawable.v2_stroke_r4_1c87ff_bg_666b72_ffffff);
                textColor = R.color.v2_theme_1c87ff;
                // The number's colour is set only when a number shows; the name's colour is
                // applied after both branches from the textColor chosen here.
                if (!TextUtils.isEmpty(data.no))
                    holder.setTextColor(R.id.number_tv, SkinCompatResources.getColor(mContext, textColor));
            } else {
                holder.getView(R.id.item_layout).setBackgroundResource(R.drawable.bg_r4_666b72);
                textColor = R.color.v2_text_80ffffff_31353c_ffffff_333333;
                if (!TextUtils.isEmpty(data.no))
                    holder.setTextColor(R.id.number_tv, SkinCompatResources.getColor(mContext, textColor));
            }
            holder.setTextColor(R.id.name_tv, SkinCompatResources.getColor(mContext, textColor));
        } else {
            // Taps on the up and next page layouts go to the child click listener; page count and
            // current page are read from paging at bind time, so the row must be rebound after a
            // page change.
            holder.setItemChildClickListener(R.id.up_page_layout);
            holder.setItemChildClickListener(R.id.next_page_layout);
            int pageCount = paging.pageCount;
            int currentPage = paging.currentPage;
            holder.setText(R.id.total_page_tv, pageCount + "");
            CommonUtils.invokeWithBuilder(new StringBuilder().append(currentPage), "", holder, R.id.current_page_tv);
            // The left arrow uses its plain drawable on page 1 and the pressed one otherwise, and
            // the right arrow uses the pressed one on the last page; e.g. with 3 pages, page 1
            // gives both plain drawables and page 3 gives both pressed ones.
            holder.setImageResource(R.id.iv_left, currentPage == 1 ? R.drawable.ic_up_page_hor : R.drawable.ic_up_page_hor_press);
            holder.setImageResource(R.id.iv_right, currentPage == pageCount ? R.drawable.ic_next_page_hor_press : R.drawable.ic_next_page_hor);
        }
    }

}
