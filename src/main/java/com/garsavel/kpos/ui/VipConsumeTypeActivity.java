/*
 * Lets the user choose between a member's consumption history and balance history, by touch or by
 * keys. The up and down keys move selectedIndex between the two rows, and updateTabs redraws the
 * highlight; Enter clicks the selected row. Each row click first asks AuthorizePresenterView to
 * authorize a permission type, and only on success opens the matching history activity with the
 * same extraParam and closes this one.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExtraParamVipConsume;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.DialogTitleView;

import auth.AuthorizePresenterView;
import cardui.BaseNfcActivity;
import auth.AuthorizeListener;

public class VipConsumeTypeActivity extends BaseNfcActivity {

    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.ll_vip_consume_history)
    LinearLayout llVipConsumeHistory;
    @BindView(R.id.tv_vip_consume_history)
    TextView tvVipConsumeHistory;
    @BindView(R.id.tv_vip_consume_history_key)
    TextView tvVipConsumeHistoryKey;
    @BindView(R.id.ll_vip_balance_history)
    LinearLayout llVipBalanceHistory;
    @BindView(R.id.tv_vip_balance_history)
    TextView tvVipBalanceHistory;
    @BindView(R.id.tv_vip_balance_history_key)
    TextView tvVipBalanceHistoryKey;

    /**
     * Read from the intent in initData3 and forwarded unchanged, possibly null, to whichever
     * history activity opens.
     */
    public ExtraParamVipConsume extraParam;
    /**
     * Created once in initData3 and reused for every authorization request.
     */
    public AuthorizePresenterView authHelper;

    // 0: consumption history, 1: balance history
    public int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_consume_type;
    }

    @Override
    public void initViews() {

    }

    @Override

    public void initData3() {

        extraParam = (ExtraParamVipConsume) getIntent().getSerializableExtra("extraParam");

        if (authHelper == null) {
            authHelper = new AuthorizePresenterView(activity);
        }
        // Draws the initial highlight on the consumption row, because selectedIndex starts at 0.
        updateTabs();
    }

    @Override
    public boolean shouldCreateHelper() {
        return true;
    }

    /**
     * The two rows differ only in the authorization type sent and the activity opened; if
     * onAuthorized is never called, nothing opens and this screen stays.
     */
    @OnClick({R.id.ll_vip_consume_history, R.id.ll_vip_balance_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_vip_consume_history:
                ReqAuthBean consumeAuthBean= new ReqAuthBean();
                consumeAuthBean.type= "vip_cash_history";
               authHelper.startAuthorize(consumeAuthBean, new AuthorizeListener() {
                    @Override
                    public void onAuthorized() {
                        Intent intent = new Intent(activity, VipConsumeHistoryActivity.class);
                        intent.putExtra("extraParam", extraParam);
                        activity.startActivity(intent);
                        // This screen is finished after the history activity starts, so it is no
                        // longer on the back stack beneath it.
                        finishSafely();
                    }
                });
                break;
            case R.id.ll_vip_balance_history:
                ReqAuthBean authBean= new ReqAuthBean();
                authBean.type= "vip_balance_change";
                authHelper.startAuthorize(authBean, new AuthorizeListener() {
                    @Override
                    public void onAuthorized() {
                        Intent intent = new Intent(activity, VipBalanceHistoryActivity.class);
                        intent.putExtra("extraParam", extraParam);
                        activity.startActivity(intent);
                        finishSafely();
                    }
                });
                break;
        }
    }


    /**
     * Only key-down events are acted on. Enter uses performClick, so keyboard selection passes
     * through the same debounced listener and authorization as a tap. Every event is still handed
     * to super afterwards, unlike the history screen, which swallows its listed keys.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            switch (KeyMapper.keyToText(event)) {
                // Pressing up or down while that row is already selected only redraws the same
                // state.
                case "up":
                    selectedIndex = 0;
                    updateTabs();
                    break;
                case "down":
                    selectedIndex = 1;
                    updateTabs();
                    break;
                case "Enter":
                    switch (selectedIndex) {
                        case 0:
                            llVipConsumeHistory.performClick();
                            break;
                        case 1:
                            llVipBalanceHistory.performClick();
                            break;
                    }
                    break;
                case "Esc":
                    finishSafely();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The selected row gets the stroked background and the selected text state, and the other row
     * gets the plain background. Key hints show only beside the selected row when
     * AppUtils.isLFlagZeroOrTwo() is true, using INVISIBLE so the row keeps its space; otherwise
     * both hints are GONE.
     */
    public final void updateTabs() {
        llVipConsumeHistory.setBackgroundResource(
                selectedIndex == 0 ? R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.bg_r12_bg15_middle);
        tvVipConsumeHistory.setSelected(selectedIndex == 0);
        llVipBalanceHistory.setBackgroundResource(
                selectedIndex == 1 ? R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.bg_r12_bg15_middle);
        tvVipBalanceHistory.setSelected(selectedIndex == 1);

        if (AppUtils.isLFlagZeroOrTwo()) {
            tvVipConsumeHistoryKey.setVisibility(selectedIndex == 0 ? View.VISIBLE : View.INVISIBLE);
            tvVipBalanceHistoryKey.setVisibility(selectedIndex == 1 ? View.VISIBLE : View.INVISIBLE);
        } else {
            tvVipConsumeHistoryKey.setVisibility(View.GONE);
            tvVipBalanceHistoryKey.setVisibility(View.GONE);
        }
    }
}
