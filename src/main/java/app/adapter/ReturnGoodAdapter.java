/*
 * Binds the rows of a return order, one goods line each, showing price, refundable quantity and an
 * editable return quantity. The bean's isSelect flag marks the selected row; a selected,
 * returnable row takes focus and is remembered in focusedEdit. The minus, plus and quantity views
 * report clicks through the holder's child click listener.
 */
package app.adapter;

import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import api.AppConfig;
import app.typing.CommonUtils;
import app.util.NumberUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReturnOrderGoodBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.LrTextView;

import app.recycler.BaseViewHolder;

public final class ReturnGoodAdapter extends DataListAdapter {

    /**
     * Quantity field of the last bound row that was both selected and returnable; null until such
     * a row is bound.
     */
    public EditText focusedEdit;

    public ReturnGoodAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_return_order_good);
    }

    @Override
    public void initData(BaseViewHolder helper, int position, Object item) {

        ReturnOrderGoodBean bean = (ReturnOrderGoodBean) item;
        // Each bind adds a new text watcher to the quantity field, and a non-recyclable holder is
        // not handed to another item with those watchers attached.
        helper.viewHolder.setIsRecyclable(false);

        helper.setText(R.id.tv_good_row, bean.row);
        helper.setText(R.id.tv_good_name, bean.name);
        helper.setText(R.id.tv_good_code, bean.code);
        // A non-empty spec price takes precedence over the base price.
        String price = TextUtils.isEmpty(bean.org_spec_price) ? bean.org_price : bean.org_spec_price;
        ((LrTextView) helper.getView(R.id.lr_tv_good_price)).refreshTexts(AppConfig.currencySymbol, price);
        helper.getImageView(R.id.iv_good_sub).setEnabled(TextUtils.equals("1", bean.can_reduce));
        helper.getImageView(R.id.iv_good_add).setEnabled(TextUtils.equals("1", bean.can_add));

        CommonUtils.invokeWithBuilder(new StringBuilder().append(AppUtils.getStringRes(R.string.label_refundable)), bean.org_qty, helper, R.id.tv_good_can_return_qty);
        helper.setText(R.id.tv_good_amt, bean.org_amt);
        // A refundable quantity of 0 hides the return controls and shows the cannot-return mark
        // instead.
        helper.setVisibility(R.id.ll_good_can_return, NumberUtils.compare(bean.org_qty, "0") == 0 ? View.GONE : View.VISIBLE);
        helper.setVisibility(R.id.iv_good_cannot_return, NumberUtils.compare(bean.org_qty, "0") == 0 ? View.VISIBLE : View.GONE);

        EditText editText = (EditText) helper.getView(R.id.et_good_qty);
        // An empty quantity is shown as 0.
        editText.setText(TextUtils.isEmpty(bean.qty) ? "0" : bean.qty);
        editText.setBackgroundResource(bean.isSelect ? R.drawable.stroke_r8_main_standard : R.drawable.stroke_r8_line2_20);
        editText.setFocusableInTouchMode(bean.isSelect);
        // The visibility check makes a row with nothing refundable never take focus, even when
        // selected.
        if (bean.isSelect && helper.getView(R.id.ll_good_can_return).getVisibility() == View.VISIBLE) {
            editText.requestFocus();
            editText.selectAll();
            focusedEdit = editText;
        }

        // A qty_flag of "0" limits input to whole numbers; any other value also allows a decimal
        // point.
        String digirt = TextUtils.equals("0", bean.qty_flag) ? "0123456789" : "0123456789.";
        editText.setKeyListener(DigitsKeyListener.getInstance(digirt));
        ViewStyleUtils.setKeyEventListener(editText);
        int color = bean.isSelect ? R.color.bg_select_color : R.color.transparent;
        helper.convertView.setBackgroundResource(color);

        editText.addTextChangedListener(new DecimalTextWatcher2(editText));
        helper.setItemChildClickListener(R.id.iv_good_sub);
        helper.setItemChildClickListener(R.id.iv_good_add);
        helper.setItemChildClickListener(R.id.et_good_qty);
    }
}
