/*
 * Binds one row of a list of goods that can be redeemed or given away. selectedLineId, set from
 * outside, marks the row whose line_id matches as selected, and binding that row stores its item
 * in selectedItem. replaceMode "0" or "1" picks the redemption or gift wording. Each bind swaps
 * the quantity watcher on the recycled input box, then shows either the action button (no quantity
 * yet) or the count editor, and enables the add button only while the quantity is below the limit.
 */
package app.adapter;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGiftItemBean;
import com.garsavel.kpos.v2.view.TkTextView;

import skin.support.content.res.SkinCompatResources;

import app.log.layout.TextViewUtils;
import app.util.NumberUtils;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;

import app.recycler.BaseViewHolder;

//****************************************************************
//可兑换商品
//****************************************************************
public final class ExchangeGoodsAdapter3 extends DataListAdapter<ExchangeGiftItemBean.DataDTO.ItemListDTO>
{
    /**
     * Line id of the selected row, compared with each item's line_id during binding.
     */
    public String selectedLineId = "";
    /**
     * Written during binding with the selected row's item; it keeps its previous value when no
     * bound row matches.
     */
    public ExchangeGiftItemBean.DataDTO.ItemListDTO selectedItem = null;
    /**
     * "0" gives redemption wording and "1" gift wording; any other value leaves the action button
     * text as the layout or an earlier bind left it.
     */
    public String replaceMode = "";

    public ExchangeGoodsAdapter3(RecyclerView recyclerView)
    {
        super(recyclerView, R.layout.item_goods_replace);
    }

    @Override
    public final void initData(final BaseViewHolder holder, final int position, final ExchangeGiftItemBean.DataDTO.ItemListDTO data)
    {
        //初始化数据
        final ExchangeGiftItemBean.DataDTO.ItemListDTO listBean = data;
        final boolean isSelected = TextUtils.equals(selectedLineId, listBean.line_id);
        final ViewGroup ll_left = holder.getView(R.id.ll_root);
        final TextView tv_line_id = holder.getTextView(R.id.tv_line_id);
        final TextView tv_info_name = holder.getTextView(R.id.tv_info_name);
        final TextView tv_org_price = holder.getTextView(R.id.tv_org_price);
        final TextView tv_cur_price = holder.getTextView(R.id.tv_cur_price);
        final TextView tv_rate = holder.getTextView(R.id.tv_rate);
        final TextView tv_max_count = holder.getTextView(R.id.tv_max_count);
        final TkTextView tktv_to_replace = holder.getView(R.id.tktv_to_replace);
        final ViewGroup ll_operate_count = holder.getView(R.id.ll_operate_count);
        final EditText et_count = holder.getView(R.id.et_count);
        final View iv_add = holder.findView(R.id.iv_add);
        final View iv_reduce = holder.findView(R.id.iv_reduce);
        //商品项点击事件
        holder.addOnClickListener(R.id.iv_add);
        holder.addOnClickListener(R.id.iv_reduce);
        //调整输入框
        holder.addOnClickListener(R.id.tktv_to_replace);
        holder.addOnClickListener(R.id.et_count);
        et_count.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        ViewStyleUtils.setEnterKeyListener(et_count);
        // Holders are recycled, so the box may still carry the watcher made for its previous item,
        // kept in the view tag under the box's own id; removing it stops watchers from piling up
        // and an old one from reacting to this item's text.
        final Object oldQtyWatcher = et_count.getTag(R.id.et_count);
        if (oldQtyWatcher instanceof TextWatcher)
        {
            et_count.removeTextChangedListener((TextWatcher) oldQtyWatcher);
        }
        // Registered before the quantity is written below, so that setText also reaches the new
        // watcher.
        final ExchangeQtyWatcher qtyWatcher = new ExchangeQtyWatcher(et_count, isSelected, listBean);
        et_count.addTextChangedListener(qtyWatcher);
        et_count.setTag(R.id.et_count, qtyWatcher);

        //设置兑换/赠送文字
        final double max_qty = NumberUtils.toDouble(listBean.max_qty);
        // Only the selected row shows the Enter hint beside the label; the label can still be
        // replaced at the end when no quota is left.
        if (TextUtils.equals("0", replaceMode))
        {
            //兑换
            tktv_to_replace.updateContent(isSelected ? "Enter" : "", AppUtils.getStringRes(R.string.bt_redemption));
        } else if (TextUtils.equals("1", replaceMode))
        {
            //赠送
            tktv_to_replace.updateContent(isSelected ? "Enter" : "", AppUtils.getStringRes(R.string.bt_gift));
        }

        //绑定编号
        tv_line_id.setText(listBean.line_id);
        //绑定名称、单位
        TextViewUtils.setAppendedText(new StringBuilder().append(listBean.code).append(" ").append(listBean.name).append("/"), listBean.unit, tv_info_name);
        //绑定原价
        tv_org_price.setText(listBean.org_price);
        //绑定现价
        tv_cur_price.setText(listBean.price);
        //设置折扣比例，优惠
        if (!TextUtils.isEmpty(listBean.rebate))
        {
            // A positive rebate shows as the rebate followed by the discount label, e.g. "8" plus
            // that label; a zero rebate in redemption mode shows the discount amount instead;
            // anything else hides the tag.
            if (NumberUtils.compare(NumberUtils.toDouble(listBean.rebate), 0.0) > 0)
            {
                tv_rate.setVisibility(View.VISIBLE);
                tv_rate.setText(listBean.rebate + AppUtils.getStringRes(R.string.label_discount));
            } else
            {
                if (NumberUtils.compare(NumberUtils.toDouble(listBean.rebate), 0.0) == 0 && TextUtils.equals("0", replaceMode))
                {
                    tv_rate.setVisibility(View.VISIBLE);
                    tv_rate.setText(AppUtils.getStringRes(R.string.label_favorable) + listBean.discount_amt + AppUtils.getStringRes(R.string.label_yuan));
                } else
                {
                    tv_rate.setVisibility(View.GONE);
                }
            }
        } else
        {
            tv_rate.setVisibility(View.GONE);
        }
        //设置限制量可见性
        if (!(max_qty >= 99) && !(max_qty <= 0))
        {
            // Reached only when 0 < max_qty < 99, e.g. 5 shows the quota line while 0 or 99 hide
            // it.
            tv_max_count.setVisibility(View.VISIBLE);
            //绑定限购数量文字
            tv_max_count.setText(AppUtils.getStringRes(R.string.label_quota) + listBean.max_qty + AppUtils.getStringRes(R.string.label_pieces_j_));
        } else
        {
            //不显示控件
            tv_max_count.setVisibility(View.GONE);
        }
        // Zero or less shows the action button and sets canEmptyAdd; a positive quantity fills the
        // count editor and shows it instead.
        final double qty = NumberUtils.toDouble(listBean.qty);
        //判断是否已有数量
        if (qty <= 0)
        {
            //没有数量，显示兑换/赠送按钮
            listBean.canEmptyAdd = true;
            tktv_to_replace.setVisibility(View.VISIBLE);
            ll_operate_count.setVisibility(View.GONE);
        } else
        {
            //已有数量，显示数量操作
            listBean.canEmptyAdd = false;
            et_count.setText(listBean.qty);
            tktv_to_replace.setVisibility(View.GONE);
            ll_operate_count.setVisibility(View.VISIBLE);
        }
        //调整背景
        tktv_to_replace.setBackgroundResource(isSelected ? R.drawable.v2_stroke_r8_border_line2_20_form_select : R.drawable.v2_stroke_r8_border_line2_20);
        ll_left.setBackgroundColor(SkinCompatResources.getColor(mContext, isSelected ? R.color.bg_select_color : R.color.v2_bg_transparent));
        //设置选择和文字调整
        et_count.setBackgroundResource(isSelected ? R.drawable.stroke_r8_main_standard : R.drawable.stroke_r8_line2_20);
        // Only the selected row's box can take focus by touch.
        et_count.setFocusableInTouchMode(isSelected);
        // Both branches set the buttons the same way: add is enabled only while qty < max_qty,
        // e.g. 3 of 5 enables it and 5 of 5 disables it, and reduce is always enabled; they differ
        // only in focus and in recording selectedItem.
        if (isSelected)
        {
            //判断限制量和可用量
            if (qty >= max_qty)
            {
                //可用量超过限制量，置灰
                iv_add.setEnabled(false);
            } else
            {
                iv_add.setEnabled(true);
            }
            iv_reduce.setEnabled(true);
            //记录当前项
            selectedItem = listBean;
            //光标问题
            if (ll_operate_count.getVisibility() == View.VISIBLE)
            {
                // Focus and select-all only when the count editor is showing, so typing replaces
                // the whole count; a row still showing the action button drops focus instead.
                et_count.requestFocus();
                et_count.selectAll();
            } else
            {
                et_count.clearFocus();
            }
        } else
        {
            //判断限制量和可用量
            if (qty >= max_qty)
            {
                //可用量超过限制量，置灰
                iv_add.setEnabled(false);
            } else
            {
                iv_add.setEnabled(true);
            }
            iv_reduce.setEnabled(true);
            //失去焦点
            et_count.clearFocus();
        }
        // Runs last so that, with no quota left (max_qty empty or not above zero), the replaced or
        // given-away wording overrides the label chosen earlier and drops the Enter hint even on
        // the selected row.
        if (TextUtils.equals("0", replaceMode))
        {
            if (TextUtils.isEmpty(listBean.max_qty) || max_qty <= 0)
            {
                tktv_to_replace.updateContent("", AppUtils.getStringRes(R.string.bt_replaced));
            }

        } else if (TextUtils.equals("1", replaceMode))
        {
            if (TextUtils.isEmpty(listBean.max_qty) || max_qty <= 0)
            {
                tktv_to_replace.updateContent("", AppUtils.getStringRes(R.string.bt_already_given_away));
            }
        }


    }
}
