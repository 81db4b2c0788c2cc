/*
 * Binds ReturnOrderGoodBean rows of a return order, each with an editable return quantity, add and
 * subtract buttons and an edit button. The selected row gets a highlighted background and an
 * editable quantity field. When it can still be returned, it also gets focus with all text
 * selected, and that field is stored in lastFocusedEditText. Clicks on the buttons and the
 * quantity field go through the holder's bindClick.
 */
package app.adapter;

import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReturnOrderGoodBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.LrTextView;

import api.AppConfig;
import app.typing.CommonUtils;
import app.recycler.BaseViewHolder;
import app.util.NumberUtils;

public final class ReturnOrderGoodAdapter extends DataListAdapter {

    /**
     * Quantity field of the most recently bound row that is selected and still returnable. It is
     * null until such a row is bound.
     */
    public EditText lastFocusedEditText;

    public ReturnOrderGoodAdapter(RecyclerView allRView) {
        super(allRView, R.layout.item_return_order_good);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, Object item) {
        ReturnOrderGoodBean bean = (ReturnOrderGoodBean) item;
        // Each bind adds another TextWatcher to the quantity field. Keeping this holder out of
        // recycling stops one EditText from collecting watchers from earlier rows.
        holder.viewHolder.setIsRecyclable(false);
        holder.setText(R.id.tv_good_row, bean.row);
        holder.setText(R.id.tv_good_name, bean.name);
        holder.setText(R.id.tv_good_code, bean.code);
        LrTextView tvOrgPrice = holder.getView(R.id.lr_tv_good_price);
        // The spec price is shown when present; otherwise the original price is shown.
        tvOrgPrice.refreshTexts(AppConfig.currencySymbol, !TextUtils.isEmpty(bean.org_spec_price) ? bean.org_spec_price : bean.org_price);
        holder.findChild(R.id.iv_good_sub).setEnabled(TextUtils.equals("1", bean.can_reduce));
        holder.findChild(R.id.iv_good_add).setEnabled(TextUtils.equals("1", bean.can_add));
        CommonUtils.invokeWithBuilder(new StringBuilder().append(AppUtils.getStringRes(R.string.label_refundable)), bean.org_qty, holder, R.id.tv_good_can_return_qty);
        holder.setText(R.id.tv_good_amt, bean.org_amt);
        // org_qty is parsed with "0" as fallback. A nonzero value shows the refundable row, and
        // zero shows the cannot-return icon. The edit button also needs a selected row and a value
        // above zero.
        holder.setVisibility(R.id.ll_good_can_return, NumberUtils.parseQtyOrDefault(bean.org_qty, "0") != 0 ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.iv_good_cannot_return, NumberUtils.parseQtyOrDefault(bean.org_qty, "0") == 0 ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tk_tv_good_edit, bean.isSelect && NumberUtils.parseQtyOrDefault(bean.org_qty, "0") > 0 ? View.VISIBLE : View.GONE);

        EditText editText = holder.getView(R.id.et_good_qty);
        // Text is set before this bind's watcher is added, so filling it in does not fire that
        // watcher. An empty qty shows as "0".
        editText.setText(TextUtils.isEmpty(bean.qty) ? "0" : bean.qty);
        editText.setBackgroundResource(bean.isSelect ? R.drawable.stroke_r8_main_standard : R.drawable.stroke_r8_line2_20);
        editText.setFocusableInTouchMode(bean.isSelect);
        if (bean.isSelect && holder.getView(R.id.ll_good_can_return).getVisibility() == View.VISIBLE) {
            editText.requestFocus();
            editText.selectAll();
            lastFocusedEditText = editText;
        }
        // qty_flag "0" allows whole numbers only; any other value also allows a decimal point.
        editText.setKeyListener(DigitsKeyListener.getInstance(TextUtils.equals("0", bean.qty_flag) ? "0123456789" : "0123456789."));
        ViewStyleUtils.setKeyEventListener(editText);

        // 选中状态背景
        holder.itemView.setBackgroundResource(bean.isSelect ? R.color.bg_select_color : R.color.transparent);
        editText.addTextChangedListener(new DecimalTextWatcher(editText));

        holder.bindClick(R.id.iv_good_sub);
        holder.bindClick(R.id.iv_good_add);
        holder.bindClick(R.id.et_good_qty);
        holder.bindClick(R.id.tk_tv_good_edit);
    }

}
