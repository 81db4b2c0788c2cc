/*
 * Routes each key or scan string from the key event handler through the inventory operate screen,
 * and maps class list clicks to paged class selection. Empty strings are always ignored, and while
 * inventoryState is "2" only down, up, Esc and F5 get through. Strings containing Enter either
 * submit the search bar or, when longer than a bare Enter, queue the code before it for order
 * input. Other keys type into the search buffer, fire configurable shortcuts, or move the selected
 * row and ask the presenter to turn pages. searchBuffer, lastTime and selectedRow live on the
 * activity and persist between calls.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.LogUtils2;
import com.google.gson.reflect.TypeToken;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.ShopCartGoodBean;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.InputMessageQueue;
import com.garsavel.kpos.utils.ShortcutKeyUtils;

import java.util.List;

import com.garsavel.kpos.utils.EditTextUtils;
import listener.ItemClickListener2;
import app.ui.KeyEventHandler;
import auth.StrongNotifyHelper;
import app.util.NumberUtils;

public final class InventoryScanListener implements KeyEventHandler.KeyEventListener, ItemClickListener2 {
    public InventoryScanListener(InventoryOperateActivity activity01) {
        activity = activity01;
    }

    public final InventoryOperateActivity activity;

    @Override
    public final void onScanSuccess(String barCode) {
        String key = barCode;
        LogUtils2.logWithTag("\u8f93\u5165\u6570\u636e\uff1a", barCode);
        if ((!TextUtils.equals("2", activity.inventoryState) || barCode.equals("down") || barCode.equals("up")
                || barCode.equalsIgnoreCase("Esc") || barCode.equalsIgnoreCase("F5")) && !TextUtils.isEmpty(barCode)) {
            // Esc closes one layer: the preset keyboard, else the visible search bar with its text
            // cleared, else the back button. Processing continues after this block rather than
            // returning.
            if (barCode.equals("Esc")) {
                if (activity.isPresetSearchMode()) {
                    activity.ivPresetKeyboard.performClick();
                } else if (activity.searchLl.getVisibility() == View.VISIBLE) {
                    activity.searchLl.setVisibility(View.GONE);
                    activity.searchEt.setText("");
                } else {
                    activity.backIv.performClick();
                }
            }
            StringBuffer buffer = activity.searchBuffer;
            if (barCode.contains("Enter")) {
                // ignore repeated Enter within 80 ms
                if (activity.lastTime > 0L && Math.abs(System.currentTimeMillis() - activity.lastTime) < 80L) {
                    return;
                }
                // lastTime is updated only for an Enter that passes the 80 ms check, so the window
                // is measured from the last accepted Enter.
                activity.lastTime = System.currentTimeMillis();
                // "Enter" has five characters and the string contains it, so a length of five or
                // less means the string is exactly "Enter", a bare key press.
                if (barCode.length() <= 5) {
                    if (activity.isPresetSearchMode()) {
                        activity.searchPresetItems(true);
                        return;
                    }
                    // An empty but visible search bar is simply closed and the buffer reset.
                    if (activity.searchEt.getText().toString().length() == 0
                            && activity.searchLl.getVisibility() == View.VISIBLE) {
                        activity.searchLl.setVisibility(View.GONE);
                        buffer.setLength(0);
                        return;
                    }
                    // Text in the search bar is submitted with flags "1", "0", "1", then the bar
                    // is hidden and both text and buffer cleared. If no branch here returns, a
                    // bare Enter goes on to the typing logic below.
                    if (!EditTextUtils.isEmpty(activity.searchEt)) {
                        activity.submitOrder(new ReqOrderInputBean(activity.searchEt.getText().toString(), "1", "0", "1"));
                        activity.searchLl.setVisibility(View.GONE);
                        activity.searchEt.setText("");
                        buffer.setLength(0);
                        return;
                    }
                } else {
                    // For "123456Enter" the code is "123456". It is queued and the queue started,
                    // with flags "1", "1", "1". There is no return, so the full string also goes
                    // through the typing logic below.
                    String code = barCode.substring(0, barCode.lastIndexOf("Enter"));
                    ReqOrderInputBean bean = new ReqOrderInputBean(code, "1", "1", "1");
                    InputMessageQueue queue = activity.inputWatcher;
                    queue.enqueue(bean);
                    queue.start();
                }
            }
            // All typing, shortcut and row movement logic applies only outside preset search mode.
            if (!activity.isPresetSearchMode()) {
                if (activity.searchLl.getVisibility() == View.VISIBLE) {
                    buffer.append(barCode);
                    // The field is set from the buffer only while the buffer holds at most three
                    // characters and is longer than the current text: buffer "12" over text "1"
                    // sets "12", while a fourth character returns without touching the field.
                    if (buffer.toString().length() > 3
                            || buffer.toString().length() <= activity.searchEt.getText().toString().length()) {
                        return;
                    }
                    activity.searchEt.setText(buffer.toString());
                } else {
                    // Non-numeric keys are commands; numeric keys skip to the end, where they are
                    // buffered and can open the search bar.
                    if (!NumberUtils.isNumeric(barCode)) {
                        // Keys other than the item quantity, item delete, down and up keys are
                        // handled in this block, and the block always returns.
                        if (!barCode.equalsIgnoreCase(ShortcutKeyUtils.getKey("ItemQty"))
                                && !barCode.equalsIgnoreCase(ShortcutKeyUtils.getKey("ItemDelete"))
                                && !barCode.equals("down") && !barCode.equals("up")) {
                            if (barCode.equalsIgnoreCase(ShortcutKeyUtils.getKey("OrderDelete"))) {
                                // Deleting the whole order needs a non-empty cached list under
                                // "select_inventory_list". It then shows a two-button strong
                                // notify in which Esc cancels and Enter confirms through
                                // InventoryDeleteAuthTask; without that list a cannot-delete tip
                                // is shown.
                                List cached = (List) ACache.get(activity).getAsObject("select_inventory_list",
                                        new TypeToken<List<ShopCartGoodBean>>() {}.getType());
                                if (cached != null && cached.size() != 0) {
                                    NotifyConfigBean bean = new NotifyConfigBean();
                                    bean.layoutResId = R.layout.v2_activity_default_strong_notify_double;
                                    bean.iconResId = R.drawable.v2_ic_notify_warn;
                                    bean.title = AppUtils.getStringRes(R.string.bt_delete_whole_order);
                                    bean.btCount = 2;
                                    bean.bt1Str = AppUtils.getStringRes(R.string.bt_cancel);
                                    bean.bt1KeyStr = "Esc";
                                    bean.bt2Str = AppUtils.getStringRes(R.string.bt_ok);
                                    bean.bt2KeyStr = "Enter";
                                    bean.commonStrongCallBack = new InventoryDeleteAuthTask(activity);
                                    StrongNotifyHelper.getInstance().showStrongNotify(activity.activity, bean);
                                    return;
                                }
                                activity.showTip(0, AppUtils.getStringRes(R.string.tip_cannot_delete_order), false);
                                return;
                            }
                            if (barCode.equalsIgnoreCase(ShortcutKeyUtils.getKey("ItemQuery"))) {
                                activity.openCommoditySearch();
                                return;
                            }
                            // F5 clicks the operate button only while the button is enabled.
                            if (barCode.equalsIgnoreCase("F5") && activity.tvOperate.isEnabled()) {
                                activity.tvOperate.performClick();
                            }
                            return;
                        }
                        // Upper-casing affects the key stored in keycodeStr for the quantity
                        // shortcut; the matches below ignore case anyway.
                        if (barCode.length() == 1) {
                            key = barCode.toUpperCase();
                        }
                        if (ShortcutKeyUtils.getKey("ItemQty").equalsIgnoreCase(key)) {
                            int position = activity.selectedRow;
                            // -1 means no row is selected, so the quantity and delete shortcuts do
                            // nothing.
                            if (position == -1) {
                                return;
                            }
                            activity.keycodeStr = key;
                            // The quantity shortcut records the key and then simulates a click on
                            // the selected row's view.
                            activity.linearLayoutManager.findViewByPosition(position).performClick();
                            return;
                        }
                        if (ShortcutKeyUtils.getKey("ItemDelete").equalsIgnoreCase(key)) {
                            int position = activity.selectedRow;
                            if (position == -1) {
                                return;
                            }
                            ShopCartGoodBean item = (ShopCartGoodBean) activity.mItemAdapter.getItem(position);
                            // Item delete asks the presenter to update the selected item with
                            // operation "2", an empty second argument and the item's org_code.
                            activity.presenter.updateItem("2", "", item.org_code);
                            return;
                        }
                        InventoryOperatePresenter presenter;
                        String direction;
                        if ("down".equalsIgnoreCase(key)) {
                            // With no current row in the cart data, the selection restarts at -1,
                            // so the increment below lands on row 0.
                            if (TextUtils.isEmpty(activity.shopCartData.getRow_current())) {
                                activity.selectedRow = -1;
                            }
                            // Down stops at the last item of the last page.
                            if (activity.mTurnPageView.getCurrentPage() == activity.mTurnPageView.getTotalPage()
                                    && activity.selectedRow >= activity.mItemAdapter.getItemCount() - 1) {
                                return;
                            }
                            // Passing the last row of a full page wraps to row 0 when a later page
                            // exists: with itemRows 8, row 7 becomes 8 and then 0.
                            if (++activity.selectedRow == activity.itemRows
                                    && activity.mTurnPageView.getCurrentPage() < activity.mTurnPageView.getTotalPage()) {
                                activity.selectedRow = 0;
                            }
                            presenter = activity.presenter;
                            direction = "N";
                        } else {
                            // Any other non-numeric key that reaches this point is ignored.
                            if (!"up".equalsIgnoreCase(key)) {
                                return;
                            }
                            if (TextUtils.isEmpty(activity.shopCartData.getRow_current())) {
                                // With no current row, the selection starts one past the end, so
                                // the decrement below lands on the last item.
                                activity.selectedRow = activity.mItemAdapter.getItemCount();
                            }
                            // Up stops at the first row of page 1.
                            if (activity.selectedRow <= 0 && activity.mTurnPageView.getCurrentPage() == 1) {
                                return;
                            }
                            // Moving above row 0 on a later page wraps to itemRows - 1, for
                            // example 7 when itemRows is 8.
                            if (--activity.selectedRow == -1 && activity.mTurnPageView.getCurrentPage() > 1) {
                                activity.selectedRow = activity.itemRows - 1;
                            }
                            presenter = activity.presenter;
                            direction = "P";
                        }
                        // Both arrow branches end here, passing "N" or "P" to loadTurnPage even
                        // when the selection stayed on the same page.
                        presenter.loadTurnPage(direction);
                        return;
                    }
                    // A numeric key is buffered, and a hidden search bar is shown with that key as
                    // its text.
                    buffer.append(barCode);
                    if (activity.searchLl.getVisibility() == View.GONE) {
                        activity.searchLl.setVisibility(View.VISIBLE);
                        activity.searchEt.setText(barCode);
                    }
                }
                // Every typing path that reaches here focuses the search field and puts the cursor
                // at the end of its text.
                activity.searchEt.requestFocus();
                EditText searchEt = activity.searchEt;
                searchEt.setSelection(searchEt.getText().toString().length());
            }
        }
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        // The preset keyboard is hidden on every class click, even when the position is out of
        // range and otherwise ignored.
        activity.setPresetKeyboardVisible(false);
        if (activity.clsAdapter.getItemCount() > position) {
            // Pages are 1-based: with pageSize 10, position 23 gives page 3. The pager and class
            // list refresh only when the page changes, and the position is selected either way.
            int currentPage = position / activity.pageSize + 1;
            if (activity.clsPage != currentPage) {
                activity.clsPage = currentPage;
                activity.pvCls.setCurrentPage(currentPage);
                activity.refreshAllCls();
            }
            activity.selectCls(position);
        }
    }
}
