/*
 * Binds a selectable grid of either payment methods or currencies, with the kind fixed at
 * construction by viewType. A single selectedKey, compared against each row's pay_no or
 * currency_no, decides which row is drawn as selected. setSelectedKey replaces that key and
 * redraws every row. Payment rows also pick their icon and an optional corner label from the pay
 * number.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.MultiCurrencyBean;
import com.garsavel.kpos.bean.PayWayBean;
import com.garsavel.kpos.utils.AppThemeUtils;
import com.garsavel.kpos.utils.AppUtils;

import app.recycler.BaseViewHolder;

public final class PaySelectAdapter extends DataListAdapter {

    /**
     * 1 uses the currency layout; 0 uses the payment tab layout and the payment binding in
     * initData.
     */
    public final int viewType;
    /**
     * Key of the selected row; TextUtils.equals treats null as equal only to null.
     */
    public String selectedKey;

    public PaySelectAdapter(RecyclerView recyclerView, int viewType) {
        super(recyclerView, viewType == 1 ? R.layout.item_multi_currency : R.layout.item_group_pay_tab);
        this.viewType = viewType;
    }

    @Override
    public void initData(BaseViewHolder helper, int position, Object item) {
        switch (viewType) {
            case 0:
                PayWayBean bean = (PayWayBean) item;
                // isSelect drives the icon, border and label drawables chosen below.
                boolean isSelect = TextUtils.equals(selectedKey, bean.pay_no);
                helper.getImageView(R.id.iv_pic).setImageResource(AppThemeUtils.getPayIcon(bean.pay_no, isSelect));
                String payNo = bean.pay_no;
                // Pay numbers 31.2 and 31.5 share one label string; every other number shows its
                // own pay_name.
                switch (payNo) {
                    case "31.2":
                    case "31.5":
                        helper.setText(R.id.tv_name, AppUtils.getStringRes(R.string.label_xin_mei_da));
                        break;
                    default:
                        helper.setText(R.id.tv_name, bean.pay_name);
                        break;
                }
                helper.getView(R.id.ll_root).setBackgroundResource(isSelect
                        ? R.drawable.stroke_r12_main_standard_bg_bg_select_color
                        : R.drawable.stroke_r12_border_line2_20);

                // 0 means no corner label. Only 31.2 and 31.5 set one, each with a selected
                // variant, and the label view is hidden for every other number.
                int imgId = 0;
                switch (payNo) {
                    case "31.2":
                        imgId = isSelect
                                ? R.drawable.ic_coupon_label_catering_selected
                                : R.drawable.ic_coupon_label_catering;
                        break;
                    case "31.5":
                        imgId = isSelect
                                ? R.drawable.ic_coupon_label_arrive_selected
                                : R.drawable.ic_coupon_label_arrive;
                        break;
                }
                helper.setVisibility(R.id.iv_label, imgId == 0 ? View.GONE : View.VISIBLE);
                helper.setImageResource(R.id.iv_label, imgId);
                break;
            default:
                MultiCurrencyBean currencyBean = (MultiCurrencyBean) item;
                helper.setText(R.id.tv_currency_symbol, currencyBean.currency_code);
                helper.setText(R.id.tv_currency_name, currencyBean.currency_name);

                // Currency rows only change their border on selection.
                boolean isCurrencySelect = TextUtils.equals(selectedKey, currencyBean.currency_no);
                helper.getView(R.id.ll_root).setBackgroundResource(isCurrencySelect
                        ? R.drawable.stroke_r12_main_standard_bg_bg_select_color
                        : R.drawable.stroke_r12_border_line2_20);
                break;
        }
    }

    public void setSelectedKey(String selectedKey) {
        // Both branches store the key and refresh all rows, because the previously selected row
        // must be redrawn as well as the new one.
        switch (viewType){
            case 0:
                this.selectedKey = selectedKey;
                notifyDataSetChanged();
                break;
            default:
                this.selectedKey = selectedKey;
                notifyDataSetChanged();
                break;
        }
    }
}
