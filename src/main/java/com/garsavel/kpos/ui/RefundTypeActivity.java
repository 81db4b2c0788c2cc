/*
 * Lets the user pick one of three refund options, the rows ll_return_by_ticket, ll_return_by_good
 * and ll_return_by_ticket_add_again, by touch or keyboard. selectedIndex is shared state:
 * dispatchKeyEvent moves it or turns Enter into a click on that row, and refreshSelection redraws
 * highlights from it. A click posts a choose_refund_type event and closes the activity. The third
 * row shows only when the isShowReAddCart extra equals "1", so initData3 reads it before the first
 * refreshSelection.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.DialogTitleView;

import app.ui.window.EventBusHelper;
import cardui.BaseNfcActivity;

/**
 * description: 退货类型选择弹窗页面
 */
public class RefundTypeActivity extends BaseNfcActivity {
    /**
     * 是否显示退完重加（"1" 为显示）
     */
    public String showReAddCart;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.ll_return_by_ticket)
    LinearLayout llReturnByTicket;
    @BindView(R.id.tv_return_by_ticket)
    TextView tvReturnByTicket;
    @BindView(R.id.tv_return_by_ticket_key)
    TextView tvReturnByTicketKey;
    @BindView(R.id.ll_return_by_good)
    LinearLayout llReturnByGood;
    @BindView(R.id.tv_return_by_good)
    TextView tvReturnByGood;
    @BindView(R.id.tv_return_by_good_key)
    TextView tvReturnByGoodKey;
    @BindView(R.id.ll_return_by_ticket_add_again)
    LinearLayout llReturnByTicketAddAgain;
    @BindView(R.id.tv_return_by_ticket_add_again)
    TextView tvReturnByTicketAddAgain;
    @BindView(R.id.tv_return_by_ticket_add_again_key)
    TextView tvReturnByTicketAddAgainKey;
    public static final int defaultSelected = 0;
    /**
     * Highlighted row index: 0 ll_return_by_ticket, 1 ll_return_by_good, 2
     * ll_return_by_ticket_add_again.
     */
    public int selectedIndex = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_refund_type;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        // A missing extra gives null, which TextUtils.equals treats as not "1", so the third row
        // stays hidden.
        showReAddCart = getIntent().getStringExtra("isShowReAddCart");
        // The posted runnable runs later rather than inline; refreshSelection below applies the
        // initial highlight right away.
        llReturnByTicket.post(new DelayedActionRunnable2(this, 2));
        refreshSelection();
    }

    @Override
    public final boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // 键盘上下切换选项，回车确认，Esc 关闭
        if (KeyMapper.isKeyDown(event)) {
            String keyText = KeyMapper.keyToText(event);
            // Keys other than these four labels fall through untouched, and every key, handled or
            // not, still reaches super.dispatchKeyEvent below.
            switch (keyText) {
                case "up":
                    if (selectedIndex > 0) {
                        selectedIndex--;
                        refreshSelection();
                    }
                    break;

                case "down": {
                    // Example: with the third row gone and selectedIndex 1, maxIndex is 1, so down
                    // leaves the index at 1 and nothing is redrawn.
                    int maxIndex = (llReturnByTicketAddAgain.getVisibility() == View.VISIBLE) ? 2 : 1;
                    if (selectedIndex < maxIndex) {
                        selectedIndex++;
                        refreshSelection();
                    }
                    break;
                }

                case "Esc":
                    finishSafely();
                    break;

                case "Enter":
                    // Enter reuses the row's click path, so keyboard and touch post the same
                    // event; index 2 falls into the else branch.
                    if (selectedIndex == 0) {
                        llReturnByTicket.performClick();
                    } else if (selectedIndex == 1) {
                        llReturnByGood.performClick();
                    } else {
                        llReturnByTicketAddAgain.performClick();
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public final void refreshSelection() {
        // 是否显示退完重加按钮
        llReturnByTicketAddAgain.setVisibility(TextUtils.equals("1", showReAddCart) ? View.VISIBLE : View.GONE);

        // Each row gets the stroked background, and its text view the selected state, exactly when
        // its index matches, so one row at a time is highlighted.
        llReturnByTicket.setBackgroundResource(selectedIndex == 0 ?
                R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.bg_r12_bg15_middle);
        tvReturnByTicket.setSelected(selectedIndex == 0);

        llReturnByGood.setBackgroundResource(selectedIndex == 1 ?
                R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.bg_r12_bg15_middle);
        tvReturnByGood.setSelected(selectedIndex == 1);

        llReturnByTicketAddAgain.setBackgroundResource(selectedIndex == 2 ?
                R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.bg_r12_bg15_middle);
        tvReturnByTicketAddAgain.setSelected(selectedIndex == 2);

        // The INVISIBLE case hides the other key labels but keeps their space, unlike GONE in the
        // else branch.
        if (AppUtils.isLFlagZeroOrTwo()) {
            // 只显示当前选中项的编号tv
            tvReturnByTicketKey.setVisibility(selectedIndex == 0 ? View.VISIBLE : View.INVISIBLE);
            tvReturnByGoodKey.setVisibility(selectedIndex == 1 ? View.VISIBLE : View.INVISIBLE);
            tvReturnByTicketAddAgainKey.setVisibility(selectedIndex == 2 ? View.VISIBLE : View.INVISIBLE);
        } else {
            // 隐藏编号tv
            tvReturnByTicketKey.setVisibility(View.GONE);
            tvReturnByGoodKey.setVisibility(View.GONE);
            tvReturnByTicketAddAgainKey.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_return_by_ticket, R.id.ll_return_by_good, R.id.ll_return_by_ticket_add_again})
    public void onViewClicked(View view) {
        EventBusMessageBean eventBusMessageBean;
        // Each row maps to a fixed payload under the choose_refund_type key: "" for the ticket
        // row, "1" for goods, "2" for add-again.
        switch (view.getId()) {
            case R.id.ll_return_by_ticket:
                eventBusMessageBean = new EventBusMessageBean<>("choose_refund_type", "");
                break;
            case R.id.ll_return_by_good:
                eventBusMessageBean = new EventBusMessageBean<>("choose_refund_type", "1");
                break;
            case R.id.ll_return_by_ticket_add_again:
                eventBusMessageBean = new EventBusMessageBean<>("choose_refund_type", "2");
                break;
            default:
                return;
        }
        EventBusHelper.post(eventBusMessageBean);
        finishSafely();
    }
}
