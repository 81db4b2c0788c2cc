/*
 * Runs one deferred UI or network step per instance: the constructor stores a payload and an
 * action code, and run() switches on the code, casts the payload to the type that branch expects
 * and calls into it. The branches cover toasts and popup dismissal, AI callback error reports,
 * saving a theme and refreshing the hardware settings screens, printing tickets from nested
 * print-bean lists, focus and text selection, presenter requests, and splash navigation. Instances
 * hold only their two final fields and keep no state between runs.
 */
package cn.calmebex.yoyouicore.ui.view.dialog;

import app.typing.CommonUtils;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.ai.BindTagCallback;
import app.ai.callback.AiActivationListener;
import app.ai.callback.AiBindingListener;
import app.ai.callback.ModalSwitchCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.ManualFixCallback;
import app.ai2.AoShiAiRecognizer;
import app.callback2.InventorySubmitCallback;
import app.callback2.PayBeanCallback;
import app.log.layout.TextViewUtils;
import app.permission.PermissionGroup;
import app.permission.PermissionHelper;
import app.permission.PermissionResultListener;
import app.ui.ManualFixPicCallback;
import app.ui.popup.VipGiftTipPopup;
import app.ui.window.EventBusHelper;
import app.util.NumberUtils;
import api.AppConfig;

import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.ExtraPayInfoBean;
import com.garsavel.kpos.bean.FloatWindowXyBean;
import com.garsavel.kpos.bean.ReqPayBean;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.bean.SettingMachineBean;
import com.garsavel.kpos.bean.WebViewPrintInfoBean;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import com.garsavel.kpos.fragment.PosMachineFragment;
import com.garsavel.kpos.fragment.PrinterFragment;
import com.garsavel.kpos.fragment.ShortcutKeyFragment;
import com.garsavel.kpos.fragment.ThemeColorFragment;
import com.garsavel.kpos.fragment.TicketFragment;
import com.garsavel.kpos.fragment.ThemeColorSaveCallback;
import com.garsavel.kpos.fragment.CustomPayKeyboardCallback;
import com.garsavel.kpos.presenter.InventoryOperatePresenter;
import com.garsavel.kpos.presenter.PayPresenter;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.print.PrintColumns;
import com.garsavel.kpos.print.TicketPrinter;
import com.garsavel.kpos.self.dialog.SelfVipShowDialog;
import com.garsavel.kpos.ui.ChangeShiftDateActivity;
import com.garsavel.kpos.ui.DateChooseActivity;
import com.garsavel.kpos.ui.GoodsReplaceActivity;
import com.garsavel.kpos.ui.InventoryOperateV2Activity;
import com.garsavel.kpos.ui.LoginActivity;
import com.garsavel.kpos.ui.MainActivity;
import com.garsavel.kpos.ui.ManualConfirmationSuccessActivity;
import com.garsavel.kpos.ui.PresetSettingActivity;
import com.garsavel.kpos.ui.SetUpHardwareActivity;
import com.garsavel.kpos.ui.SettlementActivity;
import com.garsavel.kpos.ui.SettlementShopActivity;
import com.garsavel.kpos.ui.SplashActivity;
import com.garsavel.kpos.ui.StartInitActivity;
import com.garsavel.kpos.ui.UnionPayActivity;
import com.garsavel.kpos.ui.YSVipOpenCardActivity;
import com.garsavel.kpos.ui.VipOpenCardKeyboardCallback;
import com.garsavel.kpos.ui.SplashPermissionCallback;
import com.garsavel.kpos.ui.VipReturnCardInputListener;
import com.garsavel.kpos.ui.PresetSettingMenuTask;
import com.garsavel.kpos.ui.SetXddInfoListener;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;

import display.VipFastPayFloatWindow;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;

/**
 * Runs one of several deferred UI actions, chosen by {@code action}, on {@code payload}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0 to 28 have their own cases and any other value falls to the
     * default branch.
     */
    public final int action;
    /**
     * Cast in each branch to the type that branch expects; a payload of any other type throws
     * ClassCastException when run() reaches the cast.
     */
    public final Object payload;

    /**
     * Takes the payload before the action code, the reverse of the field order.
     */
    public ActionRunnable(Object payload, int action) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // Reports an upload failure as an icon toast, then closes the feedback dialog.
                DlgEinClickFeedback parent0 = (DlgEinClickFeedback) payload;
                util.IntExtKt.showIconToast("上传失败", cn.calmebex.yoyocore.R.drawable.cm_fail, android.graphics.Color.parseColor("#FFFFFF"), 28, 80, false);
                parent0.dismiss();
                return;
            case 1:
                VipFastPayFloatWindow.VipPayDragListener parent1 = (VipFastPayFloatWindow.VipPayDragListener) payload;
                // Reads the float view's on-screen top-left corner into location, records it as
                // the window's current position and persists it as JSON under vipFastPayFloatBean.
                int[] location = new int[2];
                VipFastPayFloatWindow self1 = parent1.owner;
                self1.view.getLocationOnScreen(location);
                FloatWindowXyBean bean1 = new FloatWindowXyBean();
                // The bean is attached to the window before x and y are filled in; since the same
                // object is shared, the stored position still ends up with the coordinates.
                self1.position = bean1;
                bean1.x = location[0];
                bean1.y = location[1];
                SpUtils.saveString("vipFastPayFloatBean", JsonUtils.toJson(bean1));
                return;
            case 2:
                AoShiAiRecognizer parent2 = (AoShiAiRecognizer) payload;
                AiOperationListener ailistener = parent2.initCallback;
                // When no init callback is set the warning is dropped; otherwise it receives code
                // 0 with an empty message.
                if (ailistener != null) {
                    ailistener.onWarning(new BaseAiResp(0, ""));
                }
                return;
            case 3:
                AiActivationListener parent5 = (AiActivationListener) payload;
                BaseAiResp response5 = new BaseAiResp(-1, "下载设备配置失败");
                // The payload must also be a BindTagCallback; the error carries code -1 with the
                // device-config download failure message.
                BindTagCallback callback = (BindTagCallback) parent5;
                callback.onError(response5);
                return;
            case 4:
                ManualFixCallback parent6 = (ManualFixCallback) payload;
                BaseAiResp response6 = new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_camera_abnormal_photo_failed));
                // The payload must also be a ManualFixPicCallback; it gets code -1 with the
                // camera-failure string resource.
                ManualFixPicCallback callback2 = (ManualFixPicCallback) parent6;
                callback2.onError(response6);
                return;
            case 5:
                AiBindingListener parent7 = (AiBindingListener) payload;
                // Only branch that tolerates a null payload: a null listener does nothing,
                // otherwise it must be an AISettingRecognitionCallback and gets code -2001 for a
                // device that is not activated.
                if (parent7 != null) {
                    BaseAiResp response7 = new BaseAiResp(-2001, "获取设备信息失败：设备未激活");
                    AISettingRecognitionCallback callback3 =
                            (AISettingRecognitionCallback) parent7;
                    callback3.onError(response7);
                    return;
                }
                return;
            case 6:
                ModalSwitchCallback parent8 = (ModalSwitchCallback) payload;
                ModalSelectCallback callback4 = (ModalSelectCallback) parent8;
                // Walks from the select callback through its task and fragment fields to the
                // owning fragment and shows tip type 2 with the modal-switch failure string; a
                // null link on the way throws NullPointerException.
                callback4.task.fragment.owner.fragment.showTipPopup(2, AppUtils.getStringRes(R.string.tip_switch_ai_modal_fail));
                return;
            case 7:
                CustomPayKeyboardCallback parent9 = (CustomPayKeyboardCallback) payload;
                CustomPayKeyboardCallback.scrollToKeyboard(parent9);
                return;
            case 8:
                MainRightFragment parent10 = (MainRightFragment) payload;
                MainRightFragment.syncClsWidth(parent10);
                return;
            case 9:
                ThemeColorSaveCallback parent11 = (ThemeColorSaveCallback) payload;
                ThemeColorFragment fragment = parent11.fragment;
                // Records the current theme as saved, both on the fragment and under the color_tag
                // preference, then rebuilds the theme list, its adapter and the version selection.
                fragment.savedThemeStr = fragment.currentTheme;
                SpUtils.saveValue("color_tag", fragment.currentTheme);
                fragment.loadThemeLists();
                fragment.themeAdapter.notifyDataSetChanged();
                fragment.updateVersionSelection();
                SetUpHardwareActivity activity = (SetUpHardwareActivity) fragment.getActivity();
                ArrayList<SettingMachineBean> machineList = activity.settingMachines;
                // Clears every machine flag first so that after the loop exactly the entry at
                // selectedIndex is flagged; selectedIndex must be a valid index or get() throws
                // IndexOutOfBoundsException.
                Iterator<SettingMachineBean> it = machineList.iterator();
                while (it.hasNext()) {
                    SettingMachineBean bean = it.next();
                    bean.flag = false;
                }
                machineList.get(activity.selectedIndex).flag = true;
                activity.settingMachineAdapter.notifyDataSetChanged();
                ShortcutKeyFragment shortcutKeyFragment = activity.shortcutKeyFragment;
                // Each child fragment and adapter is refreshed only when its reference is
                // non-null; null ones are skipped.
                if (shortcutKeyFragment != null) {
                    RecyclerView.Adapter templateAdapter = shortcutKeyFragment.templateAdapter;
                   if (templateAdapter != null) {
                       templateAdapter.notifyDataSetChanged();
                   }
                    RecyclerView.Adapter gridAdapter = shortcutKeyFragment.shortcutAdapter;
                    if (gridAdapter != null) {
                        gridAdapter.notifyDataSetChanged();
                    }
                }

                PrinterFragment printerFragment = activity.printerFragment;
                if (printerFragment != null) {
                    TicketFragment ticketFragment = printerFragment.ticketFragment;
                    if (ticketFragment != null) {
                        // Re-applies the ticket fragment's own configData and saves it again after
                        // the theme change.
                        ticketFragment.applySettings(ticketFragment.configData);
                        ticketFragment.saveTicketConfig();
                    }
                }

                PosMachineFragment posMachineFragment = activity.posMachineFragment;
                if (posMachineFragment != null) {
                    posMachineFragment.initData();
                }
                return;
            case 10:
                // Cast to VipGiftTipPopup, so only that popup type is accepted, then dismissed
                // through the PopupWindow API.
                PopupWindow popup = (VipGiftTipPopup) payload;
                popup.dismiss();
                return;
            case 11:
                // Prints each ticket in the payload as a separate job. The payload nests tickets,
                // then lines, then items on a line; the cast is unchecked, so a wrong element type
                // only fails when an element is read.
                List<List<List<WebViewPrintInfoBean>>> printList = (List<List<List<WebViewPrintInfoBean>>>) payload;
                if (AppUtils.isNotEmpty(printList)) {
                    for (int i = 0; i < printList.size(); i++) {
                        // The byte command restarts empty for every ticket; an empty ticket is
                        // skipped and never printed.
                        byte[] command = new byte[0];
                        List<List<WebViewPrintInfoBean>> ticket = printList.get(i);
                        if (AppUtils.isNotEmpty(ticket)) {
                            for (List<WebViewPrintInfoBean> line : ticket) {
                                int widthLen = 0;
                                for (int j = 0; j < line.size(); j++) {
                                    WebViewPrintInfoBean ticketBean = line.get(j);
                                    // 宽度处理：最后一项取剩余宽度
                                    int lineWidth;
                                    // The last item gets whatever columns are left, so a line's
                                    // widths add up to PrintColumns.columns. Example with 48
                                    // columns and weights 50 and 25 before the last item:
                                    // round(0.5*48)=24, round(0.25*48)=12, widthLen=36, so the
                                    // last item gets 48-36=12.
                                    if (j == line.size() - 1) {
                                        lineWidth = PrintColumns.columns - widthLen;
                                    } else {
                                        // Weight is read as a percentage of the paper width; only
                                        // items before the last add to widthLen.
                                        double widthRate = NumberUtils.parseWeight(ticketBean.weight) / 100.0d;
                                        int columns = PrintColumns.columns;
                                        lineWidth = (int) Math.round(widthRate * columns);
                                        widthLen += lineWidth;
                                    }
                                    String type = ticketBean.type;
                                    // Types other than spaceline, line, text and fit_minus add no
                                    // bytes, though their width still counts toward widthLen.
                                    switch (type) {
                                        case "spaceline":
                                            // 换行
                                            command = EventBusHelper.appendFeed(command);
                                            break;
                                        case "line":
                                            // 分割线
                                            command = TicketPrinter.setFontSize(command, "normal");
                                            // A separator is written at normal size across the
                                            // full PrintColumns.columns width, whatever the item's
                                            // own lineWidth.
                                            command = EventBusHelper.appendLine(PrintColumns.columns, command);
                                            break;
                                        case "text":
                                        case "fit_minus":
                                            // < 文字 / 菜品 / 价格 >
                                            // 设置字体样式
                                            String fontSize = ticketBean.text_font;
                                            String textAlign = ticketBean.text_align;
                                            // Label and value are joined into one string with no
                                            // separator.
                                            String text = ticketBean.text_key + ticketBean.text_value;
                                            String lineWidthStr = CommonUtils.concatIntString(lineWidth, "");
                                            try {
                                                // Printer alignment is always set to left; the
                                                // requested alignment is produced by padding with
                                                // spaces instead.
                                                command = TicketPrinter.alignText(command, "left");
                                                command = TicketPrinter.setFontSize(command, fontSize);
                                                // length, derived from lineWidth through gbkWidth,
                                                // is the field width in GBK bytes used for all
                                                // padding below; textStr is the text passed through
                                                // padString at that width.
                                                int length = NumberUtils.gbkWidth(lineWidthStr);
                                                String textStr = EventBusHelper.padString(length, text);
                                                StringBuffer textSb = new StringBuffer();
                                                // lineWidth为该项目宽度
                                                switch (textAlign) {
                                                    case "right": {
                                                        //这个时候 获取真实理论的文本内容宽度
                                                        int GBKLength = length - textStr.getBytes("GBK").length;
                                                        EventBusHelper.appendSpaces(textSb, GBKLength);
                                                        textSb.append(textStr);
                                                    }
                                                    break;
                                                    case "center": {
                                                        int ratio = 1;
                                                        if (TextUtils.equals(fontSize, "big")) {
                                                            ratio = 2;
                                                        }
                                                        //空格
                                                        int actual = length;
                                                        // Big font prints each character at double width, so
                                                        // the text's bytes are doubled and the half-gap is
                                                        // scaled back to big-font units. Example: length 24
                                                        // and a 4-byte text give (24-4)/2/1=10 spaces at
                                                        // normal size and (24-8)/2/2=4 at big size; integer
                                                        // division drops any odd remainder.
                                                        int GBKLength = (actual - textStr.getBytes("GBK").length * ratio) / 2 / ratio;
                                                        EventBusHelper.appendSpaces(textSb, GBKLength);
                                                        textSb.append(textStr);
                                                    }
                                                    break;
                                                    default: {
                                                        //这个时候 获取真实理论的文本内容宽度
                                                        int GBKLength = length - textStr.getBytes("GBK").length;
                                                        textSb.append(EventBusHelper.padString(length, text));
                                                        EventBusHelper.appendSpaces(textSb, GBKLength);
                                                    }
                                                    break;
                                                }

                                                // The padded field is encoded as GBK and appended to
                                                // the ticket's byte command.
                                                byte[] arg = textSb.toString().getBytes("GBK");
                                                command = EventBusHelper.concatBytes(command, arg);

                                            } catch (UnsupportedEncodingException e) {
                                                // If GBK is unavailable the item's text is skipped,
                                                // but the alignment and font bytes already assigned
                                                // to command in this try stay in it.
                                                e.printStackTrace();
                                            }
                                            break;
                                    }
                                }

                                // After a line whose first item is text, line or cut, one feed
                                // ends the line; spaceline already fed inside the loop.
                                // line.get(0) needs at least one item, so an empty line throws
                                // IndexOutOfBoundsException.
                                if (TextUtils.equals("text", line.get(0).type) ||
                                        TextUtils.equals("line", line.get(0).type) ||
                                        TextUtils.equals("cut", line.get(0).type)) {
                                    command = EventBusHelper.appendFeed(command);
                                }
                            }

                            // Every non-empty ticket ends with a cut command and is sent to the
                            // shared PrintAdmin instance as one print2 job.
                            command = EventBusHelper.concatBytes(command, EventBusHelper.cutCommand());
                            PrintAdmin.getInstance().print2(command);
                        }
                    }
                }
                return;
            case 12:
                SelfVipShowDialog parent13 = (SelfVipShowDialog) payload;
                parent13.startAnimatorSet();
                return;
            case 13:
            {
                ChangeShiftDateActivity parent14 = (ChangeShiftDateActivity) payload;
                // The text is selected before the box state is refreshed, which happens only when
                // the box is not empty.
                parent14.focusedEditText.selectAll();
                if (!TextViewUtils.isEmptyText(parent14.focusedEditText)) {
                    parent14.getFocusedInputBox().refreshState();
                }
                return;
            }
            case 14:{
                DateChooseActivity parent16 = (DateChooseActivity) payload;
                parent16.etMonth.selectAll();
                return;
            }
            case 15:
            {
                EditText parent17 = (EditText) payload;
                parent17.requestFocus();
                return;
            }
            case 16:
            {
                GoodsReplaceActivity parent18 = (GoodsReplaceActivity) payload;
                ViewStyleUtils.focusAndSelectAll(parent18.searchEditText);
                return;
            }
            case 17:
            {
                InventoryOperateV2Activity parent19 = (InventoryOperateV2Activity) payload;
                InventoryOperatePresenter p20 = parent19.presenter;
                // Starts the inventory submission and keeps the subscription in the presenter's
                // list; InventorySubmitCallback gets the presenter and its context for the result.
                Subscription subscription20 = p20.model.submitInventory().subscribe(new InventorySubmitCallback(p20, p20.context));
                p20.subscriptions.add(subscription20);
                return;
            }
            case 18:
                MainActivity parent20 = (MainActivity) payload;

                // Shows tip type 0 with the zero-the-scale string, passing false as the third
                // argument.
                parent20.showTipPopup(0, AppUtils.getStringRes(R.string.tip_weighing_table_load_please_zero), false);
                return;
            case 19:
            {
                ManualConfirmationSuccessActivity parent21 = (ManualConfirmationSuccessActivity) payload;
                ManualConfirmationSuccessActivity.focusInput(parent21);
                return;
            }
            case 20:
            {
                PresetSettingMenuTask self22 = (PresetSettingMenuTask) payload;
                ReqPresetSettingOperateBean operate22 = new ReqPresetSettingOperateBean();
                PresetSettingActivity p22 = self22.activity;
                // The request is stored as pending on the activity before sendOperate, and operate
                // 502 is set on that same object, so the pending request carries the code too.
                p22.pendingOperateReq = operate22;
                operate22.operate = "502";
                p22.sendOperate(operate22);
                return;
            }
            case 21:
            {
                SetXddInfoListener parent23 = (SetXddInfoListener) payload;
                SetXddInfoListener.scrollToBottom(parent23);
                return;
            }
            case 22:
            {
                SettlementActivity parent23 = (SettlementActivity) payload;
                PayPresenter p23 = parent23.presenter;
                String token23 = AppConfig.token;
                // Runs queryPayByCode with the global AppConfig.token; case 24 runs the same query
                // on the shop settlement screen's presenter.
                Subscription subscription23 = p23.model.queryPayByCode(token23).subscribe(new PayBeanCallback(p23, p23.context));
                p23.subscriptions.add(subscription23);
                return;
            }
            case 23:
            {
                SettlementActivity holder27 = (SettlementActivity) payload;
                ReqPayBean req24 = new ReqPayBean();
                // Builds an operate 800 request carrying the activity's scene code and submits it
                // with ExtraPayInfoBean(false).
                req24.operate = "800";
                req24.scene = holder27.sceneCode;
                holder27.submitPayRequest(req24, new ExtraPayInfoBean(false));
                return;
            }
            case 24:
            {
                SettlementShopActivity parent25 = (SettlementShopActivity) payload;
                PayPresenter p31 = parent25.presenter;
                String token31 = AppConfig.token;
                Subscription subscription31 = p31.model.queryPayByCode(token31).subscribe(new PayBeanCallback(p31, p31.context));
                p31.subscriptions.add(subscription31);
                return;
            }
            case 25:
            {
            SplashActivity context = (SplashActivity) payload;
                Class<?> target = LoginActivity.class;
                // Only startMode 1 stays on the login path; any other value, null included, goes
                // to StartInitActivity.
                if ("1".equals(context.startMode)) {
                    // When the storage permission check passes, the default permission group is
                    // requested and the branch returns without navigating or finishing;
                    // SplashPermissionCallback receives the result.
                    if (context.permissionChecker.hasPermissions(AppConfig.storagePermissions)) {
                        PermissionHelper helper = new PermissionHelper(context);
                        helper.addGroup(PermissionGroup.Item.DEFAULT);
                        helper.resultListener = new PermissionResultListener();
                        helper.request(new SplashPermissionCallback(context));
                        return;
                    }
                    // The cached ShowStatus is removed first, then set to 5 only when the
                    // changeAmount preference read with key 1 equals 1.
                    ACache aCache = context.cache;
                    if (aCache != null) {
                        aCache.remove("ShowStatus");
                    }
                    AppConfig.changeAmount = SpUtils.getStringValue("1");
                    if (TextUtils.equals("1", AppConfig.changeAmount)) {
                        context.cache.put("ShowStatus", "5");
                    }
                } else {
                    target = StartInitActivity.class;
                }
                // Navigation is started before finish(), so the splash screen closes only after
                // the next screen has been launched.
                context.navigateTo(target);
                context.finish();
                return;
            }
            case 26: {
                UnionPayActivity parent26 = (UnionPayActivity) payload;
                // Only resets the submitting flag; nothing is resubmitted here.
                parent26.submitting = false;
                return;
            }
            case 27:
            {
                VipOpenCardKeyboardCallback parent27 = (VipOpenCardKeyboardCallback) payload;
                VipOpenCardKeyboardCallback.showConfirmPasswordMismatch(parent27);
                return;
            }
            case 28:
            {
                VipReturnCardInputListener parent28 = (VipReturnCardInputListener) payload;
                VipReturnCardInputListener.selectLooseChangeText(parent28);
                return;
            }
            default: {
                // Any action code outside 0 to 28 lands here and treats the payload as a
                // YSVipOpenCardActivity.
                YSVipOpenCardActivity parent29 = (YSVipOpenCardActivity) payload;
                YSVipOpenCardActivity.scrollToBottom(parent29);
                return;
            }
        }
    }
}
