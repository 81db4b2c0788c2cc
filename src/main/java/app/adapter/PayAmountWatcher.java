/*
 * Watches one vip payment row's amount box. For a selected entity with a listener attached, it
 * filters the typed amount. Once the amount differs from the entity's pay_amt, it clears the
 * owning activity's isNeedFrontChange flag.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.EditText;

import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.ui.VipSelectListener;
import com.garsavel.kpos.utils.AppResUtils;
import com.garsavel.kpos.view.ThousandsEditText;
import app.text.ThousandsInputAdapter;

/**
 * Reacts to edits in a vip pay row's amount box through onAmountChanged.
 */
public class PayAmountWatcher extends ThousandsInputAdapter {
            public final VipPayAdapter adapter;
            public final VipPayBean.PaysEntity entity;
            public final EditText editText;

            public PayAmountWatcher(VipPayAdapter vipPayAdapter, VipPayBean.PaysEntity item, ThousandsEditText editText) {
                this.adapter = vipPayAdapter;
                this.entity = item;
                this.editText = editText;
            }

            @Override
            public void onAmountChanged(ThousandsEditText editText, String input) {
                // The text is read from the stored edit box, not from the callback arguments;
                // adapter.listener must be a VipSelectListener or the cast below throws.
                if (adapter.listener != null && entity.select) {
                    String content = this.editText.getText().toString();
                    AppResUtils.filterDecimalInput(this.editText, content, 2, 5);
                    //如果是修改了实付金额，则表示不是需要前端找零方式
                    if (!TextUtils.equals(entity.pay_amt, content)) {
                        VipSelectListener listener = (VipSelectListener) adapter.listener;
                        listener.activity.isNeedFrontChange = false;
                    }
                }
            }
        }
