/*
 * Binds either shop assistant rows or ticket template rows, choosing both the layout and the
 * binding branch from the constructor's layout argument. Assistant rows hide an empty number and
 * show selection through the row background and the selected state of both text views. Template
 * rows show a name and set the icon's selected state.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShopAssistantBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBaseBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBean;

import app.recycler.BaseViewHolder;

public final class ShopAssistantAdapter extends DataListAdapter {

    /**
     * 0正常
     * 1模板
     * */
    public final int variant;

    public ShopAssistantAdapter(RecyclerView recyclerView,int layout) {
        // Only 1 selects the template layout; any other value uses the assistant layout.
        super(recyclerView,layout==1?R.layout.ticket_template_delete_adapter:R.layout.v2_item_shop_assistant);
        // initData switches on this stored value: 0 binds assistant rows and every other value
        // binds template rows.
        this.variant = layout;
    }

    @Override
    public final void initData(BaseViewHolder holder, int position, Object data) {
        switch(variant){
            case 0:{
                ShopAssistantBean eb = (ShopAssistantBean) data;
                holder.setText(R.id.tv_shop_assistant_no, eb.no);
                holder.setVisibility(R.id.tv_shop_assistant_no, TextUtils.isEmpty(eb.no) ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_shop_assistant_name, eb.name);

                holder.getView(R.id.ll_root).setBackgroundResource(eb.is_select ? R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.stroke_r12_border_line2_20);

                holder.getView(R.id.tv_shop_assistant_no).setSelected(eb.is_select);
                holder.getView(R.id.tv_shop_assistant_name).setSelected(eb.is_select);
            }
            break;
            default:{
                // Template items are cast to TicketTemplateInfoBean and read through its base
                // type.
                TicketTemplateInfoBaseBean eb = (TicketTemplateInfoBean) data;
                holder.setText(R.id.name_tv, eb.name);

                holder.getImageView(R.id.select_iv).setSelected(eb.is_select);
            }
            break;
        }
    }
}
