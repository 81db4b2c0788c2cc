/*
 * Shows a choice between returning by ticket (index 0) and returning by good (index 1), driven
 * either by touch or by keyboard keys. selectedIndex is the shared state. updateSelection sets it
 * and repaints both rows, dispatchKeyEvent moves it or clicks the selected row, and onViewClicked
 * acts on the chosen row and leaves the screen.
 */
package com.garsavel.kpos.ui;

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

import cardui.TitleBaseActivity;
import app.ui.window.EventBusHelper;

/**
 * 退货类型页面。
 * <p>
 * 负责展示按票退货和按商品退货两种操作入口，
 * 并支持触屏点击与键盘方向键的统一选中反馈。
 */
public class ReturnTypeActivity extends TitleBaseActivity {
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
    /**
     * Only 0 and 1 are ever assigned; the starting value 0 highlights the ticket row.
     */
    public int selectedIndex = 0;

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData3() {
        // Paints the starting selection so row 0 is highlighted when the screen first shows.
        updateSelection(selectedIndex);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_return_type;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.bt_return_goods);
    }

    /**
     * Arrow keys move between the two rows without wrapping, so down on row 1 and up on row 0 do
     * nothing. Enter clicks the selected row, reaching onViewClicked through the bound click
     * listener, and Esc closes the screen. Whatever the key, the event is still passed to super.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            switch (KeyMapper.keyToText(event)) {
                case "down":
                    if (selectedIndex == 0) {
                        updateSelection(1);
                    }
                    break;
                case "up":
                    if (selectedIndex == 1) {
                        updateSelection(0);
                    }
                    break;
                case "Enter":
                    (selectedIndex == 0 ? llReturnByTicket : llReturnByGood).performClick();
                    break;
                case "Esc":
                    finishSafely();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 更新当前退货类型选中状态。
     *
     * @param index 当前选中项下标
     */
    public final void updateSelection(int index) {
        // Stored first so the checks on selectedIndex below see the new value. For example, index
        // 1 gives the ticket row the plain white background and the goods row the stroked one, and
        // only the goods row's text is marked selected.
        selectedIndex = index;
        llReturnByTicket.setBackgroundResource(index == 0 ? R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.bg_r12_key20_white);
        tvReturnByTicket.setSelected(selectedIndex == 0);
        llReturnByGood.setBackgroundResource(selectedIndex == 1 ? R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.bg_r12_key20_white);
        tvReturnByGood.setSelected(selectedIndex == 1);

        // When the flag holds, only the selected row shows its key hint, and the other hint is
        // INVISIBLE so it keeps its space. Otherwise both hints are GONE.
        if (AppUtils.isLFlagZeroOrTwo()) {// 显示快捷键提示
            tvReturnByTicketKey.setVisibility(selectedIndex == 0 ? View.VISIBLE : View.INVISIBLE);
            tvReturnByGoodKey.setVisibility(selectedIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            tvReturnByTicketKey.setVisibility(View.GONE);
            tvReturnByGoodKey.setVisibility(View.GONE);
        }
    }

    /**
     * 处理退货类型点击事件。
     *
     * @param view 被点击的退货类型入口
     */
    @OnClick({R.id.ll_return_by_ticket, R.id.ll_return_by_good})
    public void onViewClicked(View view) {
        // Both branches update the highlight first, then leave the screen. The goods branch posts
        // a "return_start_main" event and calls finishSafely. The ticket branch opens
        // ReturnOrderListActivity with this screen's "max_info" extra, which is null if it was not
        // passed, and calls finish.
        switch (view.getId()) {
            case R.id.ll_return_by_good:// 按商品退货
                updateSelection(1);
                EventBusHelper.post(new EventBusMessageBean<>("return_start_main"));
                finishSafely();
                break;
            case R.id.ll_return_by_ticket:// 按票退货
                updateSelection(0);
                ReturnOrderListActivity.start(this, getIntent().getStringExtra("max_info"));
                finish();
                break;
        }
    }
}
