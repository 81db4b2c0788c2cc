/*
 * Binds coupon rows showing name and code. The row whose index equals selectedPosition gets a
 * highlight background, while the check icon follows each item's own is_select flag, so the two
 * markers are set independently. Clicks on the check icon go to the holder's child-click listener.
 */
package app.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SingleItemCouponResponseBean;

import app.recycler.BaseViewHolder;

public final class CouponSelectAdapter extends DataListAdapter<SingleItemCouponResponseBean.ItemBean> {
    /**
     * Starts at 0, so the first row is highlighted until a caller changes it and rebinds.
     */
    public int selectedPosition = 0;

    public CouponSelectAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_coupon_select);
    }

    @Override
    public void initData(final BaseViewHolder helper, final int position, SingleItemCouponResponseBean.ItemBean itemBean) {
        helper.convertView.setBackgroundResource(selectedPosition == position ? R.color.bg_select_color : R.color.transparent);
        helper.setText(R.id.tv_coupon_name, itemBean.name);
        helper.setText(R.id.tv_coupon_code, itemBean.code);
        ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);
        ivSelect.setSelected(itemBean.is_select);
        helper.addOnClickListener(R.id.iv_select);
    }
}
