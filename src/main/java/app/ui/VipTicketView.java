/*
 * A LinearLayout that inflates view_vip_ticket and fills it from a VipTicketData. It shows a
 * title, an amount, a count or a chosen/max pair, a gift badge, and an item list with an empty
 * placeholder. The constructor caches the child views, and setData may run repeatedly because the
 * divider and adapter are added only once. Values that NumberUtils.toInt maps to 0 use the
 * v2_text_45ffffff color. ticketType picks the corner icon and its width.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.VipTicketDetailBean;
import com.garsavel.kpos.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.adapter.VipTicketAdapter;
import app.util.NumberUtils;

import skin.support.content.res.SkinCompatResources;

/**
 * V2 -VIP 优惠券，套餐，首次充值，充值赠送带有的ui布局
 */

public final class VipTicketView extends LinearLayout {

    // 左上角图标
    public ImageView iconView;
    // 左侧 title 标题
    public TextView titleView;
    // 钱
    public LinearLayout moneyLayout;
    public TextView moneyPrefixView;
    public TextView moneyView;
    public TextView moneyLastView;
    // 次数
    public LinearLayout countLayout;
    public TextView countPrefixView;
    public TextView countView;
    public TextView countLastView;
    // 多次选择
    public ViewGroup countChooseLayout;
    public TextView countChooseTotalView;
    public TextView countLastChooseMaxView;
    // 充值的赠送
    public ViewGroup giftMoneyLayout;
    public TextView giftMoneyView;

    /**
     * 左上角用
     */
    public LinearLayout topLeftLayout;

    /**
     * 右边 itemView 列表
     */
    public RecyclerView recyclerView;

    public VipTicketAdapter adapter;

    /**
     * 空布局
     */
    public LinearLayout emptyLayout;

    public VipTicketView(Context context) {
        this(context, null);
    }

    /**
     * Copy of the last items passed to setData; it is cleared and refilled on each call.
     */
    public final ArrayList<VipTicketDetailBean.DataDTO.ItemsDTO> items = new ArrayList<>();

    /**
     * setData 所用的数据
     */
    public static final class VipTicketData {

        /**
         * setData maps 1, 2 and 3 to its three icons; any other value leaves the icon resource as
         * 0.
         */
        public final int ticketType;
        public final String title;
        public final String moneyPrefix;
        public final String money;
        public final String countPrefix;
        public final String count;
        /**
         * Callers assign these after construction. setData shows the multi-choice count only when
         * chooseMax compares as 1 against "0".
         */
        public String chooseTotal;
        public String chooseMax;

        public VipTicketData(int ticketType, String title, String moneyPrefix, String money, String countPrefix, String count, List items) {
            this.ticketType = ticketType;
            this.title = title;
            this.moneyPrefix = moneyPrefix;
            this.money = money;
            this.countPrefix = countPrefix;
            this.count = count;
            this.items = items;
        }

        public final List<VipTicketDetailBean.DataDTO.ItemsDTO> items;
    }

    public VipTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as root, so the layout's children attach directly and the
        // lookups below find them.
        inflate(getContext(), R.layout.view_vip_ticket, this);
        topLeftLayout = findViewById(R.id.ll_top_left);
        iconView = findViewById(R.id.tv_first_title);
        titleView = findViewById(R.id.tv_second_title);
        moneyLayout = findViewById(R.id.ll_money);
        moneyPrefixView = findViewById(R.id.tv_money_pre);
        moneyView = findViewById(R.id.tv_money);
        countLayout = findViewById(R.id.ll_count);
        countPrefixView = findViewById(R.id.tv_count_pre);
        countView = findViewById(R.id.tv_count);
        moneyLastView = findViewById(R.id.tv_money_last);
        countLastView = findViewById(R.id.tv_count_last);
        // 右侧布局，查找后未使用
        LinearLayout rightLayout = findViewById(R.id.ll_right);
        recyclerView = findViewById(R.id.recy_list);
        emptyLayout = findViewById(R.id.ll_empty);
        countChooseLayout = findViewById(R.id.ll_count_choose);
        countChooseTotalView = findViewById(R.id.tv_count_choose_total);
        countLastChooseMaxView = findViewById(R.id.tv_count_last_choose_max);
        giftMoneyLayout = findViewById(R.id.fl_gift_money);
        giftMoneyView = findViewById(R.id.tv_gift_money);
    }

    public void setData(VipTicketData data) {
        // 左上角 布局宽度按权重分配
        LayoutParams params = (LayoutParams) topLeftLayout.getLayoutParams();
        // Width 0 with weight 1 lets the top-left block take the row's remaining width.
        params.width = 0;
        params.weight = 1;
        // 列表分割线
        int itemDecorationHeight = Math.round(this.getResources().getDimension(R.dimen.R24));
        // Added only once, so repeated calls do not stack dividers. This constructor draws nothing
        // and only adds an R24 gap below each item.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), LinearLayoutManager.VERTICAL, itemDecorationHeight, 0));
        }
        // The adapter is created on the first call and reused afterwards.
        if (adapter == null) {
            adapter = new VipTicketAdapter(recyclerView);
            recyclerView.setAdapter(adapter);
        }
        List<VipTicketDetailBean.DataDTO.ItemsDTO> itemsDTOS = data.items;
        // A null or empty list shows the placeholder, and the adapter still receives that same
        // value.
        if (itemsDTOS == null || itemsDTOS.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        items.clear();
        if (itemsDTOS != null) {
            items.addAll(itemsDTOS);
        }
        adapter.setData(itemsDTOS);

        String title = data.title;
        // An empty title hides the title view instead of showing blank text.
        if (!title.isEmpty()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }


        String money = data.money;
        // 充值赠送
        if (NumberUtils.compare(money, "0") > 0) {
            giftMoneyLayout.setVisibility(View.VISIBLE);
            giftMoneyView.setText(money);
        } else {
            giftMoneyLayout.setVisibility(View.GONE);
        }
        moneyLayout.setVisibility(View.VISIBLE);
        moneyPrefixView.setText(data.moneyPrefix);
        moneyView.setText(money);
        // An amount that NumberUtils.toInt maps to 0 gets the v2_text_45ffffff color; others get
        // v2_text_f3bd23.
        int moneyColor = NumberUtils.toInt(money) == 0 ? R.color.v2_text_45ffffff : R.color.v2_text_f3bd23;
        moneyView.setTextColor(SkinCompatResources.getColor(getContext(), moneyColor));
        moneyLastView.setText(AppUtils.getStringRes(R.string.label_yuan));

        int compare = NumberUtils.compare(data.chooseMax, "0");
        String count = data.count;
        // Only a comparison result of exactly 1 selects the multi-choice display; any other result
        // falls to the single count.
        if (compare == 1) {
            // 多选，次数（总次数/最次可选）
            countChooseLayout.setVisibility(View.VISIBLE);
            countLayout.setVisibility(View.GONE);
            countChooseTotalView.setText(data.chooseTotal);
            countLastChooseMaxView.setText(data.chooseMax);
        } else {
            // 单次，次数（可选次）
            countChooseLayout.setVisibility(View.GONE);
            countLayout.setVisibility(View.VISIBLE);
            countPrefixView.setText(data.countPrefix);
            countView.setText(count);
            int countColor = NumberUtils.toInt(count) == 0 ? R.color.v2_text_45ffffff : R.color.v2_text_f3bd23;
            countView.setTextColor(SkinCompatResources.getColor(getContext(), countColor));
            countLastView.setText(R.string.label_pieces_z);
        }
        // The icon tint uses the 0 color only when both values map to 0, so money "0" with count
        // "3" keeps v2_text_f3bd23.
        int textColor = NumberUtils.toInt(money) == 0 && NumberUtils.toInt(count) == 0 ? R.color.v2_text_45ffffff : R.color.v2_text_f3bd23;
        int iconHeight = Math.round(this.getResources().getDimension(R.dimen.R64));
        LayoutParams lp = (LayoutParams) iconView.getLayoutParams();

        int drawableResId = 0;
        lp.height = iconHeight;
        // Type 1 hides the amount row and uses an R104-wide icon, and types 2 and 3 use R155. Any
        // other type keeps the icon's existing width and sets resource 0.
        switch (data.ticketType) {
            case 1:
                lp.width = Math.round(this.getResources().getDimension(R.dimen.R104));
                moneyLayout.setVisibility(View.GONE);
                // 券
                drawableResId = R.drawable.v2_ic_give_ticket;
                break;
            case 2:
                lp.width = Math.round(this.getResources().getDimension(R.dimen.R155));
                // 首次充值
                drawableResId = R.drawable.v2_ic_first_charge_gift;
                break;
            case 3:
                lp.width = Math.round(this.getResources().getDimension(R.dimen.R155));
                // 充值日
                drawableResId = R.drawable.v2_ic_charge_day;
                break;
            default:
                break;
        }
        AppUtils.tintImage(getContext(), iconView, textColor);
        iconView.setImageResource(drawableResId);
        // Applies the R64 height and any width chosen in the switch.
        iconView.setLayoutParams(lp);
    }

}
