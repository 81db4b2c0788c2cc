/*
 * Handles a choice from a tab's popup menu. A tag id of "1" calls the recognition manager's
 * downloadModel with the tab's codes and name, plus a DeleteCallback bound to this row. A tag id
 * of "2" hands the tab to the adapter's click callback as a manual goods pick.
 */
package app.adapter;

import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.fragment.TabItemListener;

import ai.recognition.AiRecognitionManager;
import app.ui.popup.MenuSelectPopup;

import java.util.ArrayList;
import java.util.List;

public class TabSelectListener implements MenuSelectPopup.MenuItemListener {
    public final MainItemAdapter owner;
    public final List tags;
    public final TabsItemBean tab;
    public final int position;
    public TabSelectListener(MainItemAdapter owner, ArrayList tags, TabsItemBean tab, int position) {
        this.owner = owner;
        this.tags = tags;
        this.tab = tab;
        this.position = position;
    }

    @Override
    public void onItemSelected(int index) {
        MainItemAdapter adapter = this.owner;
        String id = ((SelectTagBean)this.tags.get(index)).id;
        byte branch = -1;
        // The switch tests the hash first and confirms with equals: "1" (hash 49) goes to branch 0
        // and "2" (hash 50) to branch 1. Any other id stays -1 and does nothing.
        switch(id.hashCode()) {
            case 49:
                if (id.equals("1")) {
                    branch = 0;
                }
                break;
            case 50:
                if (id.equals("2")) {
                    branch = 1;
                }
        }

        switch(branch) {
            case 0:
                // "1" deletes the tab's learning data; DeleteCallback then removes the row at this
                // adapter position.
                AiRecognitionManager.getInstance().downloadModel(this.tab.code, this.tab.ai_code_new, this.tab.name, new DeleteCallback(adapter, this.position));
                return;
            case 1:
                // The callback, when set, must be a TabItemListener or the cast throws.
                MainItemAdapter.ClickCallback callback = adapter.clickCallback;
                if (callback != null) {
                    ((TabItemListener)callback).onManualGoodsPicked(this.tab);
                }
            default:
        }
    }
}
