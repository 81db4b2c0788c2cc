/*
 * Routes a View click to one of fifteen actions, chosen by the integer id given at construction,
 * on a target object that is cast to whatever type that id expects. Each case casts the target and
 * does one step, such as dismissing a popup, finishing an activity, toggling a view or firing a
 * listener, and then returns. The id and target are fixed for the life of the handler, so a
 * mismatch between them shows up only as a ClassCastException at click time. Any id outside 0 to
 * 13 falls to the default branch, which treats the target as an upgrade dialog.
 */
package display;

import android.view.View;
import android.widget.Toast;

import app.adapter.KnotSettlementAdapter3;
import app.adapter.VipPayAdapter;

import com.garsavel.kpos.R;
import com.garsavel.kpos.ai.lxx.LxxScaleMarkActivity;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.fragment.MainLeftFragment;
import com.garsavel.kpos.fragment.OtherDeviceFragment;
import com.garsavel.kpos.self.dialog.SelfCommonDialog;
import com.garsavel.kpos.ui.ActivityCallbacks;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.ui.ScaleMarkActivity;
import com.garsavel.kpos.ui.ShiftDayKnotActivity;
import com.garsavel.kpos.ui.VipSelectListener;
import com.garsavel.kpos.utils.AppResUtils;
import com.garsavel.kpos.v2.view.NestedKeyboardView;
import com.garsavel.kpos.v2.view.V2SwitchButton;
import com.garsavel.kpos.view.ExtendView;
import com.garsavel.kpos.view.HoverKeyboardView;
import com.garsavel.kpos.view.SelfKeyBoardView;

import org.json.JSONObject;

import app.ui.popup.GiftCouponPopup;

import app.dialog.UpgradeDialog;

import app.typing.CommonUtils;

import notify.CommonDialogCallback;

import usb.sync.UsbDeviceSyncHelper;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick and is fixed at construction.
     */
    public final int id;
    /**
     * Every branch casts this without a check, so its runtime type must match the one the id's
     * branch expects.
     */
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (this.id) {
            case 0: {
                final TakeoutFloatWindow takeoutFloatWindow = (TakeoutFloatWindow) this.target;
                final TakeoutFloatWindow.TakeoutClickListener takeoutClickListener = takeoutFloatWindow.listener;
                if (takeoutClickListener != null) {
                    // The listener is cast to MainActivity, so this branch works only when the
                    // activity itself was registered as the window's listener.
                    final MainActivity mainActivity = (MainActivity) takeoutClickListener;
                    // When POS mode is on, the takeout print is skipped and the activity shows its
                    // unsupported notice instead.
                    if (AppResUtils.isPosModeEnabled()) {
                        mainActivity.showUnsupportedPractice();
                        return;
                    }
                    mainActivity.presenter.printTakeOutNotPrint("1", "4");
                }
                return;
            }
            case 1: {
                final VipPayAdapter vipPayAdapter = (VipPayAdapter) this.target;
                final VipPayAdapter.VipPayListener vipPayListener = vipPayAdapter.listener;
                // A listener is optional, but when present it must also implement
                // VipSelectListener, or the cast fails.
                if (vipPayListener != null) {
                    ((VipSelectListener) vipPayListener).onSelect();
                }
                return;
            }
            // A click pages back, once a page listener is set.
            case 2: {
                final KnotSettlementAdapter3 knotSettlementAdapter3 = (KnotSettlementAdapter3) this.target;
                final KnotSettlementAdapter3.PageListener pageListener = knotSettlementAdapter3.pageListener;
                if (pageListener != null) {
                    pageListener.previousPage();
                }
                return;
            }
            case 3: {
                final LxxScaleMarkActivity lxxScaleMarkActivity = (LxxScaleMarkActivity) this.target;
                // Only closes the activity; this branch sends nothing to the device.
                lxxScaleMarkActivity.finish();
                return;
            }
            case 4: {
                // Forwards the click by simulating a click on the host activity's preset keyboard
                // icon, so the fragment must be attached to a MainActivity.
                final MainLeftFragment mainLeftFragment = (MainLeftFragment) this.target;
                ((MainActivity) mainLeftFragment.getActivity()).getPresetKeyboardIcon().performClick();
                return;
            }
            case 5: {
                // Delegates to a static handler on the fragment class and passes the fragment in.
                OtherDeviceFragment.onAlipayTouchClicked((OtherDeviceFragment) this.target);
                return;
            }
            case 6: {
                final GiftCouponPopup giftCouponPopup = (GiftCouponPopup) this.target;
                giftCouponPopup.dismiss();
                return;
            }
            case 7: {
                // Second button: closes and cancels, unless bt2NotBack keeps the dialog open.
                final SelfCommonDialog selfCommonDialog = (SelfCommonDialog) this.target;
                if (selfCommonDialog.getMNotifyConfigBean().bt2NotBack) {
                    return;
                }
                // The dialog is dismissed before the callback runs, so onCancel sees it already
                // closed.
                selfCommonDialog.dismiss();
                // The callback is optional, but when set it must be a CommonDialogCallback.
                if (selfCommonDialog.getCallBack() != null) {
                    ((CommonDialogCallback) selfCommonDialog.getCallBack()).onCancel();
                }
                return;
            }
            case 8: {
                final ScaleMarkActivity scaleMarkActivity = (ScaleMarkActivity) this.target;
                // Each rectangle value from rectView is divided by 0.75 before it is sent. For
                // example, a left of 300 becomes 400.0.
                final double currentLeft = (double) scaleMarkActivity.rectView.getCurrentLeft();
                final double left = currentLeft / 0.75;
                final double currentTop = (double) scaleMarkActivity.rectView.getCurrentTop();
                final double top = currentTop / 0.75;
                final double currentWidth = (double) scaleMarkActivity.rectView.getCurrentWidth();
                final double width = currentWidth / 0.75;
                final double currentHeight = (double) scaleMarkActivity.rectView.getCurrentHeight();
                // The int casts below truncate toward zero. For example, a height of 100 gives
                // 133.33 and is sent as 133.
                final double height = currentHeight / 0.75;
                final UsbDeviceSyncHelper syncHelper = UsbDeviceSyncHelper.getInstance();
                // 校准参数按 高_左_上_宽 拼接
                final String calibration = (int) height + "_" + (int) left + "_" + (int) top + "_" + (int) width;
                app.info.CommandResult execCommand = null;
                // The joined string always contains three underscores, so this test always passes.
                // The split yields four parts in height, left, top, width order, which the indices
                // below depend on.
                if (calibration.length() > 0) {
                    try {
                        final String[] split = calibration.split("_");
                        final JSONObject command = new JSONObject();
                        // Builds a JSON object of the form
                        // {"method":"SetCalib","parameters":{height,left,top,width}} and sends its
                        // text through the shared USB sync helper.
                        command.put("method", "SetCalib");
                        final JSONObject parameters = new JSONObject();
                        parameters.put("height", Integer.parseInt(split[0]));
                        parameters.put("left", Integer.parseInt(split[1]));
                        parameters.put("top", Integer.parseInt(split[2]));
                        parameters.put("width", Integer.parseInt(split[3]));
                        command.put("parameters", parameters);
                        execCommand = syncHelper.execCommand(command.toString());
                    }
                    catch (Exception e) {
                        // A parse or send failure is only printed here and is not reported to the
                        // user.
                        e.printStackTrace();
                    }
                }
                // A result code b of 0 counts as success: it shows a toast and closes the
                // activity. Any other code is appended to the error text, and the activity stays
                // open so the mark can be adjusted and sent again.
                if (execCommand.b == 0) {
                    Toast.makeText(scaleMarkActivity, R.string.tip_calibration_suc, Toast.LENGTH_SHORT).show();
                    scaleMarkActivity.finish();
                    return;
                }
                final StringBuilder sb = new StringBuilder();
                // The error text is followed by a full-width colon, then the numeric code from the
                // result.
                CommonUtils.appendFormatted(R.string.tip_calibration_error, sb, "：");
                sb.append(execCommand.b);
                Toast.makeText(scaleMarkActivity, sb.toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            case 9: {
                final NestedKeyboardView nestedKeyboardView = (NestedKeyboardView) this.target;
                final NestedKeyboardView.KeyBoardClickListener keyBoardClickListener = nestedKeyboardView.keyBoardClickListener;
                // Reports a function key to the listener as a KeyBoardInfoBean built from the
                // fixed values 12, "function" and -1.
                if (keyBoardClickListener != null) {
                    keyBoardClickListener.onKeyClick(new KeyBoardInfoBean(12, "function", -1));
                }
                return;
            }
            case 10: {
                final V2SwitchButton v2SwitchButton = (V2SwitchButton) this.target;
                // The state is flipped first, so the listener receives the new checked value
                // together with the clicked view.
                v2SwitchButton.setChecked(!v2SwitchButton.checked);
                final V2SwitchButton.OnCheckedChangeListener onSwitchChangeListener = v2SwitchButton.listener;
                if (onSwitchChangeListener != null) {
                    onSwitchChangeListener.onCheckedChanged(view, v2SwitchButton.checked);
                }
                return;
            }
            case 11: {
                final ExtendView extendView = (ExtendView) this.target;
                final ExtendView.ExtendOperateListener extendOperateListener = extendView.operateListener;
                // The toggle comes before both the listener and updateState, so both see the new
                // expanded value. The listener must be an ActivityCallbacks.
                extendView.expanded = !extendView.expanded;
                if (extendOperateListener != null) {
                    ((ActivityCallbacks) extendOperateListener).setPlatformListExpanded(extendView.expanded);
                }
                // Runs even when no listener is set, so the view always follows the flag.
                extendView.updateState(extendView.expanded);
                return;
            }
            case 12: {
                final HoverKeyboardView hoverKeyboardView = (HoverKeyboardView) this.target;
                hoverKeyboardView.switchPanel(2);
                return;
            }
            case 13: {
                final SelfKeyBoardView selfKeyBoardView = (SelfKeyBoardView) this.target;
                selfKeyBoardView.applyInput(1, "");
                return;
            }
            default: {
                // Every id other than 0 to 13 ends here, so the target must be an UpgradeDialog.
                final UpgradeDialog upgradeDialog = (UpgradeDialog) this.target;
                upgradeDialog.dismiss();
            }
        }
    }

    /**
     * Arguments come in the order target then id, the reverse of the field order.
     */
    public ClickHandler(final Object target, final int id) {
        this.id = id;
        this.target = target;
    }
}
