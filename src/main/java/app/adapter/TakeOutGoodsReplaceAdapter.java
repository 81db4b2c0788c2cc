/*
 * Binds replacement goods for a take-out order with an inline quantity stepper. selectedPosition
 * marks one row, which switches its background, quantity frame, delete tint and plus/minus icons
 * to their selected variants. The minus icon shows its disabled look once the quantity is 1 or
 * less. Clicks on add, reduce, delete and the quantity box go to the holder's child-click
 * listener, so changes of quantity and selection are made there.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeOutGoodsReplaceBean;
import com.garsavel.kpos.utils.AppUtils;

import api.AppConfig;
import loader.ImageLoader;
import app.util.NumberUtils;
import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public final class TakeOutGoodsReplaceAdapter extends DataListAdapter<TakeOutGoodsReplaceBean> {

    public TakeOutGoodsReplaceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_take_out_goods_replace);
    }

    /**
     * Index of the highlighted row; 0 highlights the first item until a caller changes it and
     * rebinds.
     */
    public int selectedPosition = 0;//默认选中第一项

    @Override
    public void initData(BaseViewHolder helper, int position, TakeOutGoodsReplaceBean item) {
        helper.setText(R.id.tv_name, item.item_id + " " + item.item_name);
        TextView tvPrice = helper.getTextView(R.id.tv_price);
        // Passes the symbol-prefixed price and 0.7 to ImageLoader.setScaledText.
        ImageLoader.setScaledText(tvPrice, AppConfig.currencySymbol + item.price, 0.7f);
        helper.setText(R.id.tv_qty, item.qty);
        helper.setBackgroundColor(R.id.item_layout
                , SkinCompatResources.getColor(mContext, (selectedPosition == position)
                        ? R.color.bg_select_color : R.color.v2_bg_transparent));
        // Resource 0 removes the frame and quantity backgrounds on unselected rows, clearing what
        // a recycled selected row left.
        helper.setBackgroundRes(R.id.ll_qty, (selectedPosition == position) ? R.drawable.stroke_r4_main_standard : 0);
        helper.setBackgroundRes(R.id.tv_qty, (selectedPosition == position) ? R.color.bg_bg15_middle : 0);
        ImageView ivDelete = helper.getImageView(R.id.iv_delete);
        AppUtils.tintImage(mContext, ivDelete, (selectedPosition == position
                ? R.color.universal_ffffff : R.color.txt_main80));
        int iconAdd = selectedPosition == position ? R.mipmap.icon_add_select : R.mipmap.icon_add;
        helper.setBackgroundRes(R.id.iv_add, iconAdd);
        // qty is parsed with NumberUtils.toInt, e.g. "2" picks the active minus icon and "1" the
        // disabled one.
        int num = NumberUtils.toInt(item.qty);
        int iconSubtract;
        if (num > 1) {
            iconSubtract = selectedPosition == position
                    ? R.mipmap.icon_subtract_select : R.mipmap.icon_subtract;
        } else {
            iconSubtract = selectedPosition == position
                    ? R.mipmap.icon_not_subtract_select : R.mipmap.icon_not_subtract;
        }
        helper.setBackgroundRes(R.id.iv_reduce, iconSubtract);
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_reduce);
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.ll_qty);
    }
}
