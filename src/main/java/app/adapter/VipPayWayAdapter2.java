/*
 * Binds the payment methods of a member payment, showing the pay name with a count suffix when one
 * exists, and the pay amount. Binding also writes to the item: an empty org_Amt is filled from
 * pay_amt, so the data changes the first time a row is shown.
 */
package app.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipPayBean;

import app.typing.CommonUtils;
import app.recycler.BaseViewHolder;

public final class VipPayWayAdapter2 extends DataListAdapter<VipPayBean.PaysEntity> {


    public VipPayWayAdapter2(RecyclerView recyclerView) {
        super(recyclerView, R.layout.v2_item_vip_pay_way_normal);
    }

    @Override
    public void initData(BaseViewHolder helper, int position, VipPayBean.PaysEntity item) {

        // Passes the builder holding pay_name and a suffix, e.g. " x 2" for count "2" or "" when
        // count is empty, to invokeWithBuilder for the name view.
        CommonUtils.invokeWithBuilder(
                new StringBuilder()
                        .append(item.pay_name)
                , TextUtils.isEmpty(item.count) ? "" : " x " + item.count
                , helper
                , R.id.tv_pay_name);

        if(TextUtils.isEmpty(item.org_Amt)){

            item.org_Amt = item.pay_amt;
        }
        helper.setText(R.id.tv_item_money, item.pay_amt);

    }
}
