/*
 * Binds goods search results into rows showing a 1-based row number, code, name, price with
 * currency symbol, unit, and a highlight for the one selected row.
 */
package app.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.GoodsSearchBean;
import com.garsavel.kpos.v2.view.LrTextView;

import api.AppConfig;
import app.base.BaseActivity;
import app.util.NumberUtils;
import app.recycler.BaseViewHolder;

public class GoodsSearchAdapter extends DataListAdapter<GoodsSearchBean.DataBean.ListBean> {
    /**
     * 选中的商品
     */
    public int selectedIndex=-1;

    public GoodsSearchAdapter(BaseActivity mContext, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_commodity_search);
        this.mContext = mContext;
    }

    @Override
    public void initData(final BaseViewHolder holder, final int position, GoodsSearchBean.DataBean.ListBean data) {

        //序号
        String number = NumberUtils.toInt(data.getRow()) + 1 + "";
        // The row number is the item's row field plus one, e.g. row "0" shows "1".
        holder.setText(R.id.tv_goods_row, number);

       //商品编码
        holder.setText(R.id.tv_goods_code,data.getCode());

        //商品名称
        holder.setText(R.id.tv_goods_name,data.getName());

        //商品价格
        String saleprice=TextUtils.equals("--",data.getSale_price())?"":AppConfig.currencySymbol;
        ((LrTextView) holder.getView(R.id.lr_tv_goods_price)).refreshTexts(saleprice,data.getSale_price());

        //商品单位
        String unit="/"+data.getUnit();
        // The unit gets a slash prefix, e.g. unit "kg" shows "/kg".
        holder.setText(R.id.tv_goods_unit, unit);

        //选中状态
        int colorId=selectedIndex == position?R.color.bg_select_color:R.color.v2_bg_transparent;
        // selectedIndex defaults to -1, which matches no position, so no row is highlighted until
        // a caller sets it and rebinds; both branches set the background so recycled rows reset.
        holder.convertView.setBackgroundResource(colorId);

    }
}
