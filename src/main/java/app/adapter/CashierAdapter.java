/*
 * Binds cashier rows for a selectable list: each row gets a label built from its type, operator
 * name and number plus a one-based "F" index. Its background and text color follow the item's own
 * select flag, so a change of selection shows only after the rows are rebound.
 */
package app.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KnotBean;
import com.garsavel.kpos.utils.AppUtils;

import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public final class CashierAdapter extends  DataListAdapter<KnotBean.DataBean.CashierBean> {
    public CashierAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.custom_from_adapter);
    }

    @Override
    public void initData(BaseViewHolder helper, int position,   KnotBean.DataBean.CashierBean item) {
        String oper_no;
        if("0".equals(item.getType())){
            // Type "0" rows show the total label instead of an operator, e.g. position 0 gives
            // "<total label> F1".
            oper_no=AppUtils.getString(R.string.bt_total)+" F"+(position+1);
        }else {
            oper_no = item.getOper_no();
            // Operator numbers longer than 10 characters are cut to their last 6, e.g.
            // "ABCDEFGHIJKL" becomes "GHIJKL"; empty or shorter numbers stay as they are.
            if (!TextUtils.isEmpty(oper_no) && oper_no.length() > 10) {
                oper_no = oper_no.substring(oper_no.length() - 6);
            }
            oper_no=item.getOper_name()+ " "+ oper_no+" F"+(position+1);
        }
        helper.setText(R.id.tv_cashier_no, oper_no);
        // Both branches set background and text color, so a recycled row never keeps the look of
        // its previous item.
        if (item.isSelect()) {

            helper.setBackgroundRes(R.id.item_layout, R.drawable.bg_r4_main_standard);
           helper.setTextColor(R.id.tv_cashier_no, SkinCompatResources.getColor(mContext, R.color.universal_ffffff));
        } else {

            helper.setBackgroundRes(R.id.item_layout, R.drawable.stroke_r4_border_line2_20);
            helper.setTextColor(R.id.tv_cashier_no, SkinCompatResources.getColor(mContext, R.color.txt_main80));
        }

    }
}
