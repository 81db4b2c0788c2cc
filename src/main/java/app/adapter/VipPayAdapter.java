/*
 * Binds vip payment channels into editable rows: name and count, balance note, error note, an
 * amount box, a keyboard toggle and a "no use" button. Selected items show the extra controls and
 * schedule a FocusPayInputRunnable 200 ms after binding. Unselected items hide those controls or
 * only reserve space for them. Amount edits go to a PayAmountWatcher, which relies on this
 * adapter's listener field.
 */
package app.adapter;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipPayBean;
import com.garsavel.kpos.utils.AppResUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.ThousandsEditText;

import app.util.NumberUtils;
import display.ClickHandler;
import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public class VipPayAdapter extends DataListAdapter<VipPayBean.PaysEntity> {
    /**
     * Copied onto every keyboard icon's selected state at bind time.
     */
    public boolean keyboardSelected = false;
    public VipPayListener listener;

    public VipPayAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.v2_item_vip_pay_way_edit);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, VipPayBean.PaysEntity item) {

        RecyclerView.ViewHolder view = holder.viewHolder;
        // Marks the holder as not recyclable, so RecyclerView does not hand this row's views to
        // another item.
        view.setIsRecyclable(false);

        // A non-empty count is appended, e.g. name "Card" with count "2" shows "Card x 2".
        holder.setText(R.id.tv_pay_name, item.pay_name
                + (TextUtils.isEmpty(item.count) ? "" : " x " + item.count));

        TextView tv_pay_name_desc = (TextView) holder.getView(R.id.tv_pay_name_desc);
        tv_pay_name_desc.setText(item.pay_balance_desc);
        tv_pay_name_desc.setVisibility(TextUtils.isEmpty(item.pay_balance_desc)? View.GONE : View.VISIBLE);

        TextView tv_error_msg = (TextView) holder.getView(R.id.tv_error_msg);
        tv_error_msg.setText(item.err_notify);
        tv_error_msg.setVisibility(TextUtils.isEmpty(item.err_notify) ? View.GONE : View.VISIBLE);

        InputBoxView ibv_money = (InputBoxView) holder.getView(R.id.ibv_money);

        // org_Amt is filled from pay_amt only when empty, so it keeps the first amount seen even
        // after pay_amt changes.
        if (TextUtils.isEmpty(item.org_Amt)) {
            item.org_Amt = item.pay_amt;
        }

        TkTextView tktv_no_use = (TkTextView) holder.getView(R.id.tktv_no_use);
        ImageView iv_keyboard = (ImageView) holder.getView(R.id.iv_item_keyboard);
        ViewGroup.LayoutParams layoutParams = ibv_money.getLayoutParams();
        // With the L flag set, the keyboard icon is wired to ClickHandler kind 1 and the input is
        // R240 wide. Without it, the icon is gone and the input takes R320.
        if (AppResUtils.isLFlagSet()) {
            iv_keyboard.setOnClickListener(new ClickHandler(this, 1));
            //未选中的支付渠道，如果iv_keyboard系渠道，先占位，v2的适配
            iv_keyboard.setVisibility(item.select ? View.VISIBLE : View.INVISIBLE);
            iv_keyboard.setSelected(keyboardSelected);
            layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.R240);
        } else {
            iv_keyboard.setVisibility(View.GONE);
            layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.R320);
        }
        ibv_money.setLayoutParams(layoutParams);

        // Action 3 with this position marks the "no use" tap; the button shows only for selected
        // items.
        tktv_no_use.setOnClickListener(new MultiActionClickListener(this, position, 3));
        tktv_no_use.updateContent("Del", AppResUtils.getStringRes(R.string.label_nonuse));
        tktv_no_use.setVisibility(item.select ? View.VISIBLE : View.GONE);

        ThousandsEditText et_money = ibv_money.getEditText();

        ViewStyleUtils.setKeyEventListener(et_money);

        // The tag lets code that holds only the edit box find its payment entity.
        et_money.setTag(item);
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_money.setText(NumberUtils.formatInputAmount(item.pay_amt));

        ibv_money.setEditTextClickListener(new VipSelectCallback(this, position));
        //불가능 상태
        int foodButtonRes;
        // Only disable "1" grays the text and uses the forbid outline; any other value gets the
        // normal style.
        if (TextUtils.equals("1", item.disable)) {
            et_money.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_sec60));
            foodButtonRes = R.drawable.stroke_r12_border_line2_20_forbid;
        } else {
            et_money.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_main80));
            foodButtonRes = R.drawable.stroke_r12_border_line2_20;
        }
        ibv_money.setInputBackgroundResource(foodButtonRes);

        if (item.select) {
            // The runnable runs 200 ms later, after this bind has returned, and only for selected
            // items.
            et_money.postDelayed(new FocusPayInputRunnable(this, item, et_money, ibv_money), 200);
        }

        ibv_money.setInputBoxOperateListener(new PayAmountWatcher(this, item, et_money));
    }

    public interface VipPayListener {


    }

}
