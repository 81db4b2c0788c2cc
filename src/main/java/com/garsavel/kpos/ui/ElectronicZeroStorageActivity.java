/*
 * Shows a dialog-style screen where a member picks an amount to deposit from the change of a
 * payment and then confirms or cancels. initData3 reads a serialized PayBean from the "Electronic"
 * intent extra, fills the member, balance and change labels, and builds one selectable tag per
 * amount_list entry. The after-deposit label follows the selection through balance_list, both at
 * start and when the left and right keys move the selection. Confirm returns the selected position
 * as a string extra with RESULT_OK. Cancel returns RESULT_CANCELED. Esc and Enter go through
 * performClick, so they take the same path as taps.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.SingleSelectView;

import java.util.ArrayList;

import app.ai2.ListenerAdapter;
import app.typing.CommonUtils;
import app.util.NumberUtils;
import cardui.BaseNfcActivity;

public class ElectronicZeroStorageActivity extends BaseNfcActivity {
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_vip_member)
    TextView tvVipMember;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ssw_deposited)
    SingleSelectView sswDeposited;
    @BindView(R.id.tv_after_deposit)
    TextView tvAfterDeposit;
    @BindView(R.id.ll_cancel)
    ViewGroup llCancel;
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    /**
     * Created on first use in initData3; one tag is appended per amount_list entry.
     */
    public ArrayList tagList;

    /**
     * No range check here; callers must first make sure position is a valid index into
     * balance_list.
     */
    public static void setAfterDepositBalance(ElectronicZeroStorageActivity activity, PayBean.PayChildBean data, int position) {
        activity.tvAfterDeposit.setText(data.balance_list.get(position));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_electronic_zero_storage;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData3() {
        if (tagList == null) {
            tagList = new ArrayList();
        }
        // With the title's back control hidden, the buttons and keys handled below are the ways
        // this screen offers to leave it.
        dtvTitle.backLayout.setVisibility(View.GONE);
        PayBean payBean = (PayBean) getIntent().getSerializableExtra("Electronic");
        // On a missing extra or data the labels get placeholders and setData is skipped, so the
        // selector shows no tags and tvCash keeps its layout text.
        if (payBean == null || payBean.data == null) {
            tvVipMember.setText("");
            tvBalance.setText("0.00");
            tvAfterDeposit.setText("0.00");
            return;
        }
        PayBean.PayChildBean data = payBean.data;
        tvVipMember.setText(data.vip_no);
        tvBalance.setText(data.pre_balance);
        tvCash.setText(data.change_amount);
        // The selected index comes from the bean as text; it is not range-checked before
        // setSelectPosition.
        int index = NumberUtils.toInt(data.index);
        sswDeposited.setSelectPosition(index);
        if (AppUtils.isNotEmpty(data.amount_list)) {
            for (int i = 0; i < data.amount_list.size(); i++) {
                // Only the tag at the starting index is marked selected; with three amounts and
                // index 1, the tags are unselected, selected, unselected.
                tagList.add(new SelectTagBean(CommonUtils.concatIntString(i, ""), i == index, data.amount_list.get(i)));
            }
            sswDeposited.setOperateListener(new ListenerAdapter(this, data));
        }
        // Guards the get below: an index outside balance_list leaves the after-deposit label
        // unchanged.
        if (AppUtils.isNotEmpty(data.balance_list) &&
                index >= 0 && index < data.balance_list.size()) {
            tvAfterDeposit.setText(data.balance_list.get(index));
        }
        sswDeposited.setData(tagList);
    }

    @OnClick({R.id.tk_tv_confirm, R.id.ll_cancel})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (i == R.id.tk_tv_confirm) {
            Intent intent = new Intent();
            // The position is sent as a String, so the caller must parse it back to a number.
            intent.putExtra("extra_deposit_index", String.valueOf(sswDeposited.getSelectPosition()));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The arrow keys select silently, so the after-deposit balance is shown here for the new
     * position, when balance_list holds one.
     */
    public final void showAfterDepositBalance(int position) {
        PayBean payBean = (PayBean) getIntent().getSerializableExtra("Electronic");
        if (payBean != null && payBean.data != null && AppUtils.isNotEmpty(payBean.data.balance_list)
                && position >= 0 && position < payBean.data.balance_list.size()) {
            setAfterDepositBalance(this, payBean.data, position);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyMapper.isKeyDown(event)) {
            String keyText = KeyMapper.keyToText(event);
            if ("left".equalsIgnoreCase(keyText)) {
                // Move the selection one step back, staying at the first item
                int newPos = sswDeposited.selectPosition;
                // At position 0 nothing changes, so the selection cannot move before the first
                // item.
                if (newPos > 0) {
                    newPos--;
                    sswDeposited.selectPosition = newPos;
                    sswDeposited.selectItemSilently(newPos);
                    showAfterDepositBalance(newPos);
                }
            } else if ("right".equalsIgnoreCase(keyText)) {
                sswDeposited.selectNext();
                // Reads selectPosition after selectNext, so the balance shown matches wherever the
                // selector ended up.
                showAfterDepositBalance(sswDeposited.selectPosition);
            } else if ("Esc".equalsIgnoreCase(keyText)) {
                // performClick fires the bound listener, so Esc and Enter run the same onClick
                // code as taps.
                llCancel.performClick();
            } else if ("Enter".equalsIgnoreCase(keyText)) {
                tkTvConfirm.performClick();
            }
        }
        // True is returned for every event, down or up, handled or not, so no key reaches the
        // default dispatch.
        return true;
    }
}
