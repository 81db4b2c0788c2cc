/*
 * Handles clicks for several unrelated rows with one listener class: the action code picks a
 * branch, and each branch casts the stored target to the type it expects. Action 0 reports a
 * picture removal from a ChoosePicAdapter, action 1 reports a function-menu click to
 * MoreFunctionActivity, and action 3 closes the image preview dialog. Every other code picks a
 * loop duration from a PictureTimePopup. Position is the clicked row's index in whichever list the
 * branch reads.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.ReqOperateWorkplaceBean;
import com.garsavel.kpos.ui.MoreFunctionActivity;
import com.garsavel.kpos.ui.SecondDisplayListener;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ShortcutKeyUtils;
import app.ai.ImagePreviewDialogFragment;
import app.compat.UiCallbackAdapter;
import app.ui.popup.PictureTimePopup;

public class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch; only 0, 1 and 3 have their own cases, so 2 or any other value takes the
     * time-popup branch.
     */
    public final int action;
    /**
     * Its runtime type must match the action: ChoosePicAdapter for 0, FunctionItemAdapter for 1,
     * PreviewAdapter for 3, PictureTimePopup otherwise, or the cast throws ClassCastException.
     */
    public final Object target;
    public final int position;

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                int adapterPosition = this.position;
                ChoosePicAdapter choosePicAdapter = (ChoosePicAdapter) this.target;
                ChoosePicAdapter.OnPicActionListener itemClickListener = choosePicAdapter.listener;
                // With no listener set, the click does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onPicRemoved(adapterPosition);
                    return;
                }
                return;
            case 1:
                int adapterPosition2 = this.position;
                FunctionItemAdapter functionItemAdapter = (FunctionItemAdapter) this.target;
                FunctionItemAdapter.FunctionItemCallback itemCallback = functionItemAdapter.callback;
                if (itemCallback != null) {
                    // Reaches MoreFunctionActivity by unwrapping the UiCallbackAdapter target; the
                    // right adapter's callback is the activity itself. Each cast depends on that
                    // exact wiring.
                    FunctionRightAdapter.FunctionRightCallback rightCallback = ((FunctionRightAdapter) ((UiCallbackAdapter) itemCallback).target).callback;
                    if (rightCallback != null) {
                        MoreFunctionActivity moreFunctionActivity = (MoreFunctionActivity) rightCallback;
                        if (AppUtils.isNotEmpty(moreFunctionActivity.menuList)) {
                            // The adapter's level picks the top-level menu and the position picks
                            // its child; for level 2 and position 4 the item is
                            // menuList.get(2).children.get(4).
                            OperateMenuInfoBean dataBean = moreFunctionActivity.menuList.get(functionItemAdapter.level).children.get(adapterPosition2);
                            String no = dataBean.no;
                            // Type 0 reports the key; otherwise the item is added to or removed from the workplace menu
                            if (moreFunctionActivity.type == 0) {
                                ShortcutKeyUtils.reportKey(no);
                            } else {
                                moreFunctionActivity.workplaceRequest = new ReqOperateWorkplaceBean();
                                moreFunctionActivity.workplaceRequest.operate = "200";
                                moreFunctionActivity.workplaceRequest.no = no;
                                // Operate type is "0" when the item's is_hot_menu_add_check is
                                // "1", and "1" for any other value, null included.
                                moreFunctionActivity.workplaceRequest.operate_type = TextUtils.equals("1", dataBean.is_hot_menu_add_check) ? "0" : "1";
                                moreFunctionActivity.presenter.operateWorkplace(moreFunctionActivity.workplaceRequest);
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Action 3 closes the preview dialog, which is the adapter's listener.
                ImagePreviewDialogFragment imagePreviewFragment = (ImagePreviewDialogFragment) ((PreviewAdapter) this.target).clickListener;
                imagePreviewFragment.dismiss();
                break;
            default:
                int adapterPosition4 = this.position;
                PictureTimePopup timePopup = (PictureTimePopup) this.target;
                PictureTimePopup.TimeSelectListener selectListener = timePopup.listener;
                if (selectListener != null) {
                    // Position indexes timeOptions directly, so it must lie within that array.
                    String timeValue = timePopup.timeOptions[adapterPosition4];
                    ((SecondDisplayListener) selectListener).showLoopDuration(timeValue);
                }
                // The popup closes whether or not a listener received the value.
                timePopup.dismiss();
                return;
        }
    }

    /**
     * The argument order differs from the field order: position comes before action.
     */
    public ActionClickListener(Object target, int position, int action) {
        this.action = action;
        this.target = target;
        this.position = position;
    }
}
