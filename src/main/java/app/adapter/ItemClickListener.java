/*
 * Click listener shared by preset goods tabs and several keyboard views, where type decides which
 * classes target and payload are cast to and what the click does. Type 0 passes the tab bean to
 * the preset goods adapter's selection callback, and types 1 and 3 pass the key bean to the
 * listener of a nested keyboard, from the v2 and older view packages respectively. A listener that
 * is null at click time makes the click do nothing.
 */
package app.adapter;

import android.view.View;

import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.bean.TabsItemBean;
import com.garsavel.kpos.ui.ShopCartItemListener;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.PresetKeyboardView;

public final class ItemClickListener implements View.OnClickListener {
    public final Object payload;
    public final Object target;
    public final int type;

    public ItemClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A type paired with the wrong target or payload class fails with ClassCastException only
        // when the view is clicked.
        switch (this.type) {
            case 0: {
                PresetGoodAdapter presetGoodAdapter = (PresetGoodAdapter) this.target;
                TabsItemBean tabsItemBean = (TabsItemBean) this.payload;
                PresetGoodAdapter.SelectionCallback tabItemClickListener = presetGoodAdapter.listener;
                // The listener opens the manual picture fix for the tapped tab.
                if (tabItemClickListener != null) {
                    tabItemClickListener.showManualFixPic(tabsItemBean);
                }
                return;
            }
            case 1: {
                NestedKeyboardView nestedKeyboardView = (NestedKeyboardView) this.target;
                KeyBoardInfoBean keyBoardInfoBean = (KeyBoardInfoBean) this.payload;
                // The keyboard's listener is fetched on each click, so one set after this listener
                // was built still receives the key.
                NestedKeyboardView.KeyBoardClickListener keyClickListener = nestedKeyboardView.keyBoardClickListener;
                if (keyClickListener != null) {
                    keyClickListener.onKeyClick(keyBoardInfoBean);
                }
                return;
            }
            // Types 2 and default hand the key name to the preset keyboard; name must be non-null.
            case 2: {
                PresetKeyboardView presetKeyboardView = (PresetKeyboardView) this.target;
                KeyBoardInfoBean keyBoardInfoBean = (KeyBoardInfoBean) this.payload;
                presetKeyboardView.onKeyPressed(keyBoardInfoBean.name);
                return;
            }
            case 3: {
                // Same forwarding as type 1, but for the nested keyboard class from the older view
                // package, whose listener field is keyClickListener.
                com.garsavel.kpos.view.NestedKeyboardView nestedKeyboardView = (com.garsavel.kpos.view.NestedKeyboardView) this.target;
                KeyBoardInfoBean keyBoardInfoBean = (KeyBoardInfoBean) this.payload;
                com.garsavel.kpos.view.NestedKeyboardView.KeyClickListener keyClickListener = nestedKeyboardView.keyClickListener;
                if (keyClickListener != null) {
                    keyClickListener.onKeyClick(keyBoardInfoBean);
                }
                return;
            }
            default: {
                com.garsavel.kpos.view.PresetKeyboardView presetKeyboardView = (com.garsavel.kpos.view.PresetKeyboardView) this.target;
                KeyBoardInfoBean keyBoardInfoBean = (KeyBoardInfoBean) this.payload;
                presetKeyboardView.onKeyPressed(keyBoardInfoBean.name);
                return;
            }
        }
    }
}
