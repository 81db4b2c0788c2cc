/*
 * Binds shortcut-key templates to a RecyclerView, each row showing the template name. Templates
 * whose isAllSelect() is true get a highlighted background, a visible check image and
 * standard-colour text. Both branches set all three properties, so a recycled row does not keep
 * the previous template's look.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShortcutKeyTemplateBean;

import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public final class ShortcutKeyTemplateAdapter extends DataListAdapter {
    public ShortcutKeyTemplateAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.shortcut_key_template_all_adapter);
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void initData(BaseViewHolder holder, int i, Object obj) {
        ShortcutKeyTemplateBean.DataDTOBean.DataDTO dataDTO = (ShortcutKeyTemplateBean.DataDTOBean.DataDTO) obj;
        holder.setText(R.id.name_tv, dataDTO.getName());
        if (dataDTO.isAllSelect()) {
            // A colour resource is passed where a background resource is expected; the
            // ResourceType suppression covers this.
            holder.setBackgroundRes(R.id.item_layout, R.color.bg_select_color);
            holder.setVisibility(R.id.select_iv, View.VISIBLE);
            holder.setTextColor(R.id.name_tv, SkinCompatResources.getColor(this.mContext, R.color.main_standard));
            // Returns early so the unselected styling below is not applied.
            return;
        }
        holder.setBackgroundRes(R.id.item_layout, R.color.v2_bg_transparent);
        holder.setTextColor(R.id.name_tv, SkinCompatResources.getColor(this.mContext, R.color.txt_main80));
        holder.setVisibility(R.id.select_iv, View.GONE);
    }
}
