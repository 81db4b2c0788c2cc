/*
 * Builds one row per detail entry, each with an amount input group and a ticket-count input group,
 * and keeps the groups in groupViews. Each group's tag is a ReqAccountsPayableEdit carrying
 * line_id and operate ("1" for amount, "2" for tickets). setGroupState draws a group as normal,
 * selected or error, and currentGroup is the one being edited. selectGroup switches editing only
 * when no other group is current; otherwise it hands both groups to the listener. bindInput wires
 * each input's watcher, click and touch handlers, moveFocus steps between groups by direction
 * code, and markError flags the current group. Calls to listener cast it to
 * ContributionItemListener, so it must be that type.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.log.layout.MiscUtils;
import format.AmountFormatter;
import app.text.SimpleTextWatcher;
import app.ui.ContributionClickListener;
import app.ui.ContributionListRunnable;
import app.ui.ContributionTouchListener;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AccountPayInfoBean;
import com.garsavel.kpos.bean.ReqAccountsPayableEdit;
import com.garsavel.kpos.ui.ActivityCallbacks;
import com.garsavel.kpos.ui.ContributionItemListener;
import com.garsavel.kpos.ui.NoopKeyListener;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.NestedKeyboardView;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class ContributionListView extends LinearLayout {
    /**
     * This is the case label for the normal, unselected look in setGroupState.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Row i stores its amount group at 2i and its ticket group at 2i + 1, which moveFocus relies
     * on.
     */
    public final ArrayList groupViews = new ArrayList();
    public ViewGroup currentGroup;
    public AmountFormatter inputFormatter;
    public ContributionListener listener;

    public ContributionListView(Context context) {
        this(context, null);
    }

    public ContributionListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContributionListView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        setDividerDrawable(SkinCompatResources.getDrawable(context, R.drawable.line_15ffffff));
    }

    /**
     * state "0", "1" or "2" selects normal, selected or error; any other string does nothing.
     * Child 0 of the group must be an EditText.
     */
    public final void setGroupState(ViewGroup viewGroup, String state, String op) {
        if (viewGroup == null) {
            return;
        }
        int stateIndex;
        switch (state) {
            case "0":
                stateIndex = 0;
                break;
            case "1":
                stateIndex = 1;
                break;
            case "2":
                stateIndex = 2;
                break;
            default:
                stateIndex = -1;
                break;
        }
        EditText editText;
        switch (stateIndex) {
            case DEFAULT_STATE:
                editText = (EditText) viewGroup.getChildAt(0);
                // A group whose tag holds an errorStatus is redrawn as an error instead, so it
                // stays red after losing selection.
                if (viewGroup.getTag() != null && (viewGroup.getTag() instanceof ReqAccountsPayableEdit)) {
                    ReqAccountsPayableEdit tag = (ReqAccountsPayableEdit) viewGroup.getTag();
                    if (!TextUtils.isEmpty(tag.errorStatus)) {
                        setGroupState(viewGroup, "2", tag.operate);
                        return;
                    }
                }
                editText.setBackground(null);
                editText.setHint("");
                editText.setTextColor(SkinCompatResources.getColor(getContext(), R.color.txt_main80));
                editText.setHighlightColor(SkinCompatResources.getColor(getContext(), R.color.bg_bg15_middle));
                return;
            case 1:
                // The previously current group is returned to normal first; a null currentGroup is
                // ignored by the guard at the top.
                setGroupState(this.currentGroup, "0", "");
                editText = (EditText) viewGroup.getChildAt(0);
                if (viewGroup.getTag() != null && (viewGroup.getTag() instanceof ReqAccountsPayableEdit)) {
                    ReqAccountsPayableEdit tag = (ReqAccountsPayableEdit) viewGroup.getTag();
                    // An errored group is shown in the error style, which also makes it current;
                    // its text is selected so the next key replaces it.
                    if (!TextUtils.isEmpty(tag.errorStatus)) {
                        setGroupState(viewGroup, "2", tag.operate);
                        editText.selectAll();
                        editText.requestFocus();
                        return;
                    }
                }
                editText.setBackgroundResource(R.drawable.stroke_r4_main_standard);
                // op "1" gives the payment-amount hint; any other op gives the card-count hint.
                editText.setHint(TextUtils.equals("1", op) ? AppUtils.getStringRes(R.string.tip_enter_payment_amount) : AppUtils.getStringRes(R.string.tip_enter_number_of_cards));
                editText.setTextColor(SkinCompatResources.getColor(getContext(), R.color.txt_main80));
                editText.setHighlightColor(SkinCompatResources.getColor(getContext(), R.color.bg_bg15_middle));
                // currentGroup changes only after the old group was reset above.
                this.currentGroup = viewGroup;
                editText.requestFocus();
                return;
            case 2:
                editText = (EditText) viewGroup.getChildAt(0);
                // The error style also makes the group current, so moveFocus and markError act on
                // it.
                editText.setBackgroundResource(R.drawable.stroke_r8_ff5454);
                editText.setHint(TextUtils.equals("1", op) ? AppUtils.getStringRes(R.string.tip_enter_payment_amount) : AppUtils.getStringRes(R.string.tip_enter_number_of_cards));
                editText.setTextColor(SkinCompatResources.getColor(getContext(), R.color.universal_ff5454));
                editText.setHighlightColor(SkinCompatResources.getColor(getContext(), R.color.v2_text_30ff5454));
                this.currentGroup = viewGroup;
                return;
            default:
                return;
        }
    }

    public void setKeyBoard(NestedKeyboardView numberKeyboard) {
        numberKeyboard.setOnKeyBoardClickListener(new ActivityCallbacks(this, 14));
        // The confirm key shows "Enter" on a line above the OK text when
        // AppUtils.isLFlagZeroOrTwo() is true, and the plain OK text otherwise.
        numberKeyboard.setNumConfirmStr(AppUtils.isLFlagZeroOrTwo() ? MiscUtils.appendString(R.string.bt_ok, new StringBuilder("Enter\n")) : AppUtils.getStringRes(R.string.bt_ok));
    }

    /**
     * 选择并跳转至金额输入
     */
    public final void selectGroup(ViewGroup viewGroup, EditText editText, String contentStr, String type) {
        // Editing switches only when nothing is current or the same group is chosen again. The
        // formatter is rebuilt on each switch, with 12 for type "1" and 9 otherwise.
        if (this.currentGroup == null || this.currentGroup == viewGroup) {
            int i;
            if (TextUtils.equals("1", type)) {
                i = 12;
            } else {
                i = 9;
            }
            this.inputFormatter = new AmountFormatter(i);
            setGroupState(viewGroup, "1", type);
            editText.selectAll();
            String content = editText.getText().toString();
            if (this.listener != null) {
                ((ContributionItemListener) this.listener).setInputContent(content, contentStr);
            }
        } else if (this.listener != null) {
            ((ContributionItemListener) this.listener).onItemEdited(this.currentGroup, viewGroup);
        }
    }

    /**
     * 绑定输入框
     */
    public final void bindInput(ViewGroup viewGroup, EditText editText, String hint, String type) {
        // The starting size is captured once, and every text change restores it before any
        // rescale.
        float textSize = editText.getTextSize();
        ViewStyleUtils.setScaledTextSize(editText, textSize);
        if (!this.groupViews.contains(viewGroup)) {
            this.groupViews.add(viewGroup);
        }
        // Removing the watcher stored on an earlier bind keeps two watchers from both formatting
        // and reporting the same text.
        if (!(editText.getTag() == null || !(editText.getTag() instanceof TextWatcher))) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        TextWatcher simpleTextWatcher = new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                if (TextUtils.isEmpty(charSequence)) {
                    ViewStyleUtils.setScaledTextSize(editText, textSize);
                }
                ViewStyleUtils.moveCursorToEnd(editText);
                // inputFormatter stays null until the first selectGroup, so text typed before that
                // is not formatted.
                if (ContributionListView.this.inputFormatter != null) {
                    ContributionListView.this.inputFormatter.format(editText, charSequence, false);
                }
                String content = editText.getText().toString();
                if (ContributionListView.this.listener != null) {
                    ((ContributionItemListener) ContributionListView.this.listener).setInputContent(content, hint);
                }
            }
        };
        // The watcher is kept in the EditText's tag so the next bind can remove it.
        editText.setTag(simpleTextWatcher);
        editText.addTextChangedListener(simpleTextWatcher);
        viewGroup.setOnClickListener(new ContributionClickListener(this, viewGroup, editText, hint, type));
        editText.setOnTouchListener(new ContributionTouchListener(this, viewGroup, editText, hint, type));
        editText.setOnKeyListener(new NoopKeyListener(4));
    }

    /**
     * Direction 0 moves −2 (same column, previous row), 1 moves +2, 2 moves −1, and 3 or 4 move
     * +1; any other code goes to index 0. Example with 6 groups and current index 3: code 0 goes
     * to 1, code 1 goes to 5, code 2 goes to 2. Nothing happens when currentGroup is not in the
     * list.
     */
    public final void moveFocus(int i) {
        int indexOf = this.groupViews.indexOf(this.currentGroup);
        if (indexOf == -1) {
            return;
        }

        int target;
        switch (i) {
            case 0:
                target = indexOf - 2;
                break;
            case 1:
                target = indexOf + 2;
                break;
            case 2:
                target = indexOf - 1;
                break;
            case 3:
            case 4:
                // On the last group, moving forward does not wrap; the listener gets onItemEdited
                // with null as the next group.
                if (indexOf != this.groupViews.size() - 1) {
                    target = indexOf + 1;
                    break;
                } else if (this.listener != null) {
                    ((ContributionItemListener) this.listener).onItemEdited(this.currentGroup, null);
                    return;
                } else {
                    return;
                }
            default:
                target = 0;
                break;
        }
        // Out-of-range targets are ignored, e.g. code 0 from index 1 gives −1. The switch goes
        // through performClick, so the group's own click listener handles it.
        if (target >= 0 && target <= this.groupViews.size() - 1) {
            View view = (ViewGroup) this.groupViews.get(target);
            if (view != null) {
                view.performClick();
            }
        }
    }

    /**
     * currentGroup must be non-null here. Any non-empty errorStatus makes later setGroupState
     * calls keep the error style.
     */
    public final void markError() {
        if (this.currentGroup.getTag() != null && (this.currentGroup.getTag() instanceof ReqAccountsPayableEdit)) {
            ReqAccountsPayableEdit tag = (ReqAccountsPayableEdit) this.currentGroup.getTag();
            tag.errorStatus = "3";
            setGroupState(this.currentGroup, "2", tag.operate);
        }
    }

    public ViewGroup getCurrentSelectView() {
        return this.currentGroup;
    }

    /**
     * Everything is cleared first, including currentGroup, so a null or empty list leaves the view
     * empty.
     */
    public void setData(List<AccountPayInfoBean.DataBean.DetailBean> list) {
        removeAllViews();
        this.groupViews.clear();
        this.currentGroup = null;
        if (!AppUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                View itemView = View.inflate(getContext(), R.layout.item_contribution_way, (ViewGroup) null);
                ViewGroup moneyGroup = (ViewGroup) itemView.findViewById(R.id.ll_contribution_money_outer);
                EditText moneyText = (EditText) itemView.findViewById(R.id.tv_contribution_money);
                EditText ticketText = (EditText) itemView.findViewById(R.id.tv_contribution_ticket);
                ViewGroup ticketGroup = (ViewGroup) itemView.findViewById(R.id.ll_contribution_ticket_outer);
                ((TextView) itemView.findViewById(R.id.tv_way_name)).setText(list.get(i).name);
                addView(itemView);
                // Adding money before ticket gives the 2i / 2i + 1 order; bindInput's contains
                // check then skips adding them again.
                this.groupViews.add(moneyGroup);
                this.groupViews.add(ticketGroup);
                // 点击金额
                ReqAccountsPayableEdit moneyBean = new ReqAccountsPayableEdit();
                moneyBean.line_id = list.get(i).line_id;
                moneyBean.operate = "1";
                moneyGroup.setTag(moneyBean);
                // 点击票
                ReqAccountsPayableEdit ticketBean = new ReqAccountsPayableEdit();
                ticketBean.line_id = list.get(i).line_id;
                ticketBean.operate = "2";
                ticketGroup.setTag(ticketBean);
                bindInput(moneyGroup, moneyText, AppUtils.getStringRes(R.string.tip_enter_payment_amount), "1");
                bindInput(ticketGroup, ticketText, AppUtils.getStringRes(R.string.tip_enter_number_of_cards), "2");
                post(new ContributionListRunnable(this, moneyGroup, ticketGroup, i));
            }
        }
    }

    public void setOperateListener(ContributionListener listener) {
        this.listener = listener;
    }

    public interface ContributionListener {
        void onItemEdited(ViewGroup current, ViewGroup next);

        void setInputContent(String value, String hint);
    }
}
