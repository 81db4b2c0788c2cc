/*
 * Holds small deferred UI actions for several screens in one Runnable. The mode given at
 * construction picks the branch run() takes and the type that target is cast to. Callers post an
 * instance so the action runs later, for example SetXddInfoListener through a Handler with mode 4
 * and itself as target, and ShortcutKeyListener through View.post with mode 6 and its activity.
 * Modes 5 and 10, and any value outside the listed cases, match nothing and do nothing.
 */
package com.garsavel.kpos.ui;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.bean.ViewLocationBean;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.contract.PayContract$Model;
import com.garsavel.kpos.presenter.VipChargePresenter;

import api.AppConfig;


import app.callback2.VipChargePayCallback3;



import app.ui.window.EventBusHelper;



import app.ui.VipTicketView;

import rx.Subscription;

public final class DelayedActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run(), and with it the type target must have; a mismatched target
     * throws ClassCastException when run.
     */
    public final int mode;

    /**
     * An activity for most modes, but a listener for modes 1, 3 and 4, whose activity is reached
     * through the listener's field.
     */
    public final Object target;

    public DelayedActionRunnable2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PresetClsSettingActivity activity = (PresetClsSettingActivity) target;
                // three item gaps take space away from four rows
                int rowHeight = (int) (activity.rvItem.getHeight() - activity.getResources().getDimension(R.dimen.R8) * 3.0F) / 4;
                // getHeight() is 0 until the RecyclerView is laid out. With rvItem 400 px tall and
                // R8 at 8 px, (400 - 24) is cast to 376 and integer division gives 94 px per row.
                activity.itemAdapter.itemHeight = rowHeight;
                return;
            }
            case 1: {
                PresetSettingListener listener = (PresetSettingListener) target;
                ReqPresetSettingOperateBean bean = new ReqPresetSettingOperateBean();
                PresetSettingActivity activity = listener.activity;
                // The request is stored on the activity before it is sent. Only operate is set;
                // every other field keeps its default.
                activity.pendingOperateReq = bean;
                bean.operate = "502";
                activity.sendOperate(bean);
                return;
            }
            case 2: {
                RefundTypeActivity activity = (RefundTypeActivity) target;
                // Reports the refund-mode selection event with the value "2".
                activity.reportEvent(new ReqReportEventBean("OrderRefundModeSelect", "2"));
                return;
            }
            case 3: {
                SetUpHardwareActivity.ShiftCallback callback = (SetUpHardwareActivity.ShiftCallback) target;
                // The event is posted before the activity finishes.
                EventBusHelper.post(new EventBusMessageBean<>("is_shift"));
                callback.activity.finish();
                return;
            }
            case 4: {
                ScrollView scrollView = ((SetXddInfoListener) target).outer.scrollView;
                // The target y is the ScrollView's own height; smoothScrollTo clamps it to the
                // scrollable range, so a short content just scrolls to its bottom.
                scrollView.smoothScrollTo(0, scrollView.getHeight());
                return;
            }
            case 6: {
                ShortcutKeySaveActivity activity = (ShortcutKeySaveActivity) target;
                // Created on the first run and reused afterwards, so later runs overwrite the same
                // bean.
                if (activity.keyboardLocation == null) {
                    activity.keyboardLocation = new ViewLocationBean();
                }
                int[] position = new int[2];
                activity.llKeyboard.getLocationOnScreen(position);
                ViewLocationBean location = activity.keyboardLocation;
                // Screen coordinates of the keyboard layout; right and bottom add the measured
                // size, e.g. left 100 and width 300 give right 400.
                location.left = position[0];
                location.top = position[1];
                location.right = activity.llKeyboard.getMeasuredWidth() + location.left;
                location.bottom = activity.llKeyboard.getMeasuredHeight() + location.top;
                return;
            }
            case 7: {
                VipChargeActivity activity = (VipChargeActivity) target;
                VipChargePresenter presenter = activity.presenter;
                String shopId = AppConfig.token;
                // The value passed to queryVipChargePay is AppConfig.token, read at the moment the
                // runnable executes.
                Subscription subscription = presenter.model.queryVipChargePay(shopId).subscribe(new VipChargePayCallback3(presenter, presenter.context));
                // Kept with the presenter's other subscriptions.
                presenter.subscriptions.add(subscription);
                return;
            }
            case 8:
                ((VipPasswordActivity) target).amountEditText.requestFocus();
                return;
            case 9: {
                VipSearchActivity activity = (VipSearchActivity) target;
                VipListReqBean bean = activity.listReqBean;
                activity.searchEditText.setText(bean.code);
                // Selecting the restored code lets the next keystroke replace it; the search runs
                // only when a presenter is present.
                activity.searchEditText.selectAll();
                activity.searchEditText.requestFocus();
                if (activity.presenter != null) {
                    activity.presenter.searchVipList(bean);
                }
                return;
            }
            case 11: {
                VipTicketActivity ticketActivity = (VipTicketActivity) target;
                for (int index = 0; index < ticketActivity.sections.size(); index++) {
                    VipTicketView.VipTicketData data = ticketActivity.sections.get(index);
                    VipTicketView ticketView = new VipTicketView(ticketActivity.activity);
                    // Width 0, MATCH_PARENT height (-1) and weight 1 split a horizontal container
                    // equally, e.g. four sections each get a quarter of the width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1.0F);
                    ticketView.setData(data);
                    // Views are appended without clearing llListContainer first.
                    ticketActivity.llListContainer.addView(ticketView, params);
                }
                return;
            }
            case 12:
                ((YSVipOpenCardActivity) target).scrollView.smoothScrollTo(0, 0);
                return;
        }
    }
}
