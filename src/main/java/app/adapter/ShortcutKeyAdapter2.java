/*
 * Binds shortcut-key template names. The selected item gets a highlight background and stressed
 * text color, and the others get a transparent background and secondary color.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShortcutKeyTemplateBean;

import skin.support.content.res.SkinCompatResources;

import app.recycler.BaseViewHolder;

public class ShortcutKeyAdapter2 extends DataListAdapter<ShortcutKeyTemplateBean.DataDTOBean.DataDTO> {

    public ShortcutKeyAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.shortcut_key_tamplte_adapter);
    }

    @SuppressLint("ResourceType")
    @Override
    public void initData(BaseViewHolder helper, int position, ShortcutKeyTemplateBean.DataDTOBean.DataDTO item) {
        helper.setText(R.id.key_name_tv, item.getName());
        // The divider is hidden on the last row and on a selected row, and is visible otherwise;
        // with 5 items, row 4 never shows it. It uses helper.getPosition() rather than the
        // position argument.
        helper.getView(R.id.view_line).setVisibility(helper.getPosition() == getItemCount() - 1 ? View.GONE : item.isSelect() ? View.GONE : View.VISIBLE);
        // Both branches set background and color so recycled rows reset.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.item_layout, R.drawable.bg_r4_special_setting1);
            helper.setTextColor(R.id.key_name_tv, SkinCompatResources.getColor(mContext, R.color.txt_stress_dark_number));
        } else {
            helper.setBackgroundResource(R.id.item_layout, R.color.v2_bg_transparent);
            helper.setTextColor(R.id.key_name_tv, SkinCompatResources.getColor(mContext, R.color.txt_sec60));
        }
    }
}
