/*
 * Lets the user pick one entry from a list of union pay arguments passed in the "list" extra, and
 * reports the choice on the event bus. initData3 sets up the search box, the floating keyboard and
 * the list. When the "no" extra matches an entry's no, it preselects that entry by writing "no:
 * name" into the box, flagging the entry and scrolling to it. Tapping an item posts "union_select"
 * with that entry and closes the screen, and Esc closes without posting.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.UnionPayArgsBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.v2.view.HoverKeyboardView;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

import app.adapter.MultiTypeAdapter2;
import listener.ItemClickListener2;
import app.ui.DividerItemDecoration;
import app.ui.window.EventBusHelper;
import cardui.TitleBaseActivity;

/**
 * 银联参数搜索与选择
 */
public class UnionSearchActivity extends TitleBaseActivity implements ItemClickListener2 {

    public static final int DEFAULT_RESULT_CODE = 0;

    @BindView(R.id.rl_delivery)
    RelativeLayout rlDelivery;

    @BindView(R.id.et_union_search)
    EditText etUnionSearch;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    /**
     * Replaced by the intent list in initData3; a missing extra leaves an empty list instead of
     * null.
     */
    public List<UnionPayArgsBean> unionList = new ArrayList<>();
    @BindView(R.id.iv_key_code_show)
    ImageView ivKeyCodeShow;
    @BindView(R.id.ll_union_search)
    LinearLayout llUnionSearch;

    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;

    public MultiTypeAdapter2 adapter;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_union_search;
    }

    @Override
    public final String getTitleText() {
        return AppUtils.getStringRes(R.string.label_union_pay_search);
    }

    @Override
    public final void initData3() {
        // The keyboard starts hidden on panel 2, and its toggle icon shows only when the L flag is
        // set.
        hkvKeyboard.bindEditTextArray(new UnionSearchListener(this), etUnionSearch);

        hkvKeyboard.switchPanel(2);
        hkvKeyboard.hide();
        ivKeyCodeShow.setVisibility(AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE);

        etUnionSearch.requestFocus();
        etUnionSearch.setOnKeyListener(new EnterKeyListener2(2));
        etUnionSearch.addTextChangedListener(new UnionSearchTextWatcher(this));

        adapter = new MultiTypeAdapter2(recyList, 3);
        recyList.setLayoutManager(new LinearLayoutManager(this));
        recyList.setAdapter(adapter);
        // The divider height is the R2 dimension rounded to whole pixels, e.g. 1.5 becomes 2.
        int dividerHeight = (int) ((float) Math.round(getResources().getDimension(R.dimen.R2)));
        int dividerColor = SkinCompatResources.getColor(this, R.color.border_line1_15);
        recyList.addItemDecoration(new DividerItemDecoration(this, dividerHeight, dividerColor, false));

        adapter.setOnRVItemClickListener(this);

        unionList = (List<UnionPayArgsBean>) getIntent().getSerializableExtra("list");
        if (unionList == null) {
            unionList = new ArrayList<>();
        }
        String printStr = getIntent().getStringExtra("no");
        // Only the first entry whose no equals the extra is selected. Its flag is set before
        // updateData, so the adapter receives it already marked.
        if (!TextUtils.isEmpty(printStr)) {
            for (int i = 0; i < unionList.size(); i++) {
                if (printStr.equals(unionList.get(i).no)) {
                    etUnionSearch.setText(unionList.get(i).no + ": " + unionList.get(i).name);
                    selectSearchText();
                    unionList.get(i).flag = true;
                    recyList.getLayoutManager().scrollToPosition(i);
                    break;
                }
            }
        }
        adapter.updateData(unionList);
    }

    @OnClick({R.id.iv_key_code_show})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_key_code_show) {
            // Toggles the floating keyboard, which initData3 left hidden.
            if (hkvKeyboard != null) {
                if (hkvKeyboard.isKeyboardShowing()) {
                    hkvKeyboard.hide();
                } else {
                    hkvKeyboard.show();
                }
            }
        }
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are acted on, so each press fires once. Enter selects the search
        // text and hides the keyboard, Esc finishes without a result, and every event still
        // reaches the base dispatch.
        if (KeyMapper.isKeyDown(event)) {
            String id = KeyMapper.keyToText(event);
            switch (id) {
                case "Esc":
                    finish();
                    break;
                case "Enter":
                    selectSearchText();
                    hkvKeyboard.hide();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Selects the whole search text and focuses the box so the next typed character replaces it.
     */
    public final void selectSearchText() {
        etUnionSearch.setSelection(0, etUnionSearch.getText().toString().length());
        etUnionSearch.requestFocus();
    }

    @Override
    public final void onItemClick(int position, View view, ViewGroup parent) {
        // Positions at or beyond the item count are ignored.
        if (adapter.getItemCount() <= position) {
            return;
        }
        // The clicked entry is posted as "union_select" and the screen closes; no activity result
        // is set.
        UnionPayArgsBean unionPayArgsBean = (UnionPayArgsBean) adapter.getItem(position);
        EventBusMessageBean messageBean = new EventBusMessageBean<>("union_select", unionPayArgsBean);
        EventBusHelper.post(messageBean);
        finish();
    }
}
