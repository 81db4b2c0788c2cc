package app.adapter;

import ai.recognition.AiRecognitionManager;
import app.ui.popup.MenuSelectPopup;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.ui.ShopCartItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the tag menu for one preset good tab at the given position.
 */
public final class TagSelectListener implements MenuSelectPopup.MenuItemListener {

    public final PresetGoodAdapter adapter;

    public final List tags;

    public final TabsItemBean tab;

    public final int position;

    public TagSelectListener(PresetGoodAdapter adapter, ArrayList tags, TabsItemBean tab, int position) {
        this.adapter = adapter;
        this.tags = tags;
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onItemSelected(int pos) {
        // pos must index tags. Id "1" deletes the tab's AI learning data, "2" hands the tab to
        // the adapter's listener for a new picture, and any other id does nothing.
        String id = ((SelectTagBean) tags.get(pos)).id;
        if (!id.equals("1")) {
            if (id.equals("2")) {
                if (adapter.listener != null) {
                    adapter.listener.showManualFixPic(tab);
                }
            }
        } else {
            AiRecognitionManager.getInstance().downloadModel(tab.code, tab.ai_code_new, tab.name,
                    new DeleteItemCallback(adapter, position));
        }
    }
}
