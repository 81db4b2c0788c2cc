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
    public void onItemClick(int pos) {
        // pos must index tags. Id "1" starts AI learning for the tab, "2" hands the tab to
        // tagListener, and any other id does nothing.
        String id = ((SelectTagBean) tags.get(pos)).id;
        if (!id.equals("1")) {
            if (id.equals("2")) {
                if (adapter.tagListener != null) {
                    ((ShopCartItemListener) adapter.tagListener).onTabSelected(tab);
                }
            }
        } else {
            AiRecognitionManager.getInstance().learnGoods(tab.code, tab.ai_code_new, tab.name,
                    new AiLearnCallback(adapter, position));
        }
    }
}
