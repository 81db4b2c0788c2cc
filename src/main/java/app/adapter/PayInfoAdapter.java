/*
 * Shows one payment per row with its type, amount and an optional extra text, laid out at a
 * density derived from a given height base.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.DualScreenDTO;

import me.jessyan.autosize.AutoSizeCompat;

import app.recycler.BaseViewHolder;

//****************************************************************
//显示支付方式
//****************************************************************
public final class PayInfoAdapter extends DataListAdapter
{
    public final float densityBase;

    public PayInfoAdapter(final RecyclerView recyclerView, final float densityBase)
    {
        super(recyclerView, R.layout.item_pay_info);
        this.densityBase = densityBase;
    }

    @Override
    public final void initData(final BaseViewHolder holder, final int position, final Object data)
    {
        //按高度基准适配屏幕密度
        AutoSizeCompat.autoConvertDensityBaseOnHeight(mContext.getResources(), densityBase);
        final DualScreenDTO.PayDTO item = (DualScreenDTO.PayDTO)data;
        //绑定支付名称和金额
        holder.setText(R.id.tv_pay_name, item.pay_type);
        holder.setText(R.id.tv_pay_amt, item.amt);
        //绑定支付方式的附加文本
        holder.setText(R.id.tv_pay_name_ext, item.pay_name_ext);

        //设置支付方式的附加文本控件可见性
        holder.setVisibility(R.id.tv_pay_name_ext, TextUtils.isEmpty(item.pay_name_ext) ? View.GONE : View.VISIBLE);
    }
}
