/*
 * Turns keypad, scanner and list-click input on the inventory operation page into actions on
 * InventoryOperateV2Activity. List clicks either pick a preset tab or run a hot menu item by its
 * no value. Scanned codes go through an ordered chain: Esc handling, Enter handling, then, while
 * the preset keyboard is hidden, digit collection into strInput and the input panel,
 * modifyInventory paging, F5 and shortcut keys. Activity fields such as strInput, clInput and
 * operateController are read and changed in place, so their state carries over between calls.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;
import com.garsavel.kpos.utils.ShortcutKeyUtils;

import app.log.layout.MiscUtils;
import app.ui.popup.OperateMenuPopup;
import app.util.NumberUtils;
import listener.ItemClickListener2;

/**
 * 库存操作页事件监听 — 按键/扫码输入与列表点击。
 */
public final class InventoryOperateListener implements ItemClickListener2, app.ui.KeyEventHandler.KeyEventListener {
    private final InventoryOperateV2Activity activity;
    /**
     * Selects the click behaviour: 1 selects preset tabs, and any other value runs hot menu items.
     */
    private final int mode;

    public InventoryOperateListener(InventoryOperateV2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View v, ViewGroup parent) {
        switch (mode) {
            case 1:
                activity.selectPresetTab(position);
                break;
            default:
                // The click is ignored unless the position is within the adapter count and the
                // item's no is non-empty.
                if (position < activity.hotMenuAdapter.getItemCount() && !TextUtils.isEmpty(activity.shopCartData.hot_menu_list.get(position).no)) {
                    // "HotMenuMore" opens a popup of its children. Any open dialog is dismissed
                    // first, and the popup becomes operateController, so only one is shown.
                    if (TextUtils.equals("HotMenuMore", activity.shopCartData.hot_menu_list.get(position).no)) {
                        if (activity.operateController != null && activity.operateController.isShowing()) {
                            activity.operateController.dismiss();
                        }
                        OperateMenuPopup popup = new OperateMenuPopup(activity, activity.shopCartData.hot_menu_list.get(position).children, new InventoryOperateV2Listener(activity));
                        activity.operateController = popup;
                        popup.showAboveAnchor(v);
                    } else {
                        // Other items are dispatched as an event carrying their no, and any open
                        // popup is closed after that.
                        activity.onMessageEvent(new EventBusMessageBean<>(activity.shopCartData.hot_menu_list.get(position).no));
                        if (activity.operateController != null && activity.operateController.isShowing()) {
                            activity.operateController.dismiss();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onScanSuccess(String code) {
        // Null or empty codes are dropped.
        if (TextUtils.isEmpty(code)) return;
        // Esc：收起预设键盘、关闭输入框或返回
        if (code.equals("Esc")) {
            if (activity.pkvKeyboard.isShowing()) {
                activity.ivPresetKeyboard.performClick();
            } else if (activity.clInput.getVisibility() == View.VISIBLE) {
                activity.clInput.setVisibility(View.GONE);
                activity.ibvInput.getEditText().setText("");
            } else {
                activity.llBack.performClick();
            }
        }
        // Enter
        if (code.contains("Enter")) {
            // Codes longer than nine characters are scans with Enter appended:
            // "6901234567892Enter" (18 chars) yields "6901234567892", while a bare "Enter" (5
            // chars) takes the keypad branch.
            if (code.length() > 9) {
                String codeText = code.substring(0, code.lastIndexOf("Enter"));
                ReqOrderInputBean bean = new ReqOrderInputBean(
                        codeText, "1", "1", "1");
                // The request is queued first, then start is called to process it.
                activity.pageFetcher.enqueue(bean);
                activity.pageFetcher.start();
            }else {
                if (activity.pkvKeyboard.isShowing()){
                    // With the preset keyboard open, 13 or more numeric characters are submitted
                    // as order input; shorter or non-numeric text runs a preset goods query with
                    // "1".
                    if (activity.ibvPreset.getEditText().getText().length()>=13&&
                            NumberUtils.isNumeric(activity.ibvPreset.getEditText().getText().toString())){
                        activity.submitOrderInput();
                        return;
                    }
                    activity.queryPresetGoods("1");
                    return;
                }else {
                    // Enter on an empty open input panel closes it and clears strInput.
                    if (activity.clInput.getVisibility()==View.VISIBLE&&activity.ibvInput.getEditText().getText().toString().length()==0){
                        activity.clInput.setVisibility(View.GONE);
                        activity.strInput.setLength(0);
                        return;
                    }
                    // Typed text is submitted as a shortcut order, then the panel is closed and
                    // emptied. With the panel hidden and empty, Enter falls through to the checks
                    // below.
                    if (!TextUtils.isEmpty(activity.ibvInput.getEditText().getText().toString())){
                        activity.submitShortcutOrder(new ReqOrderInputBean(MiscUtils.getInputText(activity.ibvInput), "1", "0", "1"));
                        activity.clInput.setVisibility(View.GONE);
                        activity.ibvInput.getEditText().setText("");
                        return;
                    }
                }
            }
        }
        // Everything below is skipped while the preset keyboard is showing.
        if (!activity.pkvKeyboard.isShowing()){
            if (activity.clInput.getVisibility()==View.VISIBLE){
                // While the panel is open, keys are collected in strInput. The field is updated
                // only while the buffer has at most 3 characters and is longer than the field's
                // text.
                activity.strInput.append(code);
                if (activity.strInput.toString().length()>3) {
                    return;
                }
                // E.g. field "1" and buffer "12": since 2 > 1, the field becomes "12" and is
                // selected.
                if (activity.strInput.toString().length()<=activity.ibvInput.getEditText().getText().toString().length()) {
                    return;
                }
                activity.ibvInput.getEditText().requestFocus();
                activity.ibvInput.getEditText().setText(activity.strInput.toString());
                activity.ibvInput.getEditText().selectAll();
                return;
            }
            // A digit with the panel closed starts the buffer, opens the panel and posts
            // SwitchTaskRunnable with that digit, to run later on the UI thread.
            if (NumberUtils.isNumeric(code)&&!code.contains("Enter")){
                activity.strInput.append(code);
                if (activity.clInput.getVisibility()==View.GONE) {
                    activity.clInput.setVisibility(View.VISIBLE);
                    activity.ibvInput.post(new SwitchTaskRunnable(0,activity,code));
                }
                return;
            }
            // "down" calls modifyInventory with "N" and "up" calls it with "P".
            if (code.equals("down")) {
                activity.presenter.modifyInventory("N");
            } else if (code.equals("up")) {
                activity.presenter.modifyInventory("P");
            } else {
                if (code.equalsIgnoreCase("F5")) {
                    // F5 触发操作按钮
                    if (activity.tkTvOperate.isEnabled()) {
                        activity.tkTvOperate.performClick();
                    }
                    return;
                }

                // Remaining codes are looked up as shortcut hotkeys; with no match, the key is
                // ignored.
                ShortcutKeyInfoBean bean = ShortcutKeyUtils.findByHotkey(code);
                if (bean != null) {
                    activity.onMessageEvent(new EventBusMessageBean<>(bean.no));
                }
            }
        }
    }
}
