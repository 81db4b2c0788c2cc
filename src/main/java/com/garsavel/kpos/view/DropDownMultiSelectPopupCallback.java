package com.garsavel.kpos.view;

import app.ui.popup.MultiSelectPopup;

import com.garsavel.kpos.bean.SelectTagBean;

/**
 * Keeps a DropDownMultiSelectView's selection in step with its popup: a tapped item flips its
 * selected flag and joins or leaves selectBeans, clear-all empties the selection, and the field
 * text is refreshed after each change.
 */
public final class DropDownMultiSelectPopupCallback implements MultiSelectPopup.MultiSelectListener {
    public final DropDownMultiSelectView view;

    public DropDownMultiSelectPopupCallback(DropDownMultiSelectView view) {
        this.view = view;
    }

    @Override
    public final void onItemSelect(int position) {
        SelectTagBean bean = (SelectTagBean) view.mDataList.get(position);
        bean.isSelect = !bean.isSelect;
        if (bean.isSelect) {
            view.selectBeans.add(bean);
        } else {
            view.selectBeans.remove(bean);
        }
        view.popupWindow.adapter.notifyItemChanged(position);
        DropDownMultiSelectView.refreshSelection(view);
    }

    @Override
    public final void onClearSelection() {
        for (Object item : view.mDataList) {
            ((SelectTagBean) item).isSelect = false;
        }
        view.selectBeans.clear();
        view.popupWindow.adapter.notifyDataSetChanged();
        DropDownMultiSelectView.refreshSelection(view);
    }
}
