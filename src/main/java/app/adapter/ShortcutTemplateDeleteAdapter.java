/*
 * Binds deletable shortcut templates: each row shows the template name, and its check icon's
 * selected state mirrors the bean's isAllSelect() at bind time.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShortcutKeyTemplateDeleteBean;

public final class ShortcutTemplateDeleteAdapter extends DataListAdapter {
    public ShortcutTemplateDeleteAdapter(RecyclerView view) {
        super(view, R.layout.shortcut_key_template_delete_adapter);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, Object itemBean) {
        ShortcutKeyTemplateDeleteBean.DataDTOBean bean = (ShortcutKeyTemplateDeleteBean.DataDTOBean) itemBean;
        holder.setText(R.id.name_tv, bean.getName());
        holder.getImageView(R.id.select_iv).setSelected(bean.isAllSelect());
    }
}
