/*
 * Lists members found in a search, one row per member with number, category, name, phone, card,
 * balance, points, top-up balance and discount. Rows flagged is_select are highlighted and
 * remembered in selectedChild. A detail button with a click listener appears only when detailMode
 * is "0".
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipSearchDetail;

import skin.support.content.res.SkinCompatResources;

import app.recycler.BaseViewHolder;

/**
 * 会员列表
 *
 * 这个类用于显示会员信息的适配器。它继承自DataListAdapter，用于处理会员数据的填充。
 *
 * 类变量：
 *     - detailMode: 为"0"时显示会员详情按钮
 *
 */
public final class VipSearchAdapter extends DataListAdapter<VipSearchDetail.VipSearchDetailChild> {

    public VipSelectListener listener;

    /**
     * Set when a selected member is bound; unselected rows leave it unchanged, so it holds the
     * last selected member drawn.
     */
    public VipSearchDetail.VipSearchDetailChild selectedChild;

    public String detailMode = "";

    public VipSearchAdapter(RecyclerView recyclerView) {
        // An empty detailMode hides the detail button on every row.
        this(recyclerView, "");
    }

    public VipSearchAdapter(RecyclerView recyclerView, String detailMode) {
        super(recyclerView, R.layout.item_vip_search);
        this.detailMode = detailMode;
    }

    @SuppressLint("ResourceType")
    @Override
    public void initData(BaseViewHolder holder, int position, VipSearchDetail.VipSearchDetailChild item) {
        holder.setText(R.id.tv_vip_num, item.line_id);//编号
        holder.setText(R.id.tv_vip_type, item.category_name);//类别
        holder.setText(R.id.tv_name, item.name);//会员
        ViewGroup llTelephone = (ViewGroup) holder.getView(R.id.ll_telephone);//电话栏
        // The phone row is hidden when there is no number.
        llTelephone.setVisibility(TextUtils.isEmpty(item.telephone) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_telephone, item.telephone);//电话
        holder.setText(R.id.tv_card_num, item.card_number);//卡号
        holder.setText(R.id.tv_vip_balance, item.balance);//余额
        holder.setText(R.id.tv_score, item.integral);//积分
        holder.setText(R.id.tv_vip_surplus, item.e_balance);//充值余额
        String strPreferential = item.preferential;
        // An empty discount shows as --.
        holder.setText(R.id.tv_vip_yh, TextUtils.isEmpty(strPreferential) ? "--" : strPreferential);//优惠
        if (item.is_select) {
            selectedChild = item;
        }
        holder.setBackgroundColor(R.id.ll_root, SkinCompatResources.getColor(mContext, item.is_select ? R.color.bg_select_color3_old_form : R.color.transparent));

        View tvVipDetail = holder.getView(R.id.tv_vip_detail);

        if (TextUtils.equals("0",detailMode )) {
            tvVipDetail.setVisibility(View.VISIBLE);
            // A new listener is made on each bind, so it carries this row's position and item.
            tvVipDetail.setOnClickListener(new ListItemClickListener(this, position, item, 2));

        } else {
            tvVipDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Declares no methods; the listener field only holds a reference of this type.
     */
    public interface VipSelectListener {

    }
}
