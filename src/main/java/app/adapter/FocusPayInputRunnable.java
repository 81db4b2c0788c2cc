/*
 * Applies focus state to one pay-amount input of a VipPayAdapter row. If the row's disable flag is
 * "1", the input drops focus and the listener is told no input is focused. Otherwise the box gets
 * the highlighted stroke, the listener records this EditText as the focused input, and its text is
 * fully selected when the entity's select flag is set.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.EditText;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.ui.VipSelectListener;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.view.ThousandsEditText;

public final class FocusPayInputRunnable implements Runnable {
    public final VipPayAdapter presenter;
    public final VipPayBean.PaysEntity entity;
    public final EditText editText;
    public final InputBoxView inputBox;

    public FocusPayInputRunnable(VipPayAdapter presenter, VipPayBean.PaysEntity entity, ThousandsEditText editText, InputBoxView inputBox) {
        this.presenter = presenter;
        this.entity = entity;
        this.editText = editText;
        this.inputBox = inputBox;
    }

    @Override
    public void run() {
        // TextUtils.equals accepts null, so only an exact "1" disables the row; null or any other
        // value takes the focus branch.
        boolean disable = TextUtils.equals("1", entity.disable);
        if (disable) {
            VipPayAdapter.VipPayListener listener = presenter.listener;
            if (listener != null) {
                ((VipSelectListener) listener).setFocusInput(null);
            }
            editText.clearFocus();
        } else {
            // The highlight is applied before the listener is told about the input, so the box is
            // already styled when the activity takes focus.
            inputBox.setInputBackgroundResource(R.drawable.stroke_r12_main_standard);
            VipPayAdapter.VipPayListener listener = presenter.listener;
            if (listener != null) {
                ((VipSelectListener) listener).setFocusInput(editText);

            }
            if (entity.select) {
                editText.selectAll();
            }
        }
    }
}
