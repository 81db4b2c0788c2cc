/*
 * Shows one settlement payment per row and pages a full payment list on the client. The caller
 * fills pays, pageCount and pageSize; setPage then hands the adapter one slice of pays.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.KnotSettlementBean;

import java.util.List;

import app.util.NumberUtils;

import app.recycler.BaseViewHolder;

public final class KnotSettlementAdapter4 extends DataListAdapter
{
    public List<KnotSettlementBean.PaysBean> pays;    //明细列表数据
    public int pageCount = 1;   //总页数
    public int pageSize = 1;    //每页条数
    public int currentPage = 1; //当前页

    public KnotSettlementAdapter4(RecyclerView recyclerView)
    {
        super(recyclerView, R.layout.shift_day_knot_adapter);
    }

    @Override
    public final void initData(final BaseViewHolder holder, final int position, final Object data)
    {
        //获取支付信息并判断支付状态
        final KnotSettlementBean.PaysBean paysBean = (KnotSettlementBean.PaysBean)data;
        // Status "4" marks a placeholder row: it shows the no-data text, hides the amount and
        // returns; other rows make the amount visible again because a recycled holder may have
        // hidden it.
        if ("4".equals(paysBean.stauts))
        {
            //数据为空
            holder.setTextRes(R.id.tv_cash, R.string.tip_no_data_available);
            //隐藏金额文本
            holder.setVisibility(R.id.tv_cash_money, View.GONE);
            return;
        } else
        { //显示金额文本
            holder.setVisibility(R.id.tv_cash_money, View.VISIBLE);
        }
        //绑定支付名称
        holder.setText(R.id.tv_cash, paysBean.getPay_name());
        //绑定金额
        final String pay_amt = paysBean.getPay_amt();
        // An empty or null amount is formatted as "0.00".
        holder.setText(R.id.tv_cash_money, NumberUtils.formatAmount(TextUtils.isEmpty(pay_amt) ? "0.00" : pay_amt));
    }

    public final void setPage(final int page)
    {
        // Pages outside 1..pageCount are ignored, and currentPage changes only when pays is set.
        if (page < 1 || page > pageCount)
        {
            return;
        }
        if (pays != null)
        {
            currentPage = page;
            // E.g. pageSize 10 and 25 payments: page 2 shows subList(10, 20) and page 3
            // subList(20, 25).
            setData(pays.subList((page - 1) * pageSize, Math.min(page * pageSize, pays.size())));
        }
    }
}
