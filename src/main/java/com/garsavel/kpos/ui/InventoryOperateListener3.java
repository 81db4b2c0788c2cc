/*
 * Keypad callbacks for the inventory operate screen's preset search. In search mode, clearInput
 * turns the search text into a search, a page query or a cleared list. Otherwise it resets the
 * search box and collapses any expanded class panels. onBackspace runs searchPresetItems(true).
 */
package com.garsavel.kpos.ui;

import app.text.KeypadAdapter;
import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.R;

import app.log.layout.MiscUtils;

public final class InventoryOperateListener3 extends KeypadAdapter {
    public final InventoryOperateActivity activity;

    public InventoryOperateListener3(InventoryOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void clearInput() {
        InventoryOperateActivity inventoryOperateActivity = this.activity;
        // The pressed icon shows while the preset keyboard is showing, and the plain icon shows
        // otherwise.
        inventoryOperateActivity.ivPresetKeyboard.setImageResource(!inventoryOperateActivity.pkvKeyboard.isShowing() ? R.mipmap.icon_key_code : R.mipmap.icon_key_code_press);
        String searchText = inventoryOperateActivity.etPresetSearch.getText().toString();
        if (inventoryOperateActivity.isPresetSearchMode()) {
            // A query of exactly one character is never sent; the item list, pager and progress
            // bar are hidden instead. Longer text searches the current board page with the last
            // search type and row, and empty text reloads that page.
            if (searchText.length() != 1) {
                if (!TextUtils.isEmpty(searchText)) {
                    inventoryOperateActivity.searchPreset(searchText, MiscUtils.appendToString(new StringBuilder(), inventoryOperateActivity.presetBoardPage, ""), inventoryOperateActivity.lastSearchType, inventoryOperateActivity.lastSearchRow);
                } else {
                    inventoryOperateActivity.queryPresetSearch("" + inventoryOperateActivity.presetBoardPage);
                }
            } else {
                inventoryOperateActivity.itemAdapter.clear();
                inventoryOperateActivity.itemPageView.setVisibility(View.GONE);
                inventoryOperateActivity.pgPresetSearch.setVisibility(View.GONE);
            }
            // Both class tab selections are cleared in search mode whatever the query length.
            inventoryOperateActivity.clsAdapter.setSelectedTabNo("");
            inventoryOperateActivity.secondClsAdapter.setSelectedTabNo("");
            return;
        }
        // Outside search mode, any expanded first- or second-level class panel collapses before
        // the search text is emptied, focus leaves it and the error row is hidden.
        if (inventoryOperateActivity.allClsShown) {
            inventoryOperateActivity.setAllClsExpanded(false);
        }
        if (inventoryOperateActivity.secondAllClsShown) {
            inventoryOperateActivity.setSecondAllClsExpanded(false);
        }
        inventoryOperateActivity.etPresetSearch.setText("");
        inventoryOperateActivity.etPresetSearch.clearFocus();
        inventoryOperateActivity.mSearchErrLl.setVisibility(View.GONE);
    }

    @Override
    public final void onBackspace() {
        this.activity.searchPresetItems(true);
    }
}
